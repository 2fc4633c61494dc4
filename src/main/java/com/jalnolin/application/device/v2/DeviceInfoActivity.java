/*
 * Screen that shows one device's details, either as a single page or as three tabs. The static
 * skip helpers pack the device type, id, name, workspace, station id and optional view flags into
 * an Intent. onCreateImpl reads them back, builds a DeviceInfoComponent from a DeviceInfoModule,
 * and chooses the layout from the flags. The hosted fragments can reach that component through
 * deviceInfoComponent(). onCreateImpl dereferences mUserComponent, so it relies on
 * onUserComponentSetup having stored it first. Without a started user session, no content view is
 * set and the component stays null.
 */
package com.jalnolin.application.device.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.business.DeviceBusinessFragment;
import com.jalnolin.application.device.v2.properties.DevicePropertiesFragment;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataFragment;
import com.jalnolin.common.model.SelectGraphElement;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备详情
 */
public class DeviceInfoActivity extends BaseUserActivity {

    /**
     * Intent extra keys. SHOW_REALDATA and KEY_PROPERTIES are read as boolean flags, so either one
     * can be passed as the viewType argument of skipToDeviceInfoActivity.
     */
    public final static String STATION_ID = "station_id";
    public final static String KEY_DEV_ID = "dev_id";
    public final static String KEY_DEV_NAME = "dev_name";
    public final static String KEY_DEV_TYPE = "dev_type";
    public final static String WORKSPACE = "workspace";
    public final static String SHOW_REALDATA = "show_realdata";
    public final static String KEY_PROPERTIES= "show_properties";
    public final static String POINTS = "points";


    /**
     * Marked nullable because the single-page layout may lack these views. Only the tabbed branch
     * of onCreateImpl dereferences mViewPager and mTabLayout.
     */
    @Nullable
    @BindView(R.id.toolbar) Toolbar toolbar;
    @Nullable
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @Nullable
    @BindView(R.id.tab_layout) TabLayout mTabLayout;

    private UserComponent mUserComponent;
    /**
     * Stays null until onCreateImpl runs with a started session.
     */
    private DeviceInfoComponent mDeviceInfoComponent;


    /**
     * Loads the device on the io scheduler and delivers it on the main thread. A null result
     * starts nothing. No workspace, station id or view flag is added, so the target reads 0 for
     * both numbers and shows the tabbed layout.
     */
    public static void skipFromScanQr(Activity context, Observable<SysModelDevice> devObserable, int objtype){
        devObserable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysModelDevice>(DeviceInfoActivity.class) {
                    @Override
                    public void onNext(SysModelDevice devInfo) {
                        if (devInfo != null){
                            Intent intent = new Intent(context, DeviceInfoActivity.class);
                            intent.putExtra(KEY_DEV_TYPE, objtype);
                            intent.putExtra(KEY_DEV_ID, devInfo.id);
                            intent.putExtra(KEY_DEV_NAME, devInfo.name);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Missing extras default to 0. For example, the SelectGraphElement overload never sets
            // KEY_DEV_TYPE or KEY_DEV_ID, so that module gets type 0 and devId 0.
            int type = getIntent().getIntExtra(KEY_DEV_TYPE, 0);
            long devId = getIntent().getLongExtra(KEY_DEV_ID, 0);
            long stationId = getIntent().getLongExtra(STATION_ID, 0);
            int workspace = getIntent().getIntExtra(WORKSPACE, 0);
            mLogger.debug(String.format(Locale.US, "%s(%d, %d)", getClass().getName(), type, devId));
            mDeviceInfoComponent = mUserComponent.deviceInfoComponent(new DeviceInfoModule(type, devId, stationId, workspace));
            // SHOW_REALDATA is tested first, so if both flags are true the real-data page wins
            // over properties.
            if (getIntent().getBooleanExtra(SHOW_REALDATA, false)) {
                setContentView(R.layout.properties_fragment);
                // On recreation the fragment manager restores the earlier fragment into
                // contentView, and this check stops a second copy from being added.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
                if (fragment == null) {
                    fragment = Fragment.instantiate(getContext(), DeviceRealDataFragment.class.getName());
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentView);
                }
            } else if (getIntent().getBooleanExtra(KEY_PROPERTIES, false)) {
                setContentView(R.layout.properties_fragment);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
                if (fragment == null) {
                    fragment = Fragment.instantiate(getContext(), DevicePropertiesFragment.class.getName());
                    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentView);
                }
            } else {
                setContentView(R.layout.activity_device_info);
                mViewPager.setAdapter(new InternalPagerAdapter(getSupportFragmentManager()));
                // A limit of 3 with only three pages keeps every page alive instead of letting the
                // pager destroy distant ones.
                mViewPager.setOffscreenPageLimit(3);
                mTabLayout.setupWithViewPager(mViewPager);
            }

        }
    }

    /**
     * viewType is used as an extra key whose value is true. For example, passing SHOW_REALDATA
     * gives the single real-data page, while a null or empty viewType adds no flag and gives the
     * tabs.
     */
    public static void skipToDeviceInfoActivity(Context context, int devType, long devId, String devName, int workspace, long stationId, String viewType) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra(KEY_DEV_TYPE, devType);
        intent.putExtra(KEY_DEV_ID, devId);
        intent.putExtra(KEY_DEV_NAME, devName);
        intent.putExtra(WORKSPACE, workspace);
        intent.putExtra(STATION_ID, stationId);
        if (!TextUtils.isEmpty(viewType)) {
            intent.putExtra(viewType, true);
        }
        context.startActivity(intent);
    }

    /**
     * Always opens the real-data page and sets no device type or id, so the module receives 0 for
     * both. The points extra is added only when an element is given.
     */
    public static  void skipToDeviceInfoActivity(Context context, String devName, int workspace, long stationId, SelectGraphElement selectGraphElement) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra(KEY_DEV_NAME, devName);
        intent.putExtra(WORKSPACE, workspace);
        intent.putExtra(STATION_ID, stationId);
        intent.putExtra(SHOW_REALDATA, true);
        if (selectGraphElement != null) {
            intent.putExtra(POINTS, selectGraphElement);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Uses the device name extra as the title, which is null when the caller passed none.
            actionBar.setTitle(getIntent().getStringExtra(KEY_DEV_NAME));
        }
    }

    /**
     * Returns null before onCreateImpl has built the component, or when there was no started
     * session.
     */
    public DeviceInfoComponent deviceInfoComponent() {
        return mDeviceInfoComponent;
    }

    /**
     * Maps pages in a fixed order: 0 is properties, 1 is real data, 2 is business. getCount,
     * getItem and getPageTitle must agree, because a position past 2 yields a null fragment and an
     * empty title.
     */
    private class InternalPagerAdapter extends FragmentPagerAdapter {

        public InternalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = Fragment.instantiate(getContext(), DevicePropertiesFragment.class.getName());
                    break;
                case 1:
                    fragment = Fragment.instantiate(getContext(), DeviceRealDataFragment.class.getName());
                    break;
                case 2:
                    fragment = Fragment.instantiate(getContext(), DeviceBusinessFragment.class.getName());
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.title_fragment_device_properties);
                    break;
                case 1:
                    title = getString(R.string.title_fragment_device_data);
                    break;
                case 2:
                    title = getString(R.string.title_fragment_device_maint);
                    break;
            }
            return title;
        }
    }

    /**
     * Inside InternalPagerAdapter, `this` would be the adapter, so this helper supplies the
     * activity as the Context for Fragment.instantiate.
     */
    private Context getContext() {
        return this;
    }
}
