package com.jalnolin.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource_Factory;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.UserContext;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repositories built through their generated factories, talking to a local HTTP server: the
 * request each one sends and how the reply is mapped.
 */
public class RepositoryMappingTest {

    private MockWebServer mServer;
    private Retrofit mRetrofit;

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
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

    private MainRepository mainRepository() {
        return new MainRepository(MainRemoteDataSource_Factory.create(() -> mRetrofit, () -> 1,
                () -> Logger.getLogger(getClass())).get());
    }

    @Test
    public void loginMapsTheUserAndARefusalToNull() throws Exception {
        mServer.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"code\":0,\"data\":{\"id\":7,\"account\":\"13800000000\",\"name\":\"张工\",\"serverid\":3}}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"code\":1,\"msg\":\"密码错误\"}"));

        UserContext user = mainRepository().login("13800000000", "e10adc3949ba59abbe56e057f20f883e", 5L)
                .toBlocking().single();
        assertEquals(7L, user.id);
        assertEquals("张工", user.name);
        assertEquals(3L, user.serverid);

        RecordedRequest request = mServer.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/main?act=login2", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"account\":\"13800000000\"")
                && body.contains("\"pwd\":\"e10adc3949ba59abbe56e057f20f883e\"") && body.contains("\"apptype\":1"));

        assertNull(mainRepository().login("13800000000", "bad", 5L).toBlocking().single());
    }

    @Test
    public void stationListOfCompanyIsParsedAndAFailureGivesAnEmptyList() throws Exception {
        mServer.enqueue(new MockResponse().setBody("{\"success\":true,\"code\":0,\"data\":["
                + "{\"id\":11,\"name\":\"一号站\",\"latitude\":31.2,\"logitude\":121.5,\"workspace\":2},"
                + "{\"id\":12,\"name\":\"二号站\",\"latitude\":31.3,\"logitude\":121.6,\"workspace\":2}]}"));
        mServer.enqueue(new MockResponse().setBody("{\"success\":false,\"code\":-1}"));
        StationsRepository repository = new StationsRepository(
                StationsRemoteDataSource_Factory.create(() -> mRetrofit, () -> 1, () -> 7L, () -> null,
                        () -> Logger.getLogger(getClass())).get(), null);

        List<Station> stations = repository.getStationListOfCompany(5L, false, "id, name").toBlocking().single();
        assertEquals(2, stations.size());
        assertEquals("二号站", stations.get(1).name);
        assertEquals(121.6, stations.get(1).logitude, 1e-9);
        RecordedRequest request = mServer.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/station?act=station_list_by_company&company=5"));

        assertTrue(repository.getStationListOfCompany(5L, false, "id, name").toBlocking().single().isEmpty());
    }
}
