/*
 * A Mosby load-content-error view of the add-trouble Container, with three more calls a presenter
 * can make for image keys, string-resource messages and the device list.
 */
package com.jalnolin.application.trouble.add;

import android.support.annotation.StringRes;

import com.jalnolin.application.defect.DefectCommBean;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface AddTroubleView extends MvpLceView<Container> {

    void addImageKey(String key);

    void showSnackbar(@StringRes int resId);

    void setDevList(List<DefectCommBean> data);
}
