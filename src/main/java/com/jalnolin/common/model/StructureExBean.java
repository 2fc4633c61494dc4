/*
 * A company entry with its child adapter entries and admin and owner flags. It sorts owned
 * companies first, then administered ones, then by name.
 */
package com.jalnolin.common.model;

import java.util.List;

public class StructureExBean implements Comparable<StructureExBean> {

    public boolean canManager;
    public List<CompanyStructure.AdapterBean> child;
    public long company;
    public int isadmin;
    public int isowner;
    public String name;

    /**
     * 自己是所有者的公司在前, 其次是管理员的, 同级按名称
     */
    @Override
    public int compareTo(StructureExBean other) {
        if (isowner != other.isowner) {
            // The subtraction is reversed so larger flags sort first: owner 1 against 0 gives -1.
            return other.isowner - isowner;
        }
        if (isadmin != other.isadmin) {
            return other.isadmin - isadmin;
        }
        // String.valueOf turns a null name into the text "null", so a null name does not throw.
        return String.valueOf(name).compareTo(String.valueOf(other.name));
    }
}
