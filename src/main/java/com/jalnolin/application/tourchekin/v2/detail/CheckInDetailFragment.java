/*
 * Shows one saved check-in: a still map with a marker at its position, the user's avatar, name and
 * company, the address, station, date, time, remark, object name and a grid of photos. The record
 * comes from the presenter when the host intent carries a positive check_id, and otherwise from a
 * parcel under CHECK_IN_INFO. setData fills the views and asks the presenter for the user and
 * company, which come back through setUserInfo and setCompanyName. The map view's pause, resume
 * and destroy follow the fragment's.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckInNew;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckInDetailFragment extends MvpLceFragment<CoordinatorLayout, TourCheckInNew, CheckInDetailView, CheckInDetailPresenter> implements CheckInDetailView {

    /**
     * Intent extra key for a parcelled TourCheckInNew, used when no positive check_id is given.
     */
    public static final String CHECK_IN_INFO = "CHECK_IN_INFO";

    @Nullable
    @BindView(R.id.check_in_team_map_view)
    MapView mMapView;
    @Nullable
    @BindView(R.id.user_avatar)
    AvatarImageView user_avatar;
    @Nullable
    @BindView(R.id.user_name)
    TextView user_name;
    @Nullable
    @BindView(R.id.user_company)
    TextView user_company;


    @Nullable
    @BindView(R.id.item_location_name)
    TextView item_location_name;
    @Nullable
    @BindView(R.id.item_time)
    TextView item_time;
    @Nullable
    @BindView(R.id.item_station_name)
    TextView item_station_name;

    @Nullable
    @BindView(R.id.check_in_nested_scrollview)
    NestedScrollView check_in_nested_scrollview;
    @Nullable
    @BindView(R.id.iv_check_photo)
    GridView iv_check_photo;


    @Nullable
    @BindView(R.id.remark)
    TextView remark;

    @Nullable
    @BindView(R.id.item_date)
    TextView item_date;

    @Nullable
    @BindView(R.id.tv_obj_name)
    TextView tv_obj_name;

    TourCheckInNew data = null;
    TourCheckInPhotosAdapter mAdapter;
    /**
     * Image keys shown by the grid and passed to the full-screen viewer; setData appends to this
     * list.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Degrees subtracted from latitude when centring the map, so the marker sits a little above
     * the centre.
     */
    private static final double TOP_OFFSET = 0.001;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupMap, which uses mMapView.
        ButterKnife.bind(this, view);

        setupMap();
        Intent intent = getActivity().getIntent();
        // A missing extra gives -1, and any id of 0 or below falls through to the parcelled
        // record.
        int id = intent.getIntExtra("check_id", -1);
        if (id > 0) {
            presenter.loadData(id);
        } else {
            data = intent.getParcelableExtra(CHECK_IN_INFO);
            if (data != null) {
                // If neither source gives a record, the views stay empty.
                setData(data);
            }
        }
    }

    /**
     * Turns the map into a still picture: every gesture and the zoom buttons are off, while the
     * my-location layer is on in NORMAL mode with direction off and no custom marker.
     */
    private void setupMap() {
        BaiduMap baidu = mMapView.getMap();
        final UiSettings uiSettings = baidu.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        baidu.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL
                , false, null);
        baidu.setMyLocationConfigeration(config);

    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The lce view shows the exception's localized message as its error text.
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public CheckInDetailPresenter createPresenter() {
        // Takes the presenter from the host's component, so the host must be a
        // CheckInDetailActivity.
        return ((CheckInDetailActivity) getActivity()).component.presenter();
    }


    /**
     * Fills every view from the record. The avatar and the company name arrive later through the
     * presenter callbacks.
     */
    @Override
    public void setData(TourCheckInNew data) {
        remark.setText(data.remark);
        if (!TextUtils.isEmpty(data.obj_name)) {
            tv_obj_name.setVisibility(View.VISIBLE);
            tv_obj_name.setText(data.obj_name);
        } else {
            tv_obj_name.setVisibility(View.GONE);
        }
        zoomToStation(data);
        presenter.getUserInfo(data.user);
        user_name.setText(data.user_name);
        if (TextUtils.isEmpty(data.address)) {
            // Placeholder text used when the record has no address.
            item_location_name.setText("未知地址");
        } else {
            item_location_name.setText(data.address);
        }
        // create_date is in seconds; multiplying by 1000L gives milliseconds as a long.
        item_time.setText(TimeUtils.formatDateToHm(data.create_date * 1000L));
        item_date.setText(TimeUtils.timeFormat(data.create_date * 1000L, "yyyy.MM.dd"));

        if (!TextUtils.isEmpty(data.station_name)) {
            item_station_name.setText(data.station_name);
        } else {
            // Placeholder text used when there is no station name.
            item_station_name.setText("附近无站点");
        }
        if (data.imgurl != null && !TextUtils.isEmpty(data.imgurl)) {
            // Keys are comma-separated, so "k1,k2" gives two photos. split drops trailing empty
            // parts, so "k1,k2," also gives two. A second setData call appends to the existing
            // list.
            String[] strImag = data.imgurl.split(",");
            for (int i = 0; i < strImag.length; i++) {
                photos.add(strImag[i]);
            }
        }

        // A new adapter is set on each call, and it reads photos directly.
        mAdapter = new TourCheckInPhotosAdapter();
        iv_check_photo.setAdapter(mAdapter);

        iv_check_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看大图
                Intent it = new Intent(getContext(), ImageDetailsActivity.class);
                it.putExtra("IMAGE_CURR_PAGE", position);
                // photos is created as an ArrayList, so the cast holds.
                it.putStringArrayListExtra("IMAGE_KEYS_LIST", (ArrayList<String>) photos);
                startActivity(it);
            }
        });

        // Passes the record's id. The reply arrives through setCompanyName.
        presenter.getCompanyName(data.id);

    }

    //显示图片 gridView

    class TourCheckInPhotosAdapter extends BaseAdapter {

        /**
         * Inflater taken from the fragment's context when the adapter is built.
         */
        private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; the grid and its click handler work from positions only.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated for every position, and its holder is stored as the row's
            // tag.
            View rowView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            ViewHolder holder = new ViewHolder(rowView);
            String key = photos.get(position);

            // Empty keys, such as the middle one in "k1,,k2", leave the cell blank. Other keys
            // load at 200 by 200, with gray passed for both colour arguments.
            if (!TextUtils.isEmpty(key)) {
                final ViewHolder finalHolder = holder;
                presenter.qiniuService().loadImage(key, finalHolder.photo_image, 200, 200, R.color.gray, R.color.gray);
            }
            return rowView;
        }

        class ViewHolder {

            private ImageView photo_image;

            ViewHolder(View view) {
                photo_image = (ImageView) view.findViewById(R.id.photo_image);
                view.setTag(this);
            }
        }
    }

    /**
     * Takes no arguments; the record comes from the activity's intent.
     */
    public static CheckInDetailFragment newInstance() {
        CheckInDetailFragment fragment = new CheckInDetailFragment();
        return fragment;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }


    /**
     * Adds a marker for the check-in and moves the map there. When either coordinate is below 1,
     * as in (0.0, 116.4), it shows a toast, adds no marker and returns false.
     */
    boolean zoomToStation(TourCheckInNew tourCheckIn) {
        double lat = tourCheckIn.latitude;
        double lng = tourCheckIn.logitude;

        boolean first0 = lat < 1;
        boolean second0 = lng < 1;
        if (first0 || second0) {
            Toast.makeText(getContext(), String.format(Locale.US, "无效的位置信息(%f, %f)", lat, lng), Toast.LENGTH_SHORT).show();
            return false;
        }

        LatLng point = new LatLng(lat, lng);
        OverlayOptions option = new MarkerOptions()
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                .position(point);

        Marker marker = (Marker) mMapView.getMap().addOverlay(option);
        // The centre moves south by TOP_OFFSET at zoom 15, so latitude 30.000 centres on 29.999
        // and the marker shows just above the middle.
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat - TOP_OFFSET, lng), 15.0f));
        return true;
    }

    /**
     * Shows the profile image when the user has an image key. Otherwise it draws text from the
     * name, which must then be non-null, with a colour seeded by the full name.
     */
    @Override
    public void setUserInfo(SysUser sysUser) {
        String key = sysUser.imgurl;
        String name = sysUser.name;
        if (!TextUtils.isEmpty(key)) {
            presenter.qiniuService().loadImage(key, user_avatar);
        } else if (name.length() > 2) {
            // show the last two characters, coloured by the full name
            user_avatar.setTextAndColor(name.substring(name.length() - 2, name.length()), user_avatar.getColorBySeed(name));
        } else {
            // Names of two characters or fewer are shown whole, so "Al" stays "Al".
            user_avatar.setTextAndColor(name, user_avatar.getColorBySeed(name));
        }


    }

    @Override
    public void setCompanyName(String cn) {
        user_company.setText(cn);
    }

    /**
     * The map view is told of destroy, pause and resume so that its own lifecycle follows the
     * fragment's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }
}
