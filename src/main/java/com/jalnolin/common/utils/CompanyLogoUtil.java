/*
 * Builds a company logo URI by appending either the given logo name plus ".mob" or a formatted
 * default asset path to the resource base URL.
 */
package com.jalnolin.common.utils;

import android.text.TextUtils;

public class CompanyLogoUtil {

    /**
     * %s receives the logo name, so "fr" yields "assets/images/company-logos/fr.png.mob" appended
     * to resUrl.
     */
    private static final String BASE_LOGO_URI = "assets/images/company-logos/%s.png.mob";

    public static String getLoginUri(String resUrl, String companyLogo) {
        String uri;
        if (TextUtils.isEmpty(companyLogo)) {
            String logo;
            if ("operator".equals("operator")) {
                logo = "fr";
            } else {
                logo = "operator";
            }
            uri = resUrl + String.format(BASE_LOGO_URI, logo);
        } else {
            uri = resUrl + companyLogo + ".mob";
        }
        return uri;
    }

}
