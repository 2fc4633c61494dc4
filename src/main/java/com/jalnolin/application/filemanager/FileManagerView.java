/*
 * View contract for the file screen: the presenter pushes the sorted FileBean list through
 * setData.
 */
package com.jalnolin.application.filemanager;

import com.jalnolin.common.model.FileBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface FileManagerView extends MvpView {

    void setData(List<FileBean> data);
}
