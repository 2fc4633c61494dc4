/*
 * Drives the trouble work-order builder screen. It picks one of three setup strategies from the
 * launching intent and shows the troubles held in the shared container list. The user adds
 * troubles and vehicles through picker activities. The chosen strategy configures the views in
 * initView and later decides what loadData asks the presenter to fetch. Adding, deleting and
 * receiving results all change mContainer.troubleList, which the list adapter reads directly, so
 * each change is followed by notifyDataSetChanged and by a check on whether submit and save may be
 * enabled. Vehicle choices are stored on the work order as comma-joined id and name strings.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectActivity;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TroubleBuilderOrderFragment extends WorkOrderBuilderFragment<TroubleBuilderContainer, TroubleBuilderOrderView, TroubleBuilderOrderPresenter>
        implements TroubleBuilderOrderView {


    /**
     * Created in initviewTrouble and bound to mContainer.troubleList itself, so it must exist
     * before setChildData or a result handler calls notifyDataSetChanged.
     */
    private CommonAdapter<TroubleDisplay> troubleAdapter;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        // Edit mode picks a strategy from the stored task type, where 3 selects EditView. A new
        // order picks it from the create_mode extra, where 6 means seeded with a trouble and 7
        // means empty. viewControl is set only by these cases before initView is called on it.
        Intent intent = getActivity().getIntent();
        if (mEdit) {
            switch (mContainer.workOrder.task_type) {
                case 3:
                    viewControl = new EditView();
                    break;
            }
        } else {
            switch (intent.getIntExtra("create_mode", -1)) {
                case 6:
                    viewControl = new AddWithData();
                    break;
                case 7:
                    viewControl = new AddNoData();
                    break;
            }
        }
        viewControl.initView();
    }

    /**
     * Strategy chosen in onViewCreatedOrder; loadData delegates to it, so it must be set before
     * the first load.
     */
    FollowBuildStatus viewControl;

    interface FollowBuildStatus extends WorkOrderBuildStatus {

    }

    /**
     * Empty new order: submit starts disabled because the trouble list stays empty until the user
     * adds one.
     */
    private class AddNoData implements FollowBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tvSubmit.setEnabled(false);
            tv_delete.setVisibility(View.GONE);
            initviewTrouble();
        }

        @Override
        public void loadData() {
            // Passing null makes the presenter start with an empty trouble list.
            presenter.loadData(null);
        }
    }

    private class EditView implements FollowBuildStatus {

        @Override
        public void initView() {
            // Copies the records passed by the caller into the container list before the adapter
            // is built, so the first render already shows them; a missing extra leaves the list as
            // it is.
            @SuppressWarnings("unchecked")
            ArrayList<TroubleDisplay> troubleList = (ArrayList<TroubleDisplay>) getActivity().getIntent().getSerializableExtra("work_order_records");
            if (troubleList != null) {
                mContainer.troubleList.addAll(troubleList);
            }
            initviewTrouble();
        }

        @Override
        public void loadData() {
            // In edit mode only the option data for type 3 is requested, because the order itself
            // is already in the container.
            presenter.procOptions(3);
        }
    }

    private class AddWithData implements FollowBuildStatus {

        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            initviewTrouble();
        }

        @Override
        public void loadData() {
            // Hands the trouble from the order_data extra to the presenter, which clears the list
            // and seeds it with that trouble.
            presenter.loadData((TroubleDisplay) getActivity().getIntent()
                    .getSerializableExtra("order_data"));
        }
    }

    @Override
    public TroubleBuilderOrderPresenter createPresenter() {
        // The presenter comes from the hosting builder activity's component rather than being
        // created here.
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent().troubleBuilderOrderPresenter();
    }

    @Override
    protected void setChildData() {
        troubleAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();

    }

    @Override
    protected void onClickDisposeIdea() {
        disposeIdeaTrouble();
    }

    @Override
    protected void clickTeamWithEnable() {
        // Submit and save follow the list: both are enabled exactly when at least one trouble is
        // present.
        if (mContainer.troubleList.isEmpty()) {
            tvSubmit.setEnabled(false);
            tvSave.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
            tvSave.setEnabled(true);
        }
    }

    @Override
    protected boolean onClickSaveView() {
        // Returns true after showing a toast when there is nothing to save; otherwise returns
        // false.
        if (mContainer.troubleList.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_task_record_is_empty, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void addNewRecord() {
        Intent intent = new Intent(getActivity(), TroubleSelectActivity.class);
        // The picker is scoped to the station of the first trouble already chosen, or to -1 with a
        // fixed label when none is chosen yet.
        intent.putExtra("station", mContainer.troubleList != null && !mContainer.troubleList.isEmpty() ? mContainer.troubleList.get(0).station : -1L);
        intent.putExtra("station_name", mContainer.troubleList != null && !mContainer.troubleList.isEmpty() ? mContainer.troubleList.get(0).station_name : "全部");
        // Sends the ids already in the list so the picker knows them. Ids are narrowed to int, so
        // troubles 12 and 15 give the extra [12, 15].
        ArrayList<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mContainer.troubleList.size(); i++) {
            idList.add((int) mContainer.troubleList.get(i).id);
        }
        intent.putIntegerArrayListExtra("trouble_id_list", idList);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_SELECT);
    }

    @Optional
    @OnClick(R.id.tv_car)
    void clickCarView(View v) {
        Intent intent1 = new Intent(getContext(), VehiclePickerActivity.class);
        // Passes the ids parsed from the order's current vehicle string so the picker can mark
        // them.
        intent1.putExtra("HAS_LIST", presenter.getVehicleIdList());
        startActivityForResult(intent1, RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE);
    }


    private void initviewTrouble() {
        linear_layout_trouble.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.workorder_builder_event_trouble));
        tvAddDefect.setVisibility(View.VISIBLE);
        listDefectRecord.setEmptyView(tvEmptyView);
        // The adapter wraps the live container list, so removals in the delete handler show up
        // after notifyDataSetChanged.
        listDefectRecord.setAdapter(troubleAdapter = new CommonAdapter<TroubleDisplay>(getActivity(), R.layout.workorder_builder_item, mContainer.troubleList) {
            @Override
            protected void convert(ViewHolder holder, TroubleDisplay item, int position) {
                // The per-row delete control is hidden while editing an existing order and shown
                // when creating one.
                if (mEdit) {
                    holder.setVisible(R.id.event_detail, View.GONE);
                } else {
                    holder.setVisible(R.id.event_detail, View.VISIBLE);
                }
                holder.setVisible(R.id.defect_level, View.GONE);
                // find_date is in seconds and is scaled to milliseconds for formatting; for
                // example 60 becomes 60000.
                holder.setText(R.id.text2_time, TimeUtils.timeFormat(item.find_date * 1000L, "yyyy.MM.dd HH:mm:ss"));
                holder.setText(R.id.text3, item.contentText);

                // A tap on a row opens the trouble details. throttleFirst drops further taps
                // within two seconds, so repeated taps open a single screen.
                RxView.clicks(holder.getConvertView())
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {

                                Intent intent = new Intent(getContext(), TroubleDetailsActivity.class);
                                intent.putExtra("trouble_id", item.id);
                                startActivity(intent);
                            }
                        });
                holder.setOnClickListener(R.id.event_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the last remaining trouble also disables submit and save, since
                        // the order then has none. With entries still left, the buttons keep their
                        // state.
                        if (mContainer.troubleList.size() == 1) {
                            mContainer.troubleList.remove(item);
                            notifyDataSetChanged();
                            tvSubmit.setEnabled(false);
                            tvSave.setEnabled(false);
                        } else if (mContainer.troubleList.size() > 1) {
                            mContainer.troubleList.remove(item);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE) {
                @SuppressWarnings("unchecked")
                List<Vehicle> vehicleList = (List<Vehicle>) data.getSerializableExtra("vehicle_list_bean");
                // An empty or missing selection leaves the order's vehicles unchanged.
                if (vehicleList != null && !vehicleList.isEmpty()) {
                    // Builds comma-joined strings with no trailing comma. Vehicles with ids 4 and
                    // 9 and plates A1 and B2 give "4,9" and "A1,B2", the format getVehicleIdList
                    // later splits.
                    String cars = "";
                    String carsName = "";
                    for (int i = 0; i < vehicleList.size(); i++) {
                        if (i == vehicleList.size() - 1) {
                            cars += vehicleList.get(i).vehicle_id;
                            carsName += vehicleList.get(i).licensenumber;
                        } else {
                            cars += vehicleList.get(i).vehicle_id + ",";
                            carsName += vehicleList.get(i).licensenumber + ",";
                        }
                    }
                    mContainer.workOrder.vehicle = cars;
                    mContainer.workOrder.vehicle_name = carsName;
                    tv_car.setText(carsName);
                }
            } else if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_TROUBLE_SELECT) {
                //noinspection unchecked
                ArrayList<TroubleDisplay> bean = (ArrayList<TroubleDisplay>) data.getSerializableExtra("data");
                // Sorts only the newly picked troubles by find_date, largest first, then appends
                // them after the entries already in the list; existing entries are not re-sorted.
                Collections.sort(bean, new Comparator<TroubleDisplay>() {
                    @Override
                    public int compare(TroubleDisplay lhs, TroubleDisplay rhs) {
                        // newest find date first
                        long state = lhs.find_date;
                        long otherState = rhs.find_date;
                        return (int) (otherState - state);
                    }
                });
                mContainer.troubleList.addAll(bean);
                troubleAdapter.notifyDataSetChanged();
                // The buttons are enabled here only when the list is non-empty and both a handling
                // user and a team (proc_team above 0) are set; otherwise their state is left
                // unchanged.
                if (!mContainer.troubleList.isEmpty() && !TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                }

            }
        }
    }
}
