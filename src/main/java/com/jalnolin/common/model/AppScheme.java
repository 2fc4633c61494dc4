/*
 * Holds an app scheme entry whose values setScheme can overwrite from another entry.
 */
package com.jalnolin.common.model;

public class AppScheme {

    public String appname;
    public int apptype;
    public String descr;
    public String name;
    public String scheme;

    public AppScheme() {
    }

    public AppScheme(String name, String descr, String scheme) {
        this.name = name;
        this.descr = descr;
        this.scheme = scheme;
    }

    public String getName() {
        return name;
    }

    /**
     * 选用另一个方案: 取它的方案值和名称
     */
    public void setScheme(AppScheme scheme) {
        // Copies scheme, name and descr but leaves appname and apptype untouched; a null argument
        // throws NullPointerException.
        this.scheme = scheme.scheme;
        this.name = scheme.name;
        this.descr = scheme.descr;
    }
}
