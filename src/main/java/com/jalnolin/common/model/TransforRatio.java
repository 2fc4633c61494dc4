/*
 * Data holder whose ct, pt and i0ct are boxed Doubles, so each may be null.
 */
package com.jalnolin.common.model;

@SuppressWarnings("unused")
public class TransforRatio {

    public Double ct;
    public Double pt;
    public Double i0ct;
    public long mcu;
    public int workspace;

}
