/*
 * Holds a scheme constant and a check that compares it against a fixed string.
 */
package com.jalnolin.common.utils;

public class AppAdapterUtils {
    static class Scheme {
        public static final String SJTU = "sjtu";
    }

    /* 是否显示IA/UA控制项 */
    public static boolean isShowIaUa() {
        return Scheme.SJTU.equals("operator");
    }
}
