package com.jalnolin.common.data.sysman.models;

import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.model.SysUser;

import java.util.List;

/**
 * A team member as the sysman user_list_of_team call returns it: the user with the roles held in
 * the team's company.
 */
public class UserRoles extends SysUser {
    public List<RoleBean> roles;
}
