// Stand-in for the EZVIZ UI kit (com.jalnolin.com.ezvizuikit, a camera player over the EZVIZ SDK with native code, not served): a player error with its code string.
package com.jalnolin.com.ezvizuikit.open;

public class EZUIError {
    /** Live play could not start. */
    public static final String UE_PLAY_FAIL = "UE101";
    /** No record file in the asked time span. */
    public static final String UE_NO_RECORD = "UE108";

    private final String errorString;
    private final int internalErrorCode;

    public EZUIError(String errorString, int internalErrorCode) {
        this.errorString = errorString;
        this.internalErrorCode = internalErrorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public int getInternalErrorCode() {
        return internalErrorCode;
    }
}
