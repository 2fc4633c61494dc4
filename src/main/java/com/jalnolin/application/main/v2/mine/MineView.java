/*
 * Display callbacks MinePresenter pushes results through: user profile fields, company title and
 * logo URI, role text, service phone, the company structure list with its owner, and the settings
 * badge flag.
 */
package com.jalnolin.application.main.v2.mine;

import com.jalnolin.common.model.StructureExBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface MineView extends MvpView {
    void setTitle(String company);

    void setNickName(String name);

    void setUserPhone(String phone);

    void setAvatarImageByKey(String key);

    void setCompanyLogo(String key);

    void showRoles(String roleStr);

    void showServiceTel(String tel);

    void setCompanyStructureData(List<StructureExBean> company, long owner);

    /**
     * Receives true when the settings badge count is above zero.
     */
    void hideSettingBadge(boolean show);
}
