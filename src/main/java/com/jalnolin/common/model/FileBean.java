/*
 * Holds a file's name, its path and a time string.
 */
package com.jalnolin.common.model;

public class FileBean {

    public String name;
    public String path;
    public String time;
}
