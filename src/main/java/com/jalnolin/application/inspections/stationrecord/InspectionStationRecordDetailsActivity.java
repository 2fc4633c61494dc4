/*
 * Screen that hosts the details of one inspection station record inside a single fragment. Static
 * builders create its Intent with a record id and flags for whether the record is local, editable
 * or changeable. Once the user session exists, onUserComponentSetup builds the screen's component
 * from the user component and exposes it so the hosted fragment can be injected. onCreateImpl then
 * sets the layout and adds the fragment only if none is already in the container.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.InspectionStationRecordItem;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class InspectionStationRecordDetailsActivity extends BaseUserActivity {

    /**
     * Intent extra keys shared with the screen's readers. The builders also use the literal keys
     * "record_id" and "is_edit".
     */
    public static final String DATE_ID = "date_id";
    public static final String ISLOCAL = "is_local";
    public static final String CAN_CHANGE = "CAN_CHANGE";

    @Nullable @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @Nullable @BindView(R.id.tool_bar) Toolbar toolbar;
    @Nullable @BindView(R.id.rootLayout) RelativeLayout rootLayout;

    private UserComponent userComponent;
    private InspectionStationRecordDetailsComponent component;

    /**
     * For a record item, the local flag is true only when multi_id is non-null and non-blank after
     * trimming: "abc" gives true, while "  " or null gives false. is_edit is always false here.
     */
    public static Intent getIntent(Context mContext, InspectionStationRecordItem record_item) {
        Intent intent =new Intent(mContext, InspectionStationRecordDetailsActivity.class);
        intent.putExtra("record_id", record_item.id);
        intent.putExtra(InspectionStationRecordDetailsActivity.DATE_ID, record_item.date_id);
        intent.putExtra(InspectionStationRecordDetailsActivity.ISLOCAL, record_item.multi_id != null && record_item.multi_id.trim().length() > 0);
        intent.putExtra("is_edit", false);
        return intent;
    }

    /**
     * An id on its own is treated as a local record that opens without editing.
     */
    public static Intent getIntent(Context mContext, long record_id) {
        Intent intent = new Intent(mContext, InspectionStationRecordDetailsActivity.class);
        intent.putExtra("record_id", record_id);
        intent.putExtra(InspectionStationRecordDetailsActivity.ISLOCAL, true);
        intent.putExtra("is_edit", false) ;
        return intent;
    }
    /**
     * Unlike the other builders, this one sets no "is_edit" extra and instead sets CAN_CHANGE to
     * false.
     */
    public static Intent getCantChangeIntent(Context mContext, long record_id) {
        Intent intent =new Intent(mContext, InspectionStationRecordDetailsActivity.class);
        intent.putExtra("record_id", record_id);
        intent.putExtra(InspectionStationRecordDetailsActivity.ISLOCAL, true);
        intent.putExtra(InspectionStationRecordDetailsActivity.CAN_CHANGE, false);
        return intent;
    }

    /**
     * Same as the id-only builder except that the record opens in edit mode.
     */
    public static Intent getPlanIntent(Context mContext, long record_id) {
        Intent intent =new Intent(mContext, InspectionStationRecordDetailsActivity.class);
        intent.putExtra("record_id", record_id);
        intent.putExtra(InspectionStationRecordDetailsActivity.ISLOCAL, true);
        intent.putExtra("is_edit", true) ;
        return intent;
    }


    /**
     * The screen-level component is created here from the user component, so getComponent returns
     * null until the session has been set up.
     */
    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.userComponent =  userComponent;
        this.component = userComponent.inspectionStationRecordDetailsComponent(new InspectionStationRecordDetailsModule());
    }

    /**
     * Lets the hosted fragment reach the user and screen components for its own injection.
     */
    public UserComponent getUserComponent() {
        return userComponent;
    }

    public InspectionStationRecordDetailsComponent getComponent() {
        return component;
    }


    @Override
    protected void onSetupActionBar() {
        toolbar.setTitle(R.string.inspection_station_record_details_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is only enabled when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    public RelativeLayout getRootLayout() {
        return rootLayout;
    }


    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session, the method returns before any layout or fragment is set up.
        if (!isUserSessionStarted()) {
            return;
        }

        setContentView(R.layout.activity_inspection_statoin_record_details);
        // After re-creation, the fragment manager restores the existing fragment into the
        // container; looking it up first prevents adding a second copy.
        Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
        if (mFragment == null) {
            mFragment = new InspectionRecordDetailsFragmentKt();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mFragment, R.id.contentView);
        }
    }
}
