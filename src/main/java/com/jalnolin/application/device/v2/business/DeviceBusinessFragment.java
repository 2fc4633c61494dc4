/*
 * Mosby loading/content/error fragment whose content is one TextView. It asks its presenter to
 * load once the view exists, and the presenter answers through setData with showContent, or
 * through showError. A tap starts the maintenance screen with a copy of the host activity's
 * extras.
 */
package com.jalnolin.application.device.v2.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceActivity;
import com.jalnolin.common.model.DevMaintLog;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

/**
 * 业务记录: the device's maintenance record count; a tap opens its maintenance records.
 */
public class DeviceBusinessFragment extends MvpLceFragment<TextView, List<DevMaintLog>, DeviceBusinessView, DeviceBusinessPresenter>
        implements DeviceBusinessView {

    private DeviceBusinessComponent mComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before createPresenter reads mComponent; the cast throws ClassCastException if
        // the host is not a DeviceInfoActivity.
        mComponent = ((DeviceInfoActivity) getActivity()).deviceInfoComponent().deviceMaintenanceComponent();
        return inflater.inflate(R.layout.fragment_device_business, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Keep this first: the superclass sets up contentView, which the listener and loadData
        // below rely on.
        super.onViewCreated(view, savedInstanceState);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DeviceMaintenanceActivity.class);
                // Copies every extra of the host intent, so the device id, type and station keys
                // the maintenance activity reads are passed along.
                intent.putExtras(getActivity().getIntent());
                startActivity(intent);
            }
        });
        loadData(false);
    }

    @Override
    public DeviceBusinessPresenter createPresenter() {
        return mComponent.presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(List<DevMaintLog> data) {
        // Only the list size is used: three entries fill the string's placeholder with 3.
        contentView.setText(getString(R.string.device_maint_records, data.size()));
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; the presenter always shows the plain loading state.
        presenter.loadData();
    }
}
