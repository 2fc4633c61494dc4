package com.jalnolin.common.utils;

/**
 * 短信验证码请求的签名摘要, 与 {@link MD5} 相同
 */
public class Md5 {

    public static String getMD5(String text) {
        return MD5.getMD5(text);
    }
}
