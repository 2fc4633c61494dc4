/*
 * Declares the two sides of the employee edit screen. The view only receives values to show and
 * commands such as finishing or toasting, while the presenter answers the view's actions and
 * reaches the data layer.
 */
package com.jalnolin.application.company.editemployee;

import android.content.Intent;
import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import java.io.IOException;
import java.util.List;

import rx.Observable;

/**
 * Groups the view and presenter interfaces of the employee edit screen.
 */
public class EditEmployeeContract {

    public interface View extends BaseView<Presenter> {

        void setEmployeeImageKey(String imageKey, String name);

        void setAvatarImageByKey(String imageKey);

        void showSnackbar(@StringRes int msg);

        void setNickName(String nickname);

        void setPhone(String phone);

        void toast();

        void finish();

        void setToastResult(Boolean result);

        void setCannotDelete();

        /**
         * The presenter passes true only when the permission check answered true, treating a null
         * answer as false.
         */
        void showDelete(boolean isShow);

        void setUserSchemes(List<AppScheme> appSchemes);
    }

    public interface Presenter extends BasePresenter {

        QiniuService qiniuService();

        Observable<SparseArray<String>> sysRoleDict();

        /**
         * Each check ends in a call to View.showDelete with its answer.
         */
        void canDelMemberFromCompany(long company);

        void canDelMemberFromTeam(long company);

        void updateEmployee(String name, String phone);

        /**
         * Removes the employee from the company or from the team the screen was opened in.
         */
        void Delete();

        /**
         * Returns the employee id the screen was opened for, read from the activity.
         */
        int getEmployeId();

        /**
         * The id that save compares with the edited employee's id to decide whether the local user
         * store must be refreshed too.
         */
        long getUserId();

        void handleCropResult(Intent data) throws IOException;
    }
}
