/*
 * Extends SysUser with clientid, serverid, an untyped accountNode and a list of UserCompanyRel
 * entries.
 */
package com.jalnolin.common.model;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserContext extends SysUser {

    public UserContext() {
    }

    public long clientid;
    public long serverid;
    public Object accountNode;
    public ArrayList<UserCompanyRel> companies;
}
