/*
 * Adds to the login request an account node with an account name and header values, and a boxed
 * accountType that may stay null; its one named code is ENN, 16.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.data.main.LoginReq;

public class EnnLogin extends LoginReq {

    public static class Header {
        public String appSecret;
        public String Authorization;
    }

    public static class AccountNode {
        public String account;
        public Header header;
    }

    public static class AccountType {
        public static final int ENN = 16;
    }

    public AccountNode accountNode;
    public Integer accountType;
}
