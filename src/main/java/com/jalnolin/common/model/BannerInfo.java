/*
 * Plain data record for a banner: image, intent, title, type.
 */
package com.jalnolin.common.model;

public class BannerInfo {

    public String image;
    public String intent;
    public String title;
    public int type;
}
