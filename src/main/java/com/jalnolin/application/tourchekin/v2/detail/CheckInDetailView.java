/*
 * Adds two callbacks to the load-content-error view, for the check-in author's profile and company
 * name.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckInNew;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface CheckInDetailView extends MvpLceView<TourCheckInNew> {
    void setUserInfo(SysUser sysUser);

    void setCompanyName(String string);
}
