/*
 * Makes ticket codes from the local time to the second, so two codes made within the same second
 * are equal.
 */
package com.jalnolin.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CodeUtil {

    /**
     * 新操作票的编号: 开票时刻, 如 CZP20240105093005
     */
    public static String operTicketCode() {
        return "CZP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
