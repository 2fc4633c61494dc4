package com.jalnolin.application.company.authority;

import com.jalnolin.common.model.Auth;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface AuthorityView extends MvpLceView<List<Auth>> {
    /**
     * Every permission, and those of them the role holds.
     */
    void setData(List<Auth> data, List<Auth> hasData);

    void showToast(String message, boolean finish);

    void activityFinish();
}
