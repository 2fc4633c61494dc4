/*
 * Builds image URLs from a host and a key, either as strings or as parsed android Uri objects. The
 * setters store values and return the same builder for chaining, and each build method reads only
 * the fields it needs. There are four shapes: a resize URL with an imageView2 query, a path-style
 * thumbnail URL, an imageslim URL and a plain URL. Set host and key before building, because a
 * null field is formatted or appended as the text "null".
 */
package com.jalnolin.common.thirdparty.qiniu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnolin.common.utils.ScreenUtils;

import java.util.Locale;

public class QiniuUriBuilder {

    public static final String FORMAT_PNG = "png";

    public static final String FORMAT_JPEG = "jpeg";

    public static final String FORMAT_GIF = "gif";

    public static final String FORMAT_WEBP = "webp";

    public static final String FORMAT_TIFF = "tiff";

    public static final String FORMAT_BMP = "bmp";

    public static final String FORMAT_PSD = "psd";

    private final Context mContext;

    private String mHost;
    private String mKey;
    /**
     * Written into the imageView2/<mode> segment of thumbnailBuild; defaults to 1.
     */
    private int mMode = 1;
    /**
     * -1 marks an unset size, and it stays unset until widthPx or width is called; the same holds
     * for mHeight.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    private String mFormat = FORMAT_JPEG;

    public QiniuUriBuilder(Context context) {
        mContext = context;
    }

    public QiniuUriBuilder host(String host) {
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("host cannot be empty");
        }
        mHost = host;
        return this;
    }

    public QiniuUriBuilder key(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("key cannot be empty");
        }
        mKey = key;
        return this;
    }

    public QiniuUriBuilder imageKey(String key) {
        return key(key);
    }

    /**
     * Passes the value through ScreenUtils.dpToPxInt with the stored context, then stores the
     * result as the pixel width; height does the same for the height.
     */
    public QiniuUriBuilder width(int width) {
        return widthPx(ScreenUtils.dpToPxInt(mContext, width));
    }

    public QiniuUriBuilder height(int height) {
        return heightPx(ScreenUtils.dpToPxInt(mContext, height));
    }

    public QiniuUriBuilder widthPx(int width) {
        mWidth = width;
        return this;
    }

    public QiniuUriBuilder heightPx(int height) {
        mHeight = height;
        return this;
    }

    public QiniuUriBuilder mode(int mode) {
        mMode = mode;
        return this;
    }

    public QiniuUriBuilder format(String format) {
        mFormat = format;
        return this;
    }

    public String thumbnailBuild() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(Locale.US, "http://%s/%s?imageView2/%d", mHost, mKey, mMode));
        if (mWidth > 0 && mHeight > 0) {
            stringBuilder.append("/w/").append(mWidth).append("/h/").append(mHeight);
        }
        stringBuilder.append("/format/").append(mFormat);
        return stringBuilder.toString();
    }

    public String myThumbnailBuild() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mHost).append(mKey).append("/").append("thumbnail");
        if (mWidth > 0 && mHeight > 0) {
            stringBuilder.append("/w/").append(mWidth).append("/h/").append(mHeight);
        }
        return stringBuilder.toString();
    }

    public String imgBuild() {
        return String.format(Locale.US, "http://%s/%s?imageslim", mHost, mKey);
    }

    public String build() {
        return String.format(Locale.US, "http://%s/%s", mHost, mKey);
    }

    /**
     * The Uri variants parse the matching string builder's output unchanged.
     */
    public Uri thumbnailBuildUri() {
        return Uri.parse(thumbnailBuild());
    }

    public Uri myThumbnailBuildUri() {
        return Uri.parse(myThumbnailBuild());
    }

    public Uri imgBuildUri() {
        return Uri.parse(imgBuild());
    }

    public Uri buildUri() {
        return Uri.parse(build());
    }

}
