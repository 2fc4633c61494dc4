// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): an alarm of a camera, keeping the values it is given.
package com.videogo.openapi.bean;

public class EZAlarmInfo {
    private String alarmStartTime;
    private int cameraNo;

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }
}
