package com.jalnolin.application.company.addcompany;

import android.support.annotation.StringRes;

import com.jalnolin.common.model.Company;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AddCompanyView extends MvpView {
    void showMessage(String message);

    void setLogoImageKey(String imageKey);

    void showSnackbar(@StringRes int resId);

    /**
     * A company was created: opens its structure.
     */
    void setIntent(long companyId, String name, long creator);

    void setCompanyInfo(Company company);

    /**
     * Closes the screen with the flag (refresh or back) and the company's name as its result.
     */
    void setIntent(int flag, String companyName);

    void showDelBottom(boolean isShow);
}
