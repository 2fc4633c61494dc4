/*
 * A serializable request that holds the list of users to invite. Each user has an account, a name
 * and a phone, which are read and written through getters and setters.
 */
package com.jalnolin.common.service.impl.sysman;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请成员加入公司的请求体
 */
public class InviteMemberArgs implements Serializable {

    /**
     * Starts null. setUsers stores the caller's list object itself, so later changes to that list
     * show here.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested class, so it can be built and serialized without an outer instance.
     */
    public static class UsersBean implements Serializable {

        private String account;
        private String name;
        private String phone;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
