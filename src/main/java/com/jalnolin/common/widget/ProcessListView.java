/*
 * Shows a vertical timeline of task records in a full-height list. The view inflates a layout
 * holding the list and applies a background and an optional header read from XML attributes.
 * Builder collects the data, a click listener and the arrow flag; build then creates a
 * ProcessAdapter and passes it to setAdapter. The adapter's convert draws each row: the timeline
 * dot and connector lines chosen by position, the formatted time, a name that offers a call when a
 * phone is present, an optional arrow that forwards the row to the listener, and remark styling.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.TaskRecord;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.List;
import java.util.Locale;

public class ProcessListView extends FrameLayout{
    /**
     * The constructor uses this field right after binding, so the inflated fulllistview layout
     * must contain R.id.listView.
     */
    @Nullable
    @BindView(R.id.listView)
    FullListView listView;

    private ProcessAdapter adapter;
    /**
     * The header is inflated once, in the constructor, and stays null when the processHeader
     * attribute is not set.
     */
    private View headerView;
    public ProcessListView(@NonNull Context context) {
        this(context, null);
    }

    public ProcessListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessListView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout as a child, which must happen
        // before ButterKnife.bind looks up listView among the children.
        inflater.inflate(R.layout.fulllistview, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProcessListView, defStyleAttr, 0);
        listView.setBackground(typedArray.getDrawable(R.styleable.ProcessListView_processListBackground));
        // A resource id of 0 means the attribute was not given, so no header is inflated.
        int headerRes = typedArray.getResourceId(R.styleable.ProcessListView_processHeader, 0);
        headerView = headerRes != 0 ? inflater.inflate(headerRes, null, false) : null;
        // The typed array is recycled after the last read and must not be used again.
        typedArray.recycle();

    }

    public FullListView getListView() {
        return listView;
    }

    /**
     * The header is added before the adapter is set, which is the order ListView needs on older
     * platform versions.
     */
    public <T> void setAdapter(ProcessAdapter<T> adapter) {
        this.adapter = adapter;
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
        listView.setAdapter(adapter);
    }

    /**
     * adapter stays null until setAdapter has run, so call this only after build or setAdapter.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The setters take wildcard types and cast without a check, so the caller must pass data and a
     * listener of the same element type.
     */
    public static class Builder<T> {

        /**
         * build always passes this value to the adapter, so false is the effective default.
         */
        private boolean showArrowOrder = false;
        private OnClickWorkOrderListener<T> onClickWorkOrderListener;
        private List<T> data;
        private final Fragment activity;

        public Builder(Fragment activity) {
            this.activity = activity;
        }


        @SuppressWarnings("unchecked")
        public Builder<T> setOnClickWorkOrderListener(OnClickWorkOrderListener<?> onClickWorkOrderListener) {
            this.onClickWorkOrderListener = (OnClickWorkOrderListener<T>) onClickWorkOrderListener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> setData(List<?> data) {
            this.data = (List<T>) data;
            return this;
        }

        public Builder<T> setShowArrowOrder(boolean showArrowOrder) {
            this.showArrowOrder = showArrowOrder;
            return this;
        }

        /**
         * Each call creates a fresh adapter over the same data list and returns the builder, not
         * the view, so one builder can fill several views.
         */
        public Builder<T> build(ProcessListView processListView) {
            ProcessAdapter<T> procAadapter = new ProcessAdapter<>(activity, R.layout.item_log, data, showArrowOrder, onClickWorkOrderListener);
            processListView.setAdapter(procAadapter);
            return this;
        }

    }


    /**
     * Draws rows with the layout id given by Builder (item_log) and reads mDatas and mContext from
     * CommonAdapter.
     */
    public static class ProcessAdapter<T> extends CommonAdapter<T> {
        /**
         * The initial true is always overwritten by the constructor.
         */
        private boolean showArrowOrder = true;
        private final OnClickWorkOrderListener<T> onClickWorkOrderListener;
        private final Fragment activity;
        ProcessAdapter(Fragment activity, int layoutId, List<T> datas, boolean showArrowOrder, OnClickWorkOrderListener<T> onClickWorkOrderListener) {
            // getContext() on a fragment returns null when the fragment is not attached, so build
            // the adapter while it is attached.
            super(activity.getContext(), layoutId, datas);
            this.activity = activity;
            this.showArrowOrder = showArrowOrder;
            this.onClickWorkOrderListener = onClickWorkOrderListener;
        }


        @Override
        protected void convert(ViewHolder holder, T record, int position) {
            TaskRecord item = null;

            if(record instanceof TaskRecord){
                item = (TaskRecord) record;
            }

            // The last-row test comes before the first-row test. With three rows, position 0 shows
            // the top line, hides the bottom line and uses temp_circle. Position 1 shows both
            // lines with temp_circle2. Position 2 hides the top line, shows the bottom line and
            // uses temp_circle2. A single row matches size - 1 at position 0, so it gets
            // temp_circle with the last-row lines.
            if (position == mDatas.size() - 1) {
                if (mDatas.size() == 1) {
                    holder.setImageResource(R.id.status_iv, R.drawable.temp_circle);// instansce one
                } else {
                    holder.setImageResource(R.id.status_iv, R.drawable.temp_circle2); //last one
                }
                holder.setVisible(R.id.status_top, View.INVISIBLE);
                holder.setVisible(R.id.status_bottom, View.VISIBLE);
            } else if (position == 0) { //is first
                holder.setVisible(R.id.status_top, View.VISIBLE);
                holder.setVisible(R.id.status_bottom, View.INVISIBLE);
                holder.setImageResource(R.id.status_iv, R.drawable.temp_circle);
            } else {
                holder.setVisible(R.id.status_top, View.VISIBLE);
                holder.setImageResource(R.id.status_iv, R.drawable.temp_circle2);
                holder.setVisible(R.id.status_bottom, View.VISIBLE);
            }

            holder.setText(R.id.status_content, item.update_code_hidden);
            // update_date holds seconds as a string, so it is multiplied by 1000 to get
            // milliseconds: "1500000000" becomes 1500000000000. If parsing fails, both time views
            // are cleared.
            try {
                holder.setText(com.jalnolin.common.R.id.time, TimeUtils.formatPhotoDate(Long.valueOf(item.update_date) * 1000));
                holder.setText(R.id.hms, TimeUtils.formatDateToHms(Long.valueOf(item.update_date) * 1000));
            } catch (Exception ignore) {
                holder.setText(com.jalnolin.common.R.id.time, "");
                holder.setText(R.id.hms, "");
            }

            holder.setText(R.id.input_username, item.update_username);

            // A phone is treated as dialable only when it has more than two characters. The name
            // is then colored and made clickable.
            if (item.phone != null && item.phone.length() > 2) {
                holder.setTextColor(R.id.input_username, Color.parseColor("#303f9f"));
                // The anonymous listener below needs a final copy of the record.
                final TaskRecord finalItem = item;
                holder.setOnClickListener(R.id.input_username, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog shows the name and the phone. Only a true answer starts
                        // ACTION_CALL, which needs the call permission; on false nothing happens.
                        Rx.confirmationDialog(activity.getChildFragmentManager(), String.format(Locale.US,"%s : %s", finalItem.update_username, finalItem.phone),"取消","直接拨打？")
                                .subscribe(new SimpleSubscriber<Boolean>(getClass()){

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if(aBoolean){
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalItem.phone));
                                            activity.startActivity(intent);
                                        }
                                    }
                                });

                    }
                });
            } else {
                // Without a dialable phone the name gets the plain color, and no listener is set
                // here.
                holder.setTextColor(R.id.input_username, Color.parseColor("#091508"));
            }

            // The arrow shows only when work_order is positive and the flag is on. A tap passes
            // the original record, not the cast item, to the listener if one was set.
            if (item.work_order > 0&&showArrowOrder) {
                holder.setVisible(R.id.arrow_order, View.VISIBLE);
                holder.setOnClickListener(R.id.arrow_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickWorkOrderListener != null) {
                            onClickWorkOrderListener.onClickWorkOrder(record);
                        }
                    }
                });
            } else {
                holder.setVisible(R.id.arrow_order, View.GONE);
            }

            // Six known status strings get a red or gray badge in tv_finish. Any other remark is
            // shown in transfer_content, and tv_finish is emptied but left visible. The comparison
            // uses the trimmed remark, while the badge text shows it untrimmed.
            if (!TextUtils.isEmpty(item.remark)) {
                holder.setVisible(R.id.transfer_content, View.GONE);
                holder.setVisible(R.id.tv_finish, View.VISIBLE);
                holder.setText(R.id.tv_finish, item.remark);

                // none_done, not_relieve and not_eliminate get red styling; their counterparts
                // alreday_done, alreday_relieve and alreday_eliminate get gray.
                if (mContext.getString(R.string.none_done).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_finish_red));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_red);
                } else if (mContext.getString(R.string.alreday_done).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_not_finish_gray));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_gray);
                } else if (mContext.getString(R.string.not_relieve).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_finish_red));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_red);
                } else if (mContext.getString(R.string.alreday_relieve).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_not_finish_gray));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_gray);
                } else if (mContext.getString(R.string.not_eliminate).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_finish_red));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_red);
                } else if (mContext.getString(R.string.alreday_eliminate).equals(item.remark.trim())) {
                    holder.setTextColor(R.id.tv_finish, ContextCompat.getColor(mContext, R.color.status_not_finish_gray));
                    holder.setBackgroundRes(R.id.tv_finish, R.drawable.bg_buttom_border_gray);
                } else {
                    holder.setText(R.id.tv_finish, "");
                    holder.setText(R.id.transfer_content, item.remark);
                    holder.setVisible(R.id.transfer_content, View.VISIBLE);
                }
            } else {
                // A null or empty remark hides both remark views.
                holder.setVisible(R.id.tv_finish, View.GONE);
                holder.setVisible(R.id.transfer_content, View.GONE);
            }

        }
    }

    /**
     * The callback receives the row's record exactly as it was passed to the adapter.
     */
    public interface OnClickWorkOrderListener<T> {
        public void onClickWorkOrder(T record);
    }


}
