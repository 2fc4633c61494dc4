// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): a recording kept in the cloud.
package com.videogo.openapi.bean;

public class EZCloudRecordFile extends EZRecordFile {
}
