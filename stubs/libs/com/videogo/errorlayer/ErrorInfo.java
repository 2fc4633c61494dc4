// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): an error's code and description.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;
}
