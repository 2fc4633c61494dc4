// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): a recording kept on the device.
package com.videogo.openapi.bean;

public class EZDeviceRecordFile extends EZRecordFile {
}
