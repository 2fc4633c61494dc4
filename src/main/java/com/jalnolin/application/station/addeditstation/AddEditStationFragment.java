/*
 * Shows and edits one station's form: photo, name, voltage level, address and a map, with a save
 * menu action and a delete button. The presenter arrives through setPresenter and is used from
 * onViewCreated onward: it is registered as the map's status listener, started on every resume,
 * and calls back into the View methods here. The location and photo actions first request runtime
 * permissions through RxPermissions. An orientation listener keeps the heading of the my-location
 * marker in step with the device.
 */
package com.jalnolin.application.station.addeditstation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.MyOrientationListener;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.PickerView;
import com.jalnolin.common.widget.TextInputView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import org.apache.log4j.Logger;

import rx.functions.Action1;

public class AddEditStationFragment extends Fragment implements AddEditStationContract.View {
    private Logger mLogger = Logger.getLogger(getClass());

    /**
     * Set through setPresenter. onViewCreated and onResume dereference it, so it must be set
     * before the view is created.
     */
    private AddEditStationContract.Presenter mPresenter;
    /**
     * All bound fields are nullable because the binding looks each view up optionally; a view
     * missing from the layout leaves its field null.
     */
    @Nullable
    @BindView(R.id.image_view)
    ImageView mIvPhoto;
    @Nullable
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @Nullable
    @BindView(R.id.voltage_level_picker)
    PickerView mVoltageLevelPicker;
    @Nullable
    @BindView(R.id.tiv_station_name)
    TextInputView mTivStationName;
    @Nullable
    @BindView(R.id.map_view)
    MapView mMapView;
    @Nullable
    @BindView(R.id.tiv_station_address)
    TextInputView mTivAddress;
    @Nullable
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * Created in settingMyLocation during onViewCreated. onResume and onPause start and stop it,
     * and they run only after that point.
     */
    private MyOrientationListener mOrientationListener;
    /**
     * Last heading reported by the orientation listener. It is reused as the direction whenever a
     * new location is placed on the map.
     */
    private float mCurrentOrientation;

    public static AddEditStationFragment newInstance() {
        return new AddEditStationFragment();
    }

