/*
 * Plain data record of defect counts for one object: a total, plus counts split by level and by
 * source, and an unsolved count.
 */
package com.jalnolin.common.model;

public class DefectJsCount {

    public int count;
    public long id;
    public int levelcommon;
    public int leveldanger;
    public int levelserious;
    public String name;
    public int obj_type;
    public int sourcecruiser;
    public int sourceoperation;
    public int sourceother;
    public int sourcereport;
    public int statusunsolved;
}
