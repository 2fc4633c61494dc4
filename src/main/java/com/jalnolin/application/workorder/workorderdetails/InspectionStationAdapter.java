/*
 * Binds inspection station records to list rows. Each row shows a 1-based number and the station
 * name. Once finishStatus is set, a row also shows its status text, looked up in the data
 * dictionary, and the clickable flag decides whether tapping it opens the record details screen
 * for a result delivered to the owning fragment. The setters are chainable and only affect rows
 * bound after they are called, since none of them refreshes the list. setDataDictRepository must
 * be called before any row is bound with finishStatus true, because convert reads the repository
 * directly.
 */
package com.jalnolin.application.workorder.workorderdetails;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionStationRecordEx;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.List;

public class InspectionStationAdapter extends CommonAdapter<InspectionStationRecordEx> {

    /**
     * Dictionary category used to turn a record's status code into display text.
     */
    public static final String BIZ_WORK_ORDER_STATUS = "biz_inspection_station_status";
    private boolean hasChange = false;
    private List<DialogItem> statusList;
    private boolean finishStatus = false;
    private boolean clickable = false;
    private WorkOrder workOrder;
    private final Fragment fragment;
    private boolean edit;
    private boolean start = false;
    private DataDictRepository mDataDictRepository;

    /**
     * The fragment supplies the Context for the base adapter and is also the target of
     * startActivityForResult, so results come back to the fragment, not the activity.
     */
    public InspectionStationAdapter(Fragment context, int layoutId, List<InspectionStationRecordEx> datas) {
        super(context.getContext(), layoutId, datas);
        this.fragment = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final InspectionStationRecordEx item, int position) {
        // Adds 1 so the first row reads "1" rather than "0".
        viewHolder.setText(R.id.tv_number, String.valueOf(position + 1));
        viewHolder.setText(R.id.tv_station_name, item.station_name);
        // Rows are recycled. Clearing the listener first stops a row reused from a clickable item
        // from keeping that item's click handler.
        viewHolder.setOnClickListener(R.id.line_root, null);
        if (finishStatus) {
            viewHolder.setVisible(R.id.tv_status, View.VISIBLE);
            viewHolder.setText(R.id.tv_status, mDataDictRepository.displayValue(BIZ_WORK_ORDER_STATUS, item.status));

            // clickable only has an effect when finishStatus is true. Without finishStatus the row
            // stays non-clickable whatever clickable says.
            if (clickable) {
                viewHolder.setVisible(R.id.iv_arrow_right, View.VISIBLE);
                viewHolder.setOnClickListener(R.id.line_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras are read when the row is tapped, so edit, start and workOrder
                        // carry their values at tap time, not at bind time.
                        Intent intent = new Intent(mContext, InspectionStationRecordDetailsActivity.class);
                        intent.putExtra("record_id", item.record_id);
                        // With no work order set, the handling team and user extras are left out
                        // and the details screen receives only the record id and the two flags.
                        if (workOrder != null) {
                            intent.putExtra("proc_team", workOrder.proc_team);
                            intent.putExtra("proc_teamname", workOrder.proc_teamname);
                            intent.putExtra("proc_user", workOrder.proc_user);
                            intent.putExtra("proc_username", workOrder.proc_username);
                        }
                        intent.putExtra("is_edit", edit);
                        intent.putExtra("start", start);
                        // The result returns through the fragment's onActivityResult with this
                        // request code.
                        fragment.startActivityForResult(intent, RequestCodes.REQUEST_CODE_INSPECTION_STATION_RECORD);
                    }
                });
            } else {
                viewHolder.setVisible(R.id.iv_arrow_right, View.INVISIBLE);
            }
        } else {
            viewHolder.setVisible(R.id.tv_status, View.INVISIBLE);
            viewHolder.setVisible(R.id.iv_arrow_right, View.INVISIBLE);
        }
    }

    /**
     * Returns the adapter itself so setters can be chained.
     */
    public InspectionStationAdapter setFinishStatus(boolean finish) {
        finishStatus = finish;

        return this;
    }

    public void setDataDictRepository(DataDictRepository dataDictRepository) {
        this.mDataDictRepository = dataDictRepository;
    }

    public InspectionStationAdapter setClickStatusable(boolean clickable) {
        this.clickable = clickable;

        return this;
    }

    public boolean isHasChange() {
        return hasChange;
    }

    public InspectionStationAdapter setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;

        return this;
    }

    public InspectionStationAdapter setEdit(boolean edit) {
        this.edit = edit;

        return this;
    }

    public InspectionStationAdapter setStart(boolean start) {
        this.start = start;

        return this;
    }
}
