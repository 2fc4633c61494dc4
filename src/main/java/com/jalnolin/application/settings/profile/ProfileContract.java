/*
 * Pairs the profile view and presenter interfaces. ProfileFragment implements View and receives
 * its Presenter through setPresenter, while the presenter pushes the avatar key, nickname, phone
 * and roles into the view and reads getNameChaged to learn whether the nickname was edited.
 */
package com.jalnolin.application.settings.profile;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.ImageView;

import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;

public class ProfileContract {

    interface View extends BaseView<Presenter> {

        void setAvatarImageKey(String imageKey);

        void setNickName(String nickName);

        void setPhone(String phone);

        void showRoles(String roleStr);

        void toast(@StringRes int resId);

        void toast(String text);

        boolean getNameChaged();

        void startLogin();
    }

    interface Presenter extends BasePresenter {

        void setNickName(String nickName);

        void save();

        void loadImageInto(Context context, String imageKey, ImageView into);

        void removeAccount();
    }
}
