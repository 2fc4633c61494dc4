/*
 * Shows a station's electrical test records as rows in a RecyclerView owned by TestRecordFragment.
 * setData copies the incoming list on the UI thread and refreshes the view. onBindViewHolder fills
 * each row with a date range and a document view and sets up two taps: the work-order code opens
 * that work order's details, and the whole row opens the test editor in CHECK mode. The editor
 * reports back to the fragment through its request code.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.widget.docview.DocView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    /**
     * This is the fragment's host activity, read once in the constructor. It serves as the Context
     * for inflation, document views and intents, and setData posts to the UI thread through it.
     */
    private final FragmentActivity mContent;
    private final TestRecordFragment activity;
    /**
     * Joins the start and end dates. Either side is empty when that date is unset.
     */
    private static String dateFormat = "%s 至 %s";
    private List<ElecTest> data = new ArrayList<>();
    private QiniuService mQiniuService;
    /**
     * This is the same Container object the fragment holds, so a station picked there later is
     * used by row taps made afterwards.
     */
    private Container mContainer;

    public RecordAdapter(TestRecordFragment activity, QiniuService qiniuService, Container container) {
        this.activity = activity;
        mContent = activity.getActivity();
        mQiniuService = qiniuService;
        mContainer = container;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContent, R.layout.item_electest_record, null);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        final ElecTest elecTest = data.get(position);

        String start_date = "";
        String end_date = "";
        // Dates are stored in seconds, and zero or below means unset, which leaves that side
        // blank. The long literal makes the product long, so 1500000000 seconds becomes
        // 1500000000000 ms without overflowing int.
        if (elecTest.start_date > 0) {
            start_date = TimeUtils.timeFormat(elecTest.start_date * 1000L, "yyyy.MM.dd");
        }
        if (elecTest.end_date > 0) {
            end_date = TimeUtils.timeFormat(elecTest.end_date * 1000L, "yyyy.MM.dd");
        }

        holder.tv_date.setText(String.format(Locale.US, dateFormat, start_date, end_date));
        DocView.setDoc(mContent, mQiniuService, elecTest.doc_name, elecTest.doc_url, holder.linear_layout_doc);

        holder.work_order_code.setText(elecTest.work_order_code);
        // Holders are recycled, so the else branch must clear a listener a previous record may
        // have left on this view. An empty code leaves the text unclickable.
        if (!elecTest.work_order_code.isEmpty()) {
            holder.work_order_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContent, WorkOrderDetatilsActivity.class);
                    intent.putExtra("id", elecTest.work_order);
                    intent.putExtra("task_type", 5);
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.work_order_code.setOnClickListener(null);
            holder.work_order_code.setClickable(false);
        }

        // Starting the editor through the fragment sends its result to
        // TestRecordFragment.onActivityResult. That handler reloads the list only when has_changed
        // is true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContent, EditElecTestActivity.class);
                intent.putExtra("view_mode", EditElecTestActivity.ViewMode.CHECK.getValue());
                if (mContainer.station != null) {
                    intent.putExtra("station", mContainer.station);
                }
                intent.putExtra("electest", elecTest);
                activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_ELECTEST_REPROT);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does nothing when the fragment or its activity is missing. Otherwise the list swap and
     * notifyDataSetChanged run together on the UI thread. The Gson round-trip builds a new list of
     * new ElecTest objects, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(final List<ElecTest> data) {
        if (this.activity != null && mContent != null) {
            mContent.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    RecordAdapter.this.data = gson.fromJson(gson.toJson(data),
                            new TypeToken<List<ElecTest>>() {
                            }.getType());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Finds a row's subviews once per inflated view so binding does not repeat the lookups.
     */
    class RecordHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final LinearLayout linear_layout_doc;
        private final LinearLayout linear_layout;
        private final TextView work_order_code;

        public RecordHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            linear_layout_doc = (LinearLayout) itemView.findViewById(R.id.linear_layout_doc);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.linear_layout);
            work_order_code = (TextView) itemView.findViewById(R.id.work_order_code);

            // The row is inflated with a null parent, so its XML layout params are not applied.
            // These params give linear_layout the full RecyclerView width and a wrapped height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            linear_layout.setLayoutParams(layoutParams);
        }
    }
}
