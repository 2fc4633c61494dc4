/*
 * Builds repositories and a data source through their generated *_Factory classes, with each
 * dependency given as a lambda provider. The Retrofit behind them points at a local MockWebServer.
 * Each test queues canned JSON replies in the order its calls will use them and blocks on the
 * returned RxJava Observable with toBlocking().single(). It then takes the recorded request to
 * check its method, path, query or body. Replies with success false are checked to come back as
 * null, and the dictionary test also reads a local table that needs no reply at all.
 */
package com.jalnolin.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.datadictionary.local.DataDictLocalDataSource_Factory;
import com.jalnolin.common.data.datadictionary.remote.DataDictRemoteDataSource_Factory;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.local.DefectLocalDataSource_Factory;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource_Factory;
import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource_Factory;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.model.WorkOrder;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repositories built through their generated factories, talking to a local HTTP server: the
 * request each one sends and how the reply is mapped. Robolectric, since Retrofit picks its Android
 * platform when the framework classes are present.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryMappingTest {

    /**
     * A new server per test, started in setUp and shut down in tearDown, so no queued replies or
     * recorded requests carry over.
     */
    private MockWebServer mServer;
    private Retrofit mRetrofit;

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        // The Gson converter parses the JSON replies and the RxJava adapter lets the data sources
        // return Observables that the tests block on.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mServer.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Each call builds a new repository. The second provider supplies 1, and the login body is
     * expected to carry "apptype":1.
     */
    private MainRepository mainRepository() {
        return new MainRepository(MainRemoteDataSource_Factory.create(() -> mRetrofit, () -> 1,
                () -> Logger.getLogger(getClass())).get());
    }

    @Test
    public void loginMapsTheUserAndARefusalToNull() throws Exception {
        mServer.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"code\":0,\"data\":{\"id\":7,\"account\":\"13800000000\",\"name\":\"张工\",\"serverid\":3}}"));
        // Two replies are queued: the first login call gets the success and the second gets the
        // refusal.
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"code\":1,\"msg\":\"密码错误\"}"));

        UserContext user = mainRepository().login("13800000000", "e14fcd72fc01736928c70c08a0328de5", 5L)
                .toBlocking().single();
        // Fields of the data object map straight onto the returned UserContext.
        assertEquals(7L, user.id);
        assertEquals("张工", user.name);
        assertEquals(3L, user.serverid);

        // takeRequest returns requests in the order they arrived, so this is the successful login.
        RecordedRequest request = mServer.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/main?act=login2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"account\":\"13800000000\"")
                && body.contains("\"pwd\":\"e14fcd72fc01736928c70c08a0328de5\"") && body.contains("\"apptype\":1"));

        // The refusal reply, with success false, must map to null rather than to an error.
        assertNull(mainRepository().login("13800000000", "bad", 5L).toBlocking().single());
    }

    @Test
    public void defectQuerySendsTheFiltersAndAFailureGivesNull() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"code\":0,\"data\":["
                + "{\"id\":21,\"obj_name\":\"1号变压器\",\"more_info\":\"油位偏低\",\"find_date\":1700000000}]}"));
        // The second reply, with success false and code -1, is kept for the unfiltered call at the
        // end.
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"code\":-1}"));
        DefectRepository repository = new DefectRepository(DefectRemoteDataSource_Factory.create(() -> mRetrofit,
                () -> Logger.getLogger(getClass())).get(), DefectLocalDataSource_Factory.create().get());

        // Of the query parameters only act, company and status are checked; the 5L argument is
        // expected as company and "0,1" as status.
        List<DefectJs> defects = repository.getDefects(1L, -1L, 5L, "0,1", "2", "100", "200", "", "", "0")
                .toBlocking().single();
        assertEquals(1, defects.size());
        assertEquals(21L, defects.get(0).id);
        assertEquals("油位偏低", defects.get(0).more_info);
        RecordedRequest request = mServer.takeRequest();
        assertEquals("/defect", request.getRequestUrl().encodedPath());
        assertEquals("defect_list", request.getRequestUrl().queryParameter("act"));
        assertEquals("5", request.getRequestUrl().queryParameter("company"));
        assertEquals("0,1", request.getRequestUrl().queryParameter("status"));

        // The failure reply maps to null rather than to an empty list.
        assertNull(repository.getDefects(1L, -1L, 5L, "", "", "", "", "", "", "").toBlocking().single());
    }

    @Test
    public void dictionaryTextComesFromTheLocalTableAndCodeListsFromTheServer() throws Exception {
        mServer.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"code\":0,\"data\":[{\"codeValue\":3,\"dispValue\":\"渗油\",\"calValue\":0}]}"));
        // The remote source gets the Retrofit and the local source gets the application. The one
        // queued reply is used by codeList, while displayValue and domains are expected to answer
        // from the local table.
        DataDictRepository repository = new DataDictRepository(
                DataDictLocalDataSource_Factory.create(() -> null, () -> RuntimeEnvironment.getApplication()).get(),
                DataDictRemoteDataSource_Factory.create(() -> null, () -> mRetrofit).get());

        // Code 1 of tb_defect_degree must read as its display value, and the domain must hold
        // three entries; an unknown domain gives an empty list, not null.
        assertEquals("严重", repository.displayValue("tb_defect_degree", 1L));
        assertEquals(3, repository.domains("tb_defect_degree").size());
        assertTrue(repository.domains("no_such_domain").isEmpty());

        List<DataDictItem> items = repository.codeList("biz_defect", "info").toBlocking().single();
        assertEquals("渗油", items.get(0).dispValue);
        // codeList sends table and field as query parameters of the dict path with act=codeList.
        assertEquals("/dict?act=codeList&table=biz_defect&field=info", mServer.takeRequest().getPath());
    }

    @Test
    public void finishingAnOrderWithACheckInSendsTheFinishedStatus() throws Exception {
        // The one reply only has to report success for finishCheckIn to emit true.
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"code\":0}"));
        WorkOrder order = new WorkOrder();
        order.id = 9;
        order.task_type = 4;
        order.end_user = 7;
        order.end_username = "张工";

        assertTrue(WorkOrderRemoteDataSource_Factory.create(() -> mRetrofit, () -> Logger.getLogger(getClass())).get()
                .finishCheckIn(order, null, 1).toBlocking().single());
        String body = mServer.takeRequest().getBody().readUtf8();
        // Finishing must send status 3 together with the order's end user id and name.
        assertTrue(body, body.contains("\"status\":3") && body.contains("\"end_user\":7")
                && body.contains("\"end_username\":\"张工\"") && body.contains("\"check_in\":1"));
    }
}
