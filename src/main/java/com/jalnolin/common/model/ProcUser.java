/*
 * Holds a user's id, name and phone number.
 */
package com.jalnolin.common.model;

public class ProcUser {

    public long id;
    public String name;
    public String phone;
}
