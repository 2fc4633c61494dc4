package com.jalnolin.common.model;

public class RoleBean {

    public long id;
    public String name;
    /** Comma separated ids of the operation permissions and of the pushed event types the role holds. */
    public String permission;
    public String pushevt;
    /** 1 for a system role, which can be neither renamed nor deleted. */
    public int issys;
}
