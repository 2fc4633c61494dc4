/*
 * Loading-content-error MVP view whose content type is LoginInfo.
 */
package com.jalnolin.application.station.v2.video.v48;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.videogo.openapi.bean.req.LoginInfo;

public interface StationVideo48View extends MvpLceView<LoginInfo>{
}
