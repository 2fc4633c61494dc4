/*
 * Adds the poster's name, phone and company name to a feedback entry, plus child comments of the
 * same type.
 */
package com.jalnolin.common.model;

import java.io.Serializable;
import java.util.List;

public class FeedBackExtend extends FeedBack implements Serializable{

    public String username;
    public String phone;
    public String companyname;

    public List<FeedBackExtend> comments;
}
