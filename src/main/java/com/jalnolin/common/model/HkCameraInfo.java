/*
 * Serializable holder of a camera's name, index code and URL.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class HkCameraInfo implements Serializable{
    public String cameraName;
    public String cameraIndexCode;
    public String cameraUrl;
}
