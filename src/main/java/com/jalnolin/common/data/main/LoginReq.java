/*
 * Holds login request fields: account, pwd, verifyCode, clientid and apptype.
 */
package com.jalnolin.common.data.main;

public class LoginReq {
    public String account;
    public String pwd;
    public String verifyCode;//验证码
	public long clientid;
	public int apptype;
}
