package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in's own rules, through plain HTTP and WebSocket calls on the address of app_config.json. */
public class BackendTest {

    private final OkHttpClient mClient = new OkHttpClient();
    private String mBase;

    @Before
    public void setUp() throws Exception {
        mBase = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private JsonObject call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(mBase + "api/" + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = mClient.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static String names(JsonObject response) {
        StringBuilder names = new StringBuilder();
        for (JsonElement item : response.getAsJsonArray("data")) {
            names.append(item.getAsJsonObject().get("name").getAsString()).append(';');
        }
        return names.toString();
    }

    @Test
    public void loginChecksTheMd5OfThePassword() throws Exception {
        JsonObject ok = call("main?act=login2", "{\"account\":\"13800000000\",\"pwd\":\"" + Backend.md5("123456") + "\"}");
        assertTrue(ok.get("success").getAsBoolean());
        assertEquals(1, ok.getAsJsonObject("data").get("id").getAsInt());
        JsonObject plain = call("main?act=login2", "{\"account\":\"13800000000\",\"pwd\":\"123456\"}");
        assertFalse(plain.get("success").getAsBoolean());
        assertEquals(1, plain.get("code").getAsInt());
    }

    @Test
    public void smsCodeSignsIn() throws Exception {
        String token = call("sms/safe_code?phone=13800000000", null).get("data").getAsString();
        String code = call("sms/get_code/login?code=" + Backend.md5(token + "13800000000"), null).get("data").getAsString();
        assertFalse(call("main?act=login2Code", "{\"account\":\"13800000000\",\"verifyCode\":\"x" + code + "\"}")
                .get("success").getAsBoolean());
        token = call("sms/safe_code?phone=13800000000", null).get("data").getAsString();
        code = call("sms/get_code/login?code=" + Backend.md5(token + "13800000000"), null).get("data").getAsString();
        JsonObject user = call("main?act=login2Code", "{\"account\":\"13800000000\",\"verifyCode\":\"" + code + "\"}");
        assertEquals("13800000000", user.getAsJsonObject("data").get("account").getAsString());

        token = call("sms/safe_code?phone=13700000009", null).get("data").getAsString();
        code = call("sms/get_code?phone=" + Backend.md5(token + "13700000009"), null).get("data").getAsString();
        String pwd = Backend.md5("654321");
        assertTrue(call("sysman?act=register&account=13700000009&name=new&pwd=" + pwd + "&code=" + code, null)
                .get("success").getAsBoolean());
        assertTrue(call("main?act=login2", "{\"account\":\"13700000009\",\"pwd\":\"" + pwd + "\"}")
                .get("success").getAsBoolean());
    }

    @Test
    public void addedItemIsListedUntilDeleted() throws Exception {
        JsonObject added = call("station?act=new_station", "{\"name\":\"新建站\",\"company\":1,\"subtype\":2}");
        long id = added.getAsJsonObject("data").get("id").getAsLong();
        assertEquals("张江 110kV 变电站;金桥配电房;临港光伏电站;外高桥箱变;新建站;",
                names(call("station?act=station_list_by_company&company=1&includeSub=0", null)));
        assertEquals("运维二班;", names(call("station?act=team_list_by_station&station=4", null)));
        call("station?act=upd_station", "{\"id\":" + id + ",\"name\":\"改名站\"}");
        assertEquals("改名站", call("station?act=station_info&station=" + id, null).getAsJsonObject("data").get("name").getAsString());
        assertTrue(call("station?act=del_station&station=" + id, "{}").get("success").getAsBoolean());
        assertEquals(4, call("station?act=station_list_by_company&company=1", null).getAsJsonArray("data").size());
    }

    @Test
    public void uploadIsServedUnderTheDomain() throws Exception {
        String token = call("res/upload_token", null).get("data").getAsString();
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("key", "a.jpg")
                .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, -2, 3}))
                .build();
        try (Response response = mClient.newCall(new Request.Builder().url(token).post(form).build()).execute()) {
            assertEquals("a.jpg", new JsonParser().parse(response.body().string()).getAsJsonObject().get("key").getAsString());
        }
        String domain = call("res/domain", null).get("data").getAsString();
        try (Response response = mClient.newCall(new Request.Builder().url("http://" + domain + "/a.jpg").build()).execute()) {
            assertArrayEquals(new byte[]{1, -2, 3}, response.body().bytes());
        }
    }

    @Test
    public void webSocketAnswersPing() throws Exception {
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
        WebSocket socket = mClient.newWebSocket(new Request.Builder().url(mBase.replace("http", "ws") + "msg/1").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        received.add(text);
                    }
                });
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("resOnOpen"));
        socket.send("{\"cmd\":\"ping\"}");
        assertEquals("{\"cmd\":\"pong\"}", received.poll(5, TimeUnit.SECONDS));
        socket.close(1000, null);
    }
}
