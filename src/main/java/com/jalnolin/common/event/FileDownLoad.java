/*
 * Reports a download's progress and file path; both fields are mutable.
 */
package com.jalnolin.common.event;

public class FileDownLoad {

    /**
     * 下载进度, -1 表示下载完毕
     */
    public int progress;

    public String filePath;
}
