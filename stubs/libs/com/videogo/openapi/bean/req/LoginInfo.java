// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): login details.
package com.videogo.openapi.bean.req;

public class LoginInfo {
}
