/*
 * Runs the stream player and its parser against a one-connection socket server on a free local
 * port. serve() starts a thread that reads the play request into mRequest, writes a stream header
 * and the first frames, then blocks on mRelease until the test counts it down, after which it may
 * send one last frame before the socket closes. The first test drives MyRelativeLayout from the
 * account's device list and checks the request text; the second feeds the parser straight from a
 * CamProperty and records each listener callback.
 */
package com.common.view;

import static org.junit.Assert.assertEquals;

import com.jalnolin.application.SignIn;

import cn.com.zalrifen.vedio.CamProperty;
import cn.com.zalrifen.vedio.ChannelInfo;
import cn.com.zalrifen.vedio.DataForSqcto;
import cn.com.zalrifen.vedio.DeviceInfo;
import cn.com.zalrifen.vedio.EliuStreamParser;
import cn.com.zalrifen.vedio.IEliumStreamListener;
import cn.com.zalrifen.vedio.LoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy stream player against a stream server on this machine: the play request it sends for the chosen
 * channel, the stream header and frames it parses, and the end of the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRelativeLayoutTest {
    /**
     * Set by serve(); tearDown closes it unconditionally, so every test has to call serve() first.
     */
    private ServerSocket mServer;
    /**
     * Written on the server thread and polled from the test thread, hence volatile; stays null
     * until a whole request ending in a blank line has been read.
     */
    private volatile String mRequest;
    /**
     * Holds the server after its first frames; counting it down lets the server send the last
     * frame and close the connection, which ends the stream.
     */
    private final CountDownLatch mRelease = new CountDownLatch(1);

    @After
    public void tearDown() throws Exception {
        // Frees a server thread that is still waiting when a test failed before releasing it.
        mRelease.countDown();
        mServer.close();
        // The login info lives in a shared singleton, so it is cleared for the next test.
        DataForSqcto.getInstance().setmLoginInfo(null);
    }

    /**
     * Answers one play request with a stream header (result 200, the given fps) and the given frames; once released it
     * sends the last frame (if any) and ends the stream.
     */
    private void serve(final int fps, final byte[] last, final byte[]... frames) throws Exception {
        // Port 0 picks a free port; the tests read it back with getLocalPort().
        mServer = new ServerSocket(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = mServer.accept()) {
                    InputStream in = socket.getInputStream();
                    ByteArrayOutputStream request = new ByteArrayOutputStream();
                    // Reads one byte at a time until the header block ends with CRLF CRLF; the
                    // request has no body.
                    while (!request.toString("UTF-8").endsWith("\r\n\r\n")) {
                        request.write(in.read());
                    }
                    mRequest = request.toString("UTF-8");
                    // Four ints, two shorts and two bytes fill 22 of the 25 bytes, leaving the
                    // last 3 zero; native order matches frame().
                    ByteBuffer head = ByteBuffer.allocate(25).order(ByteOrder.nativeOrder());
                    head.putInt(-2023406815).putInt(12).putInt(3).putInt(200).putShort((short) 100).putShort((short) 100)
                            .put((byte) 1).put((byte) fps);
                    OutputStream out = socket.getOutputStream();
                    out.write(head.array());
                    for (byte[] frame : frames) {
                        out.write(frame);
                    }
                    out.flush();
                    // Waits at most 10 s, so the socket still closes if a test never releases it.
                    mRelease.await(10, TimeUnit.SECONDS);
                    // With no last frame the try block ends at once and closing the socket ends
                    // the stream.
                    if (last != null) {
                        out.write(last);
                        out.flush();
                        mRelease.await(100, TimeUnit.MILLISECONDS);
                    }
                } catch (Exception e) {
                    // A failure before the request was read turns mRequest into the text "null"
                    // instead of leaving it null, so a wait on mRequest != null still ends.
                    mRequest = String.valueOf(mRequest);
                }
            }
        }).start();
    }

    /**
     * One type byte, a 4-byte native-order length, then the payload in the default charset:
     * frame(10, "I-frame") is 1 + 4 + 7 = 12 bytes.
     */
    private static byte[] frame(int type, String payload) {
        byte[] data = payload.getBytes();
        return ByteBuffer.allocate(5 + data.length).order(ByteOrder.nativeOrder()).put((byte) type).putInt(data.length)
                .put(data).array();
    }

    /**
     * The codes derive from the id (id 12 gives C12 and A12), and one ChannelInfo is added per
     * channel id, in the order given.
     */
    private static DeviceInfo device(String id, int port, String... channels) {
        DeviceInfo device = new DeviceInfo();
        device.id = id;
        device.code = "C" + id;
        device.acode = "A" + id;
        device.ip = "127.0.0.1";
        device.port = String.valueOf(port);
        for (String channel : channels) {
            ChannelInfo info = new ChannelInfo();
            info.id = channel;
            device.channels.add(info);
        }
        return device;
    }

    @Test
    public void playsTheChosenChannelOfTheAccountUntilTheStreamEnds() throws Exception {
        serve(25, null, frame(10, "I-frame"), frame(9, "P-frame"));
        LoginInfo login = new LoginInfo();
        login.devices.add(device("11", 1, "1"));
        // Only device 12 points at the server's port, so a request arrives only if the player
        // picks a channel of device 12.
        login.devices.add(device("12", mServer.getLocalPort(), "1", "3"));
        DataForSqcto.getInstance().setmLoginInfo(login);
        // the third channel over all devices: the second one of device 12
        DataForSqcto.getInstance().setChannalNum(2);

        final MyRelativeLayout player = new MyRelativeLayout(RuntimeEnvironment.getApplication());
        player.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
        player.startPlay();

        // An empty state text means the player shows no status message while the stream is open.
        SignIn.waitFor(() -> mRequest != null && player.getStateText().length() == 0);
        // The path carries device id 12, channel id 3 and the device's two codes.
        assertEquals("GET /PlayE/12/3/0/0/C12/A12? HTTP/1.1\r\n\r\n", mRequest);
        // No last frame was given, so the release makes the server close the connection.
        mRelease.countDown();
        // the server ends the stream: the player says the connection is gone
        SignIn.waitFor(() -> "视频连接已断开".contentEquals(player.getStateText()));
    }

    @Test
    public void parsesTheStreamIntoVideoFramesAndStopsAtAnUnknownFrame() throws Exception {
        // The type-7 frame is sent only after the release, so it always follows both video frames.
        serve(30, frame(7, "?"), frame(10, "I-frame"), frame(9, "P-frame"));
        CamProperty camera = new CamProperty(12, 0, 3, false, "C12", "A12", "127.0.0.1", mServer.getLocalPort(), "12-3.jpg",
                "", "", (short) 0, CamProperty.TYPE_PLAY.REAL_TIME);
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final MyRelativeLayout layout = new MyRelativeLayout(RuntimeEnvironment.getApplication());
        // Each callback appends a line to events; onDecodeVideoFrame receives only the payload
        // bytes, without the type and length.
        EliuStreamParser parser = new EliuStreamParser(camera, new IEliumStreamListener() {
            public void onReady() { }
            public void onConnectServerResponse(boolean success, int code) { events.add("answer " + code); }
            public void onVideoStart(int fps) { events.add("fps " + fps); }
            public boolean onDecodeVideoFrame(byte[] frame) { events.add(new String(frame)); return true; }
            public boolean onRenderVideoFrame() { return false; }
            public void onGetUnknowData(int type) { events.add("unknown " + type); }
            public void onRecvDataFail(ERROR error) { events.add("fail " + error); }
            public void onRecvStopNotify() { }
            public void onClear() { }
        }, layout);

        final EliuStreamParser stream = parser;
        Thread receiving = new Thread(new Runnable() {
            @Override
            public void run() {
                // connect, sendRequest and recvData run on their own thread because recvData keeps
                // this thread busy while the stream is open.
                if (stream.connect()) {
                    try {
                        stream.sendRequest();
                    } catch (java.io.IOException e) {
                        throw new AssertionError(e);
                    }
                    stream.recvData();
                }
            }
        });
        receiving.start();
        // Both video frames are decoded before the last frame is let through.
        SignIn.waitFor(() -> events.contains("P-frame"));
        mRelease.countDown();
        // Bounded, so a receiver that never returns cannot hang the test.
        receiving.join(10000);
        parser.run();

        // the video frames were handed to the decoder in order; the unknown frame (type 7) ended receiving
        assertEquals("[fps 30, I-frame, P-frame, unknown 7]", events.subList(0, 4).toString());
    }
}
