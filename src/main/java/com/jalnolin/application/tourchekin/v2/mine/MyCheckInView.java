/*
 * Loading, content and error view over a check-in list, with setters for the viewed person's
 * profile, the company name and the device location.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import com.baidu.location.BDLocation;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckIn;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface MyCheckInView extends MvpLceView<List<TourCheckIn>> {

    void setUserInfo(SysUser sysUser);

    void setCompanyName(String name);

    void setLocation(BDLocation location);
}
