package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnolin.common.app.AppComponent;
import com.jalnolin.common.app.AppModule;
import com.jalnolin.common.app.DaggerAppComponent;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource_Factory;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.MD5;

import java.util.List;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The check: the Retrofit of the app's own AppComponent finds the stand-in through the app_config.json
 * asset, signs in with the MD5 of the password and reads the company's station list.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendAppTest {

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private static <T> Provider<T> of(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    @Test
    public void appRetrofitSignsInAndReadsStations() throws Exception {
        Backend.start();
        AppComponent app = DaggerAppComponent.builder().appModule(new AppModule(RuntimeEnvironment.getApplication())).build();
        Provider<Retrofit> retrofit = of(app.retrofit());
        Provider<Logger> logger = of(app.logger());
        MainRemoteDataSource main = MainRemoteDataSource_Factory.create(retrofit, of(1), logger).get();

        CommonResponse<UserContext> login = main.login2("13800000000", MD5.getMD5("123456"), 0L).toBlocking().single();
        assertTrue(login.isSuccess());

        StationsRemoteDataSource stations = StationsRemoteDataSource_Factory.create(retrofit, of(1), of(login.data.id),
                of((UserCompanyManager) null), logger).get();
        List<Station> list = stations.getStationListOfCompany(login.data.companies.get(0).company, true,
                Station.COMMON_FIELDS).toBlocking().single();
        assertEquals(4, list.size());
        assertEquals("张江 110kV 变电站", list.get(0).name);
    }
}
