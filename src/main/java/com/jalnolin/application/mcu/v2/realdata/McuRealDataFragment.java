/*
 * Shows a scrollable list of real-data rows inside a SwipeRefreshLayout, using the Mosby
 * load-content-error flow. The fragment takes its presenter from the host activity's component,
 * asks it to load, and receives rows through setData, which passes them to the inner adapter. Each
 * row is bound by its numeric itemType. Chart rows open history screens. On/off rows show a state
 * dot and, when allowed, open a password-protected remote-control dialog. The swipe gesture does
 * not reload the list; it asks for confirmation to send a speed-up command instead.
 */
package com.jalnolin.application.mcu.v2.realdata;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartActivity;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.application.mcu.v2.McuInfoActivity;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class McuRealDataFragment extends MvpLceFragment<SwipeRefreshLayout, List<McuRealDataItem>, McuRealDataView, McuRealDataPresenter> implements McuRealDataView, SwipeRefreshLayout.OnRefreshListener {

    public static final Logger mLogger = Logger.getLogger(McuRealDataFragment.class);
    /**
     * These constants are compared with the parsed item.value in case 501 and with the int value
     * in remoteControlSure: 0 means on and 1 means off.
     */
    public static final Integer EQUIPMENT_STATE_ON = 0;
    public static final Integer EQUIPMENT_STATE_OFF = 1;

    /**
     * Assigned in onCreateView and read by createPresenter, so it must be set before the presenter
     * is created.
     */
    McuRealDataComponent mMcuRealDataComponent;

    /**
     * Bound by ButterKnife in onViewCreated and null until then.
     */
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be McuInfoActivity; any other host throws
        // ClassCastException here.
        McuInfoActivity activity = (McuInfoActivity) getActivity();
        mMcuRealDataComponent = activity.mcuInfoComponent().mcuRealDataComponent();
        return inflater.inflate(R.layout.fragment_mcu_real_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so that contentView is set and the presenter is attached before the
        // lines below use them.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        contentView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), 1));
        // The adapter starts empty; getItemCount returns 0 until setData delivers a list.
        mRecyclerView.setAdapter(new McuRealDataAdapter());
        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView);
        // Starts the first load as a normal load, not a pull-to-refresh.
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // This text is what the Mosby error view shows for a failed load.
        return e.getLocalizedMessage();
    }

    @NonNull
    @Override
    public McuRealDataPresenter createPresenter() {
        return mMcuRealDataComponent.presenter();
    }

    @Override
    public void setData(List<McuRealDataItem> data) {
        // The pull gesture is enabled or disabled again each time data arrives, following the
        // presenter's flag.
        setCanRefresh(presenter.getCanRefresh());
        McuRealDataAdapter adapter = (McuRealDataAdapter) mRecyclerView.getAdapter();
        adapter.setData(data);
        // The whole list is redrawn on every delivery; there is no diffing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onRefresh() {
        // Swiping does not reload the list. It shows a confirmation, and only a true answer makes
        // the presenter post the speed-up command.
        Rx.confirmationDialog(getChildFragmentManager(), "确认发送数据加速指令？")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            presenter.postAddSpeed();
                    }
                });
        // Runs right away, not after the dialog closes, so the spinner stops as soon as the prompt
        // appears.
        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // Stops the spinner when a load ends in error, just as showContent does on success.
        contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
    }

    @Override
    public void dialog(String s) {
        // Presenter messages are shown as short toasts.
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContent() {
        return getContext();
    }

    public void setCanRefresh(boolean canRefresh) {
        // Disabling the SwipeRefreshLayout turns off the pull gesture and so the speed-up prompt.
        contentView.setEnabled(canRefresh);
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's subscriptions before the fragment is torn down.
        presenter.cancleSubscribe();
        super.onDestroy();
    }

    /**
     * Holds the presenter's list by reference and picks one of two layouts for each row; binding
     * reads presenter flags (getShowTimeStap, remoteControl) at bind time, so a change shows only
     * after rows are rebound.
     */
    private class McuRealDataAdapter extends RecyclerView.Adapter<VHolder> {
        private List<McuRealDataItem> mData;
        /**
         * Rebuilt on each bind; it is only a scratch holder shared across binds.
         */
        private SpannableStringBuilder sp;
        final int VIEW_TYPE_DATA_ITEM = 0, VIEW_TYPE_DATA_GROUP = 1;
        /**
         * One span instance is reused for every row; it is created with the adapter, so getContext
         * must be non-null when the adapter is built in onViewCreated.
         */
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.colorAccent));

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Group rows use the generic group layout; every other type uses the data-item layout.
            View itemV = LayoutInflater.from(getContext()).inflate(viewType == VIEW_TYPE_DATA_ITEM ?
                            R.layout.device_item_realdata : R.layout.generic_group_item_view,
                    parent, false);
            return new VHolder(itemV);
        }

        @Override
        public void onBindViewHolder(final VHolder holder, int position) {

            final McuRealDataItem item = mData.get(position);
            // The stamp, when present, is appended after a space: title "Temp" with a null stamp
            // gives just "Temp".
            String gpsStr = item.stamp != null ? item.title + " " + item.stamp : item.title;

            sp = new SpannableStringBuilder(gpsStr);
            // The spans colour the last 17 characters with the accent colour and shrink them to
            // 10dp. If the text is shorter than 17 characters, setSpan throws and the empty catch
            // leaves the text unstyled.
            if (item.stamp != null) {
                try {
                    sp.setSpan(redSpan, gpsStr.length() - 17, gpsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(10, true), gpsStr.length() - 17, gpsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception exception) {

                }
            }
            holder.mTextView1.setText(sp);

            if (item.type == McuRealDataItem.Type.TYPE_DATA_ITEM) {
                // The ID line is shown only for positive device IDs while the presenter flag is
                // set; otherwise it is set to GONE so a recycled row does not keep an old ID.
                if (item.devId > 0 && presenter.getShowTimeStap()) {
                    holder.mTvDeviceId.setText(String.format("ID: %d", item.devId));
                    holder.mTvDeviceId.setVisibility(View.VISIBLE);
                } else
                    holder.mTvDeviceId.setVisibility(View.GONE);

                // itemType picks the behaviour: 500 opens a line chart, 501 shows on/off state,
                // and 502 opens a bar chart. Any other type gets only the title and ID handling
                // above.
                switch (item.itemType) {
                    case 500:
                        // Clears drawables that a recycled 501 row may have left behind.
                        holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        holder.mTextView2.setText(item.text());
                        holder.mImageView.setVisibility(View.VISIBLE);
                        // A tap opens the line-chart history through the presenter, passing sfreq,
                        // type 500 and devId.
                        RxView.clicks(holder.itemView).subscribe(new SimpleSubscriber<Void>(mLogger) {
                            @Override
                            public void onNext(Void aVoid) {
                                presenter.toActivity(item.sfreq, getActivity(),
                                        HistoryLineChartActivity.class, (short) 500,
                                        item.devId);
                            }
                        });
                        break;
                    case 501:
                        holder.mTextView2.setText("");
                        // A missing state defaults to on ("0") and is written back into the item.
                        if (item.value == null)
                            item.value = EQUIPMENT_STATE_ON.toString();
                        mLogger.debug(item.value);
                        try {
                            // The remote-control icon on the left appears only when realData says
                            // the device supports direct control.
                            boolean canRemoteControl = (item.realData != null && item.realData.isSupportDirectControl);
                            // The parsed float is compared with the unboxed Integer, so "0" or
                            // "0.0" means on and "1" means off; any other number leaves the
                            // drawables unchanged.
                            if (Float.parseFloat(item.value) == EQUIPMENT_STATE_ON) {
                                holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(
                                        canRemoteControl ? ContextCompat.getDrawable(getContext(), R.drawable.ic_remote_control) : null
                                        , null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_green), null);
                            } else if (Float.parseFloat(item.value) == EQUIPMENT_STATE_OFF) {
                                holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(
                                        canRemoteControl ? ContextCompat.getDrawable(getContext(), R.drawable.ic_remote_control) : null
                                        , null, ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_point_red), null);
                            }

                            // The row becomes tappable only when the presenter allows remote
                            // control and the device supports it.
                            if (presenter.remoteControl && canRemoteControl) {
                                holder.itemView.setClickable(true);
                                RxView.clicks(holder.itemView).subscribe(new SimpleSubscriber<Void>(mLogger) {
                                    @Override
                                    public void onNext(Void aVoid) {
                                        // Passes the current state, truncated to an int, for the
                                        // dialog to label.
                                        remoteControlSure(item.realData, (int) Float.parseFloat(item.value));
                                    }
                                });
                            } else {
                                holder.itemView.setClickable(false);
                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric value is shown as plain text and the row is not
                            // tappable.
                            holder.itemView.setClickable(false);
                            holder.mTextView2.setText(item.value);
                        }
                        holder.mImageView.setVisibility(View.GONE);
                        break;
                    case 502:
                        // Logs the device ID and value at error level on every bind of a 502 row.
                        mLogger.error("id==" + item.devId + "==value==" + item.value);
                        holder.mTextView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        holder.mTextView2.setText(item.text());
                        holder.mImageView.setVisibility(View.VISIBLE);

                        // A tap opens the bar-chart history through the presenter, passing sfreq,
                        // type 502 and devId.
                        RxView.clicks(holder.itemView).subscribe(new SimpleSubscriber<Void>(mLogger) {
                            @Override
                            public void onNext(Void aVoid) {
                                presenter.toActivity(item.sfreq, getActivity(),
                                        HistoryBarChartActivity.class,
                                        (short) 502, item.devId);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Builds the switch confirmation dialog. The three labels come from the current value: 0
         * gives on / turn off / off, and anything else gives off / turn on / on. Confirming with
         * an empty password only shows a toast. Otherwise the MD5 of the trimmed password is sent
         * with realData and value to presenter.remoteControlResult, and the result is shown as a
         * toast.
         */
        private void remoteControlSure(final RealData realData, final int value) {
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
                        public void onClick(final DialogInterface dialog, int which) {
                            // The dialog closes without sending anything when the password field
                            // is empty.
                            if (TextUtils.isEmpty(etPwd.getText())) {
                                Toast.makeText(getContext(), R.string.yk_password_empty, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                // Only the MD5 hash of the trimmed text goes to the presenter,
                                // never the typed text.
                                String pwd = MD5.getMD5(etPwd.getText().toString().trim());
                                presenter.remoteControlResult(pwd, realData, value)
                                        .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                                            @Override
                                            public void onNext(CommonResponse success) {
                                                // On success shows yk_success; on failure shows the
                                                // server's msg, or yk_faild when msg is null.
                                                Toast.makeText(getContext(), success.success ? getString(R.string.yk_success) : (success.msg == null ? getString(R.string.yk_faild) : success.msg), Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                // Shows the throwable's message after the base
                                                // subscriber has handled the error.
                                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });
                            }
                        }
                    }).show();
        }


        @Override
        public int getItemViewType(int position) {
            McuRealDataItem item = mData.get(position);
            // Only TYPE_DATA_GROUP items get the group layout; every other type is treated as a
            // data item.
            return item.type == McuRealDataItem.Type.TYPE_DATA_GROUP ?
                    VIEW_TYPE_DATA_GROUP : VIEW_TYPE_DATA_ITEM;
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData.
            return mData == null ? 0 : mData.size();
        }

        public void setData(List<McuRealDataItem> data) {
            // Keeps the caller's list without copying it; the caller must then notify the adapter,
            // as the fragment's setData does.
            mData = data;
        }
    }

    /**
     * Every field is optional, so a layout without one of these views leaves that field null.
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
            // The arrow starts hidden; only the chart rows (500 and 502) make it visible.
            mImageView.setVisibility(View.GONE);
        }
    }

}
