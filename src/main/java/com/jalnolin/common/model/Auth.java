/*
 * Plain data record pairing a long id with a name.
 */
package com.jalnolin.common.model;

public class Auth {

    public long id;
    public String name;
}
