package cn.com.zalrifen.vedio.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP exchange with the video platform: a GET (httpRequest) or, made with post, a form POST
 * (httpRespose). The answer's text is kept for getString; it is null when the exchange failed.
 */
public class Response {
    private final String mUrl;
    private final boolean mPost;
    private HttpURLConnection mConnection;
    private String mString;

    public Response(String url) {
        this(url, false);
    }

    public Response(String url, boolean post) {
        mUrl = url;
        mPost = post;
    }

    public void httpRequest() {
        httpRespose(null, null, null, null);
    }

    /**
     * Sends data (form encoded, on a POST) with the cookie, referer and user agent headers that are
     * not null, and reads the answer.
     */
    public void httpRespose(String data, String cookie, String referer, String userAgent) {
        try {
            mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
            mConnection.setConnectTimeout(10000);
            mConnection.setReadTimeout(10000);
            if (cookie != null) mConnection.setRequestProperty("Cookie", cookie);
            if (referer != null) mConnection.setRequestProperty("Referer", referer);
            if (userAgent != null) mConnection.setRequestProperty("User-Agent", userAgent);
            if (mPost) {
                mConnection.setRequestMethod("POST");
                mConnection.setDoOutput(true);
                mConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = mConnection.getOutputStream();
                out.write((data == null ? "" : data).getBytes("UTF-8"));
                out.close();
            }
            InputStream in = mConnection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            mString = body.toString("UTF-8");
        } catch (Exception e) {
            ELog.e("Response", mUrl + ": " + e);
            mString = null;
        }
    }

    public String getString() {
        return mString;
    }

    public void close() {
        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
        }
    }
}
