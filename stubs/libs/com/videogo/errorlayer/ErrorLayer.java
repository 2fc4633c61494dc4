// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): turns an error code into its info.
package com.videogo.errorlayer;

public class ErrorLayer {
    public static ErrorInfo getErrorLayer(int layer, int errorCode) {
        ErrorInfo info = new ErrorInfo();
        info.errorCode = errorCode;
        info.description = "error " + errorCode;
        return info;
    }
}
