/*
 * Shows a station circuit's devices as a vertical list titled from the launching intent, which
 * also carries the devices as a parcelable list. onCreateImpl inflates the layout, then either
 * shows the error view for an absent or empty list or hands the list to the adapter. Each row
 * opens the device info screen for its device and passes along the station id that onCreateImpl
 * read.
 */
package com.jalnolin.application.station.v2.assets.circuit.devicelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.model.ParcelableDevice;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;

import java.util.ArrayList;

public class StationCircuitDeviceListActivity extends BaseUserActivity {

    /**
     * Intent extra keys the launcher must use: the action bar title, the device list and the
     * station id.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_DEVICES = "devices";
    public static final String STATION_ID = "station_id";

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.errorView)
    TextView mErrorView;

    private UserComponent mUserComponent;
    private long stationId;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session the screen is left without its layout.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_station_circuit_device_list);
        mRecyclerView.addItemDecoration(
                new SimpleLinearLayoutItemDecoration(this, LinearLayoutManager.VERTICAL));
        ArrayList<ParcelableDevice> devices = getIntent().getParcelableArrayListExtra(KEY_DEVICES);
        // A missing or empty list shows the error view and returns before the station id is read,
        // so stationId stays 0.
        if(devices == null || devices.size() == 0){
            mErrorView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return ;
        }
        // Defaults to 0 when the extra is absent; the value is later forwarded to the device info
        // screen.
        stationId = getIntent().getLongExtra(STATION_ID, 0);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(new DeviceListAdapter(devices));
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
            return;
        actionBar.setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra(KEY_TITLE);
        actionBar.setTitle(title);
    }
    /**
     * Adapter over the intent's device list; it holds the list given to it and renders each device
     * as a two-line text row.
     */
    private class DeviceListAdapter extends RecyclerView.Adapter<VHolder> {

        ArrayList<ParcelableDevice> mDevices;

        public DeviceListAdapter(ArrayList<ParcelableDevice> devices) {
            this.mDevices = devices;
        }

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StationCircuitDeviceListActivity.this).inflate(
                    R.layout.text_item_view, parent, false);
            return new VHolder(view);
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {
            final ParcelableDevice device = mDevices.get(position);
            holder.mTextView1.setText(device.name);
            // Rows are recycled, so the second line is cleared on every bind rather than keeping a
            // previous device's text.
            holder.mTextView2.setText("");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the device's type, id and name plus the station id to the device info
                    // screen under fixed string keys.
                    Intent intent = new Intent(StationCircuitDeviceListActivity.this, DeviceInfoActivity.class);
                    intent.putExtra("dev_type", device.type);
                    intent.putExtra("dev_id", device.id);
                    intent.putExtra("dev_name", device.name);
                    intent.putExtra("station_id",stationId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mDevices == null ? 0 : mDevices.size();
        }
    }

    class VHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(android.R.id.text1)
        TextView mTextView1;
        @Nullable
        @BindView(android.R.id.text2)
        TextView mTextView2;
        @Nullable
        @BindView(R.id.arrow)
        ImageView mImageView;

        /**
         * ButterKnife fills the three optional fields through the generated binding and leaves any
         * missing id null.
         */
        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
