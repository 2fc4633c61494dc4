package com.jalnolin.application.company.applyconfig;

import com.jalnolin.common.model.AppScheme;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ApplySystemConfigView extends MvpView {
    /**
     * The user's scheme of each app.
     */
    void setData(List<AppScheme> data);
}
