/*
 * Plain data holder pairing a user's id and name with a count.
 */
package com.jalnolin.common.model;

public class TourCheckInUserInfo {

    public int count;
    public long id;
    public String name;
}
