/*
 * Plain data record of a monthly count with a float ratio.
 */
package com.jalnolin.common.model;

public class DefectLine {

    public int count;
    public int month;
    public float ratio;
}
