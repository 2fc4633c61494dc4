/*
 * Plain data record of a customer: address, contact, id, image URL, name, phone.
 */
package com.jalnolin.common.model;

public class Customer {

    public String addr;
    public String contact;
    public long id;
    public String imgurl;
    public String name;
    public String tel;
}
