package cn.com.zalrifen.vedio.utils;

import java.nio.charset.Charset;

/**
 * Decodes the Base64 text of the coordinate service's answers; null where it is no Base64.
 */
public class Base64 {

    public static String decode(String input) {
        try {
            return new String(android.util.Base64.decode(input, android.util.Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
