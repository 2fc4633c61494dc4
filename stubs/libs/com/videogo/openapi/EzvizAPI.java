// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): the cloud API; it can't be reached here.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.List;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    public List<EZRecordFile> searchRecordFilesByTime(String deviceSerial, int cameraNo, long startTime, long endTime,
                                                      int recordType) throws BaseException {
        throw new BaseException("no EZVIZ cloud here", -1);
    }
}
