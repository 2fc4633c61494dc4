/*
 * Shows a device's real-time data points in a RecyclerView inside a swipe-refresh content view,
 * with loading, content and error states driven by the presenter. onCreateView takes the injection
 * component from the host DeviceInfoActivity, onViewCreated binds the views, installs the adapter
 * and starts the first load, and the presenter pushes rows back through setData. Rows are either
 * group headers or data points. Analog and computed points open history charts, and digital points
 * show on/off dots plus, when allowed, a password-confirmed remote-control dialog. The swipe
 * gesture asks to send a data-acceleration command instead of reloading.
 */
package com.jalnolin.application.device.v2.realdata;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartActivity;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.model.SelectGraphElement;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class DeviceRealDataFragment extends MvpLceFragment<SwipeRefreshLayout, List<DeviceRealDataItem>,
        DeviceRealDataView, DeviceRealDataPresenter> implements DeviceRealDataView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read by createPresenter, so it must be assigned before the presenter
     * is requested.
     */
    DeviceRealDataComponent mDeviceRealDataComponent;
    public static final Logger mLogger = Logger.getLogger(DeviceRealDataFragment.class);
    // 设备运行状态 ON开启 CLOSE关闭
    public static final int EQUIPMENT_STATE_ON = 0x00;
    /**
     * A digital point's value is parsed as a float and compared with these two codes: 0 gets a
     * green dot and 1 a red dot. In remoteControlSure, 0 offers turning the device off, and
     * anything else offers turning it on.
     */
    public static final int EQUIPMENT_STATE_CLOSE = 0x01;

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The host activity must be a DeviceInfoActivity; any other host makes this cast throw
        // ClassCastException.
        mDeviceRealDataComponent = ((DeviceInfoActivity) getActivity()).deviceInfoComponent().deviceRealDataComponent();
        return inflater.inflate(R.layout.fragment_device_real_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before mRecyclerView is used on the next lines.
        ButterKnife.bind(this, view);
        // contentView is the SwipeRefreshLayout given as the LCE content type, so swipes go to
        // onRefresh.
        contentView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayout.VERTICAL));
        mRecyclerView.setAdapter(new DeviceRealDataAdapter());
        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView);
        // The initial load is not pull-to-refresh, so the base LCE handling can show its loading
        // state rather than the swipe spinner.
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The message shown is the throwable's own localized message, whatever the pullToRefresh
        // flag.
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public DeviceRealDataPresenter createPresenter() {
        return mDeviceRealDataComponent.presenter();
    }

    @Override
    public void setData(List<DeviceRealDataItem> data) {
        // Whether swiping is allowed is re-read from the presenter on every data delivery.
        setCanRefresh(presenter.getCanRefresh());
        DeviceRealDataAdapter adapter = (DeviceRealDataAdapter) mRecyclerView.getAdapter();
        adapter.setData(data);
        // The whole list is rebound each time, because setData replaces the list rather than
        // diffing it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onRefresh() {
        // Swiping does not reload. It asks for confirmation and sends the acceleration command
        // only if the user answers true.
        Rx.confirmationDialog(getChildFragmentManager(), "确认发送数据加速指令？")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            presenter.postAddSpeed();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // This runs right after subscribing, before the dialog is answered, so the spinner stops
        // as soon as the swipe ends.
        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // Both the error path and the content path stop the swipe spinner, whichever way a request
        // ends.
        contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
    }

    @Override
    public void dialog(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setHideFresh(boolean b) {
        // The flag is ignored, and every call stops the spinner.
        contentView.setRefreshing(false);
    }

    @Override
    public Context getContent() {
        return getContext();
    }

    @Override
    public List<Long> pointsByType(int anaPoint) {
        // Returns null when the activity intent has no "points" extra or anything throws.
        // Otherwise it returns the rdpid values, as Longs, of the points whose rdptype equals
        // anaPoint. For example, points of types 500, 501 and 500 asked for 500 give two ids.
        List<Long> rdpIds = new ArrayList<>();
        try {
            SelectGraphElement graphPoints = (SelectGraphElement) getActivity().getIntent().getSerializableExtra("points");
            if (graphPoints == null){
                rdpIds = null;
            }else if (graphPoints != null && graphPoints.points.size()>0){
                for (SelectGraphElement.GraphElementPoint point : graphPoints.points){
                    if (point.rdptype==anaPoint){
                        rdpIds.add(Long.valueOf(point.rdpid));
                    }
                }
            }
            return rdpIds;
        }catch (Exception e){
            mLogger.error(e.getMessage());
            return null;
        }
    }

    public void setCanRefresh(Boolean canRefresh) {
        // Disabling the SwipeRefreshLayout blocks the swipe gesture entirely.
        contentView.setEnabled(canRefresh);
    }

    @Override
    public void onDestroy() {
        // Outstanding presenter subscriptions are cancelled before the base teardown runs.
        presenter.cancleSubscribe();
        super.onDestroy();
    }

    /**
     * Binds DeviceRealDataItem rows. Group rows get the generic group layout and only a title, and
     * data rows also get a value, an optional id and behaviour chosen by itemType.
     */
    private class DeviceRealDataAdapter extends RecyclerView.Adapter<VHolder> {

        private List<DeviceRealDataItem> mData;

        /**
         * A single builder field is overwritten on each bind, and each holder keeps the
         * SpannableStringBuilder it was given.
         */
        SpannableStringBuilder sp;
        /**
         * One colour span instance is shared by every bind; it is applied to a fresh builder each
         * time.
         */
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));

        final int VIEW_TYPE_DATA_ITEM = 0;
        final int VIEW_TYPE_DATA_GROUP = 1;

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type from getItemViewType decides which layout is inflated.
            View view = LayoutInflater.from(getContext()).inflate(
                    viewType == VIEW_TYPE_DATA_ITEM ? R.layout.device_item_realdata : R.layout.generic_group_item_view,
                    parent, false);
            return new VHolder(view);
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {
            final DeviceRealDataItem item = mData.get(position);
            // A missing stamp leaves only the title; otherwise the stamp is appended after a
            // space.
            String stamp = item.stamp == null ? item.title : item.title + " " + item.stamp;
            this.sp = new SpannableStringBuilder(stamp);
            // When there is a stamp, the last 17 characters get the accent colour and 10dp text.
            // For example, a title of "Temp" with a 19-character stamp gives length 24, so the
            // spans cover 7 to 24. Shorter strings get no styling.
            if (item.stamp != null && stamp != null && stamp.length() >= 17) {
                this.sp.setSpan(redSpan, stamp.length() - 17, stamp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(10, true), stamp.length() - 17, stamp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mTextView1.setText(this.sp);
            // Holders are recycled, so drawables left by a previous digital-point bind are cleared
            // before anything else is set.
            holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (item.type == DeviceRealDataItem.Type.TYPE_DATA_ITEM) {
                // 设置id显示和隐藏的
                if (item.id <= 0 || !presenter.getShowTimeStap())
                    holder.mTvDeviceId.setVisibility(View.GONE);
                else {
                    // The id label is shown only for positive ids when the presenter's
                    // getShowTimeStap is true.
                    holder.mTvDeviceId.setText(String.format("ID:%d",item.id));
                    holder.mTvDeviceId.setVisibility(View.VISIBLE);
                }

                switch (item.itemType) {
                    // Analog point: the arrow is shown and the formatted value with its unit is
                    // displayed. A tap opens the line-chart history.
                    case 500:
                        // 模拟量
                        holder.mImageView.setVisibility(View.VISIBLE);
                        holder.mTextView2.setText(item.text());
                        // RxView.clicks installs a click listener on the row view for this item
                        // each time it is bound.
                        RxView.clicks(holder.itemView)
                                .subscribe(new SimpleSubscriber<Void>(mLogger) {
                                    @Override
                                    public void onNext(Void aVoid) {
                                        // The presenter receives the item's display_rate, sfreq,
                                        // the host activity, the chart activity class, type code
                                        // 500 and the point id.
                                        presenter.toActivity(item.display_rate,item.sfreq, getActivity(), HistoryLineChartActivity.class, (short) 500, item.id);
                                    }
                                });
                        break;
                    case 501:

                        holder.mTextView2.setText("");
                        // 数字量
                        // value为1时，显示关闭，value为0时，显示开启
                        if (item.value == null) item.value = String.valueOf(0);
                        mLogger.debug(item.value);
                        try {
                            // Direct control needs a realData that reports support. That flag also
                            // decides whether the remote-control icon sits on the left of the
                            // text.
                            boolean isSupportDirectControl = item.realData != null && item.realData.isSupportDirectControl;
                            // Values other than exactly 0 or 1 parse fine but leave no dot, since
                            // the drawables were cleared above.
                            if (Float.parseFloat(item.value) == EQUIPMENT_STATE_ON) {
                                holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(isSupportDirectControl ? ContextCompat.getDrawable(getContext(), R.drawable.ic_remote_control) : null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_green), null);
                            } else if (Float.parseFloat(item.value) == EQUIPMENT_STATE_CLOSE) {
                                holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(isSupportDirectControl ? ContextCompat.getDrawable(getContext(), R.drawable.ic_remote_control) : null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
                            }
                            // 点击事件
                            if (presenter.remoteControl&&isSupportDirectControl) {
                                holder.itemView.setClickable(true);
                                RxView.clicks(holder.itemView)
                                        .subscribe(new SimpleSubscriber<Void>(mLogger) {
                                            @Override
                                            public void onNext(Void aVoid) {
                                                // The value is re-parsed at tap time and truncated
                                                // to int before it is passed as the current state.
                                                remoteControlSure(item.realData, (int) Float.parseFloat(item.value));
                                            }
                                        });
                            } else {
                                holder.itemView.setClickable(false);
                            }

                        } catch (NumberFormatException e){
                            holder.itemView.setClickable(false);
                            holder.mTextView2.setText(item.value);
                        }
                        // Digital points never show the arrow, since they have no history chart.
                        holder.mImageView.setVisibility(View.GONE);
                        break;
                    // Computed point: shown like an analog point, but a tap opens the bar-chart
                    // history with type code 502.
                    case 502:
                        // 计算量
                        holder.mTextView2.setText(item.text());
                        holder.mImageView.setVisibility(View.VISIBLE);
                        RxView.clicks(holder.itemView)
                                .subscribe(new SimpleSubscriber<Void>(mLogger) {
                                    @Override
                                    public void onNext(Void aVoid) {
                                        presenter.toActivity(item.display_rate,item.sfreq,getActivity(), HistoryBarChartActivity.class, (short) 502, item.id);
                                    }
                                });
                        break;
                    // Other itemType codes keep only the title, the id label and the cleared
                    // drawables, with no value text or tap handling.
                    default:
                        break;
                }
            }
        }

        /**
         * 远程遥控的确认框
         */

        private void remoteControlSure(final RealData realData, final int value) {
            // Builds the confirmation view from the current state: current is "on", action is
            // "turn off" and result is "off" for value 0, and the reverse for any other value.
            View mView = View.inflate(getContext(), R.layout.dialog_remote_control_confirm, null);
            final EditText etPwd = (EditText) mView.findViewById(R.id.et_pwd);
            TextView tvCurrent = (TextView) mView.findViewById(R.id.tv_current);
            TextView tvFinish = (TextView) mView.findViewById(R.id.tv_finish);
            TextView tvWork = (TextView) mView.findViewById(R.id.tv_work);

            if (value == EQUIPMENT_STATE_ON) {
                tvCurrent.setText(R.string.on);
                tvWork.setText(R.string.turn_off);
                tvFinish.setText(R.string.off);
            } else {
                tvCurrent.setText(R.string.off);
                tvWork.setText(R.string.turn_on);
                tvFinish.setText(R.string.on);
            }

            new AlertDialog.Builder(getContext())
                    .setView(mView)
                    .setTitle(R.string.remote_control)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The empty check looks at the raw text, so a password of only spaces
                            // passes and is trimmed to an empty string before hashing.
                            if (TextUtils.isEmpty(etPwd.getText())) {
                                Toast.makeText(getContext(), R.string.yk_password_empty, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                // Only the MD5 hash of the trimmed password is passed to the
                                // presenter.
                                String pwd = MD5.getMD5(etPwd.getText().toString().trim());
                                presenter
                                        .remoteControlResult(pwd, realData, value)
                                        .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                                            @Override
                                            public void onNext(CommonResponse success) {
                                                // The toast shows the success string on success,
                                                // otherwise the server's msg, or the generic failure
                                                // string when msg is null.
                                                Toast.makeText(getContext(), success.success ? getString(R.string.yk_success) :
                                                        success.msg == null ? getString(R.string.yk_faild) :
                                                                success.msg, Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                // If showing the error toast throws, the exception
                                                // is logged at debug level instead of being
                                                // propagated.
                                                try {
                                                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                } catch (Exception eer) {
                                                    mLogger.debug(eer);
                                                }
                                            }
                                        });
                            }
                        }
                    })
                    .show();
        }

        @Override
        public int getItemViewType(int position) {
            DeviceRealDataItem item = mData.get(position);
            // Only TYPE_DATA_GROUP maps to the group layout; every other type uses the data-item
            // layout.
            return item.type == DeviceRealDataItem.Type.TYPE_DATA_GROUP ? VIEW_TYPE_DATA_GROUP : VIEW_TYPE_DATA_ITEM;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter is safe before the first setData call.
            return mData == null ? 0 : mData.size();
        }

        public void setData(List<DeviceRealDataItem> data) {
            mData = data;
        }
    }

    /**
     * Holds the four optional row views. Group and data layouts share this holder, so any view
     * missing from a layout stays null.
     */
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

        @Nullable
        @BindView(R.id.tv_device_id)
        TextView mTvDeviceId;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow starts hidden, and only analog and computed binds show it again.
            mImageView.setVisibility(View.GONE);
        }
    }
}
