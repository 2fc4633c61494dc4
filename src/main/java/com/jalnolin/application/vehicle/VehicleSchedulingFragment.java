/*
 * Shows a list of vehicles with a count, following Mosby's load-content-error pattern. After the
 * view is created it sets up a vertical RecyclerView, then asks the presenter for the vehicle
 * list; the presenter delivers results through setData, which swaps in the new list and refreshes
 * the adapter. The inner adapter reads the fragment's vehicles field directly, so that field is
 * the shared state between setData and row binding. Tapping a row opens the track screen for that
 * vehicle.
 */
package com.jalnolin.application.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.common.model.Vehicle;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆调度
 */
public class VehicleSchedulingFragment extends MvpLceFragment<RecyclerView, List<Vehicle>, VehicleSchedulingView, VehicleSchedulingPresenter> implements VehicleSchedulingView {
    /**
     * May be absent from the layout, in which case ButterKnife leaves it null.
     */
    @Nullable
    @BindView(R.id.tv_count)
    TextView tvCount;
    private RecycleLinearAdapter linearAdapter;
    /**
     * Read by the adapter on every bind; setData replaces the reference rather than copying into
     * it, so the adapter shows whatever list the presenter last passed.
     */
    List<Vehicle> vehicles = new ArrayList<>();

    public VehicleSchedulingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The super call must come first, because Mosby sets contentView there, and the lines
        // below dereference it.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentView.setLayoutManager(layoutManager);
        linearAdapter = new RecycleLinearAdapter();
        contentView.setAdapter(linearAdapter);
        // Loading starts as soon as the view exists, so the first results can arrive before the
        // user acts.
        loadData(false);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public VehicleSchedulingPresenter createPresenter() {
        // The host activity must be a VehicleSchedulingActivity, otherwise this cast throws; the
        // presenter comes from that activity's component.
        return ((VehicleSchedulingActivity) getActivity()).getSchedulingComponent().vehicleSchedulingPresenter();
    }


    @Override
    public void setData(List<Vehicle> data) {
        // A null result is ignored, leaving the previous list and count on screen.
        if (data != null) {
            tvCount.setText(String.valueOf(data.size()));
            // Assigning before notifyDataSetChanged matters: the adapter's count and rows come
            // from this field, so notifying first would redraw the old list.
            vehicles = data;
            linearAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used; every load asks the presenter for the full list in the same
        // way.
        presenter.getVehicleList();

    }

    public static VehicleSchedulingFragment newInstance() {
        return new VehicleSchedulingFragment();
    }

    class RecycleLinearAdapter extends RecyclerView.Adapter<RecycleLinearAdapter.LinearHolder> {


        @Override
        public RecycleLinearAdapter.LinearHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(VehicleSchedulingFragment.this.getContext()).inflate(R.layout.item_vehivle, parent, false);
            return new LinearHolder(view);
        }

        @Override
        public void onBindViewHolder(RecycleLinearAdapter.LinearHolder holder, int position) {
            // final so the click listener below captures the vehicle of this row, not whatever
            // list position the holder is rebound to later.
            final Vehicle bean = vehicles.get(position);
            holder.licensen_num.setText(bean.licensenumber);
            holder.driver.setText(bean.driver);
            holder.tel.setText(bean.communication);
            // The phone line is hidden when the number is null or empty, and it is shown again
            // otherwise because recycled holders may carry the GONE state from an earlier row.
            if (TextUtils.isEmpty(bean.communication)) {
                holder.tel.setVisibility(View.GONE);
            } else {
                holder.tel.setVisibility(View.VISIBLE);
            }
            // Status 1 and 2 show their labels unselected; any other value, for example 0 or 3,
            // shows the off-line label with the view selected, which lets a selector drawable or
            // color style it differently.
            if (bean.status == 1) {//1 待命 2 修理中 其余 离线
                holder.status.setSelected(false);
                holder.status.setText(R.string.stand_by);
            } else if (bean.status == 2) {
                holder.status.setSelected(false);
                holder.status.setText(R.string.repairing);

            } else {
                holder.status.setText(R.string.off_line);
                holder.status.setSelected(true);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), VehicleTrackActivity.class);
                    // The whole Vehicle is passed as the "vehicle" extra, which compiles only
                    // because Vehicle fits one of Intent's Serializable or Parcelable putExtra
                    // overloads; the track screen must read it back under the same key.
                    intent.putExtra("vehicle",bean);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Follows the current vehicles field, so an empty list shows no rows.
            return vehicles.size();
        }

        /**
         * Caches the four row views once per holder so binding does not search the row layout
         * again.
         */
        class LinearHolder extends RecyclerView.ViewHolder {
            TextView licensen_num;
            TextView driver;
            TextView tel;
            TextView status;

            LinearHolder(View itemView) {
                super(itemView);
                licensen_num = (TextView) itemView.findViewById(R.id.licensen_num);
                driver = (TextView) itemView.findViewById(R.id.driver);
                tel = (TextView) itemView.findViewById(R.id.tel);
                status = (TextView) itemView.findViewById(R.id.status);
            }
        }
    }
}
