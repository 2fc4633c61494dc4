/*
 * Pairs the view and presenter interfaces for the station form. The fragment implements View, and
 * the presenter calls those methods to fill fields, move the map and report the outcome of a save
 * or delete. Presenter also extends the map's status-change listener, so the fragment registers it
 * directly on the map.
 */
package com.jalnolin.application.station.addeditstation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.widget.PickerView;

import java.io.IOException;
import java.util.List;

public class AddEditStationContract {

    public interface View extends BaseView<Presenter> {

        void onAddEditFinish();

        void setTeams(List<PickerView.SelectableListItem> teams);

        void setTeam(long teamId);

        void setName(String name);

        void setVoltageLevels(List<PickerView.SelectableListItem> levels);

        void setVoltageLevel(long levelId);

        void setLonLat(double lon, double lat);

        void setAddress(String address);

        void zoomToMyLocation(BDLocation location);

        void setTitle(String title);

        void setStationImageKey(String key);

        void showSnackbar(String text);

        void showSnackbar(@StringRes int resId);

        /**
         * The flag tells whether the delete worked. The fragment either navigates to the main
         * screen or shows a retry toast.
         */
        void deleteSuccess(Boolean aBoolean);
    }


    public interface Presenter extends BaiduMap.OnMapStatusChangeListener, BasePresenter {


        String getApiUrl();

        void zoomToMyLocation(Context context);

        /**
         * The fragment calls this with team id 0 and the voltage level picker's selected id.
         */
        void saveStation(long teamId, String name, long voltageLevel, String address);

        void deleteStation();

        QiniuService qiniuService();

        /**
         * The activity catches this exception and only logs it.
         */
        void handleCropResult(@NonNull Intent result) throws IOException;

    }
}