    QiniuService qiniuService() {
        return mPresenter.qiniuService();
    }


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_add_edit_station,
                container, false);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter receives the map's status changes directly, which is why it must already
        // be set at this point.
        mMapView.getMap().setOnMapStatusChangeListener(mPresenter);
        settingMyLocation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turning on the options menu here is what makes onCreateOptionsMenu inflate the save
        // action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_add_edit_station, menu);
    }

    @OnClick(R.id.btn_delete)
    @Optional
    void onDelete() {
        // The presenter is asked to delete only after the dialog emits true. The outcome comes
        // back through deleteSuccess.
        Rx.confirmationDialog(getActivity().getSupportFragmentManager(), getString(R.string.confirmation_delete_station))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mPresenter.deleteStation();
                        }
                    }
                });
    }

    @OnClick(R.id.iv_location)
    @Optional
    void onLocation(android.view.View v) {
        // Re-enables the my-location layer before zooming, in case it was switched off.
        mMapView.getMap().setMyLocationEnabled(true);
        zoomToMyLocation();
    }

    private void zoomToMyLocation() {
        // Runtime permission checks apply from API 23 on. Below that the presenter is asked for
        // the location directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions.getInstance(getContext())
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                mPresenter.zoomToMyLocation(getContext());
                            } else {
                                // When the grant is refused, the request goes through
                                // requestPermission with request code 1.
                                requestPermission(1);
                            }
                        }
                    });
        } else {
            mPresenter.zoomToMyLocation(getContext());
        }
    }

    private void requestPermission(final int requestCode) {
        // When a rationale is due, an indefinite snackbar is shown and the request is only
        // repeated after the user taps its action.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(mMapView, "请为应用授予相应权限",
                    Snackbar.LENGTH_INDEFINITE).setAction("ok",
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    requestCode);
                        }
                    }).show();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Only the name is checked for emptiness; the address may be empty.
                String stationName = mTivStationName.getText().toString();
                if (TextUtils.isEmpty(stationName)) {
                    Toast.makeText(getContext(),
                            R.string.error_station_name_required, Toast.LENGTH_SHORT).show();
                    return true;
                }

                // The team id is passed as 0 and the voltage level is whatever the picker
                // currently has selected.
                mPresenter.saveStation(0L, stationName
                        , mVoltageLevelPicker.getSelectedItemId(), mTivAddress.getText().toString());

                // Returning true marks the item as handled; other items fall through and return
                // false.
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's lifecycle calls forwarded to it.
        mMapView.onResume();
        // start runs on every resume, so the presenter's setup repeats each time the screen
        // returns to the foreground.
        mPresenter.start();
        mOrientationListener.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        mOrientationListener.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location layer is switched off before the map view is destroyed.
        mMapView.getMap().setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @Override
    public void setTeams(List<PickerView.SelectableListItem> teams) {
    }

    @Override
    public void setTeam(long teamId) {
    }

    @Override
    public void setLonLat(double lon, double lat) {
        // LatLng takes latitude first, so the arguments appear in reverse order of this method's
        // parameters.
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory
                .newLatLng(new LatLng(lat, lon)));
    }

    @Override
    public void setVoltageLevels(List<PickerView.SelectableListItem> levels) {
        mVoltageLevelPicker.setItems(levels);
    }

    @Override
    public void setName(String name) {
        mTivStationName.setText(name);
    }

    @Override
    public void setVoltageLevel(long voltageLevel) {
        mVoltageLevelPicker.setSelectedItemId(voltageLevel);
    }

    @Override
    public void setAddress(String address) {
        mTivAddress.setText(address);
    }

    @Override
    public void onAddEditFinish() {
        // Guards against a detached fragment, then returns RESULT_OK to the caller and closes the
        // screen.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void settingMyLocation() {
        // While the map is being touched, keep the scroll view from taking over the gesture
        mMapView.getChildAt(0).setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        MyLocationConfiguration.LocationMode mLocationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode does not follow the user. true enables the direction arrow, and null keeps
        // the default marker icon.
        MyLocationConfiguration config = new MyLocationConfiguration(mLocationMode, true, null);
        mMapView.getMap().setMyLocationConfigeration(config);
        mMapView.getMap().setMyLocationEnabled(true);

        mOrientationListener = new MyOrientationListener(getContext());
        mOrientationListener.start();
        mOrientationListener.setmOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentOrientation = x;
                MyLocationData oldData = mMapView.getMap().getLocationData();
                // Updates only once a location exists and the heading has changed. The rebuilt
                // data copies accuracy, latitude and longitude, so a heading change never moves
                // the marker.
                if (oldData != null && oldData.direction != mCurrentOrientation) {
                    MyLocationData data = new MyLocationData.Builder()
                            .direction(mCurrentOrientation)
                            .accuracy(oldData.accuracy)
                            .latitude(oldData.latitude)
                            .longitude(oldData.longitude)
                            .build();
                    mMapView.getMap().setMyLocationData(data);
                }
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // Passes the title to the hosting activity, whose own setTitle writes it to the action
        // bar.
        getActivity().setTitle(title);
    }

    @Override
    public void setStationImageKey(String key) {
        // Loads the image stored under this key, using the presenter's API URL, into the photo
        // view.
        qiniuService().loadImage(mPresenter.getApiUrl(), key, mIvPhoto);
    }

    @Override
    public void showSnackbar(String text) {
        // The snackbar is anchored to the scroll view.
        Snackbar.make(mScrollView, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackbar(@StringRes int resId) {
        showSnackbar(getString(resId));
    }

    @Override
    public void deleteSuccess(Boolean aBoolean) {
        // On success a toast is shown, then the main screen opens 2000 ms later and this activity
        // finishes. On failure only a toast is shown and the screen stays.
        if (aBoolean) {
            Toast.makeText(getContext(), "删除站点成功，即将跳转到主界面", Toast.LENGTH_SHORT).show();
            // The main screen opens from a delayed post, so the main thread stays free and the toast shows
            // meanwhile; the activity is kept, as the fragment may be detached by then.
            final Activity activity = getActivity();
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, 2000); //2000 毫秒，也就是2秒.
        } else {
            Toast.makeText(getContext(), "删除失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void zoomToMyLocation(BDLocation bdLocation) {
        setMyLocation(bdLocation);
        // Places the marker first, then animates the map to that point at zoom level 18.
        zoomTo(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 18);
    }

    public void setMyLocation(BDLocation bdLocation) {
        // No accuracy is set here, while orientation updates copy the accuracy from the existing
        // data.
        MyLocationData data = new MyLocationData.Builder()
                .direction(mCurrentOrientation)
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        mMapView.getMap().setMyLocationData(data);
    }

    public void zoomTo(LatLng center, float zoom) {
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory
                .newLatLngZoom(center, zoom));
    }

    @Override
    public void setPresenter(AddEditStationContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @OnClick(R.id.image_button_camera)
    @Optional
    void onCameraClick() {
        // After storage read access is granted, a single-select picker with a camera option is
        // opened from the activity. Its result is handled in the activity's onActivityResult,
        // which passes it on to cropping.
        RxPermissions.getInstance(getContext())
                .request(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ImageConfig imageConfig
                                    = new ImageConfig.Builder(new PicassoLoader())
                                    //  the config of toolbar, status bar color.
                                    .titleBgColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                                    //  the config of toolbar, submit button color .
                                    .titleSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                                    //  title color.
                                    .titleTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                                    .singleSelect()
                                    .showCamera()
                                    .build();

                            ImageSelector.open(getActivity(), imageConfig);   // Start Image Selector
                        }
                    }
                });
    }

}
