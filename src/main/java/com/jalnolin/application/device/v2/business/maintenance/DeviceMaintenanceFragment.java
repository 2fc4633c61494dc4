/*
 * Shows a device's maintenance log as a pull-to-refresh list, lets the user filter it by log type,
 * and starts the flow for adding a new entry. The host activity supplies the component that
 * creates the presenter; the presenter loads logs, all or by type, and hands them back through
 * setData, which swaps the list and stops the refresh spinner. The filter popup and the add dialog
 * both label their buttons with presenter translations of the same type codes, and both take their
 * type values from the shared rabInt table. A finished add that reports a change closes the dialog
 * and reloads the list.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddsActivity;
import com.jalnolin.common.model.DevMaintLog;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class DeviceMaintenanceFragment extends MvpLceFragment<SwipeRefreshLayout, List<DevMaintLog>, DeviceMaintenanceView, DeviceMaintenancePresenter>
        implements DeviceMaintenanceView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the host activity in onCreateView and read by createPresenter, so onCreateView
     * must have run before the presenter is made.
     */
    private DeviceMaintenanceComponent component;

    private MyAdapter adapter;
    /**
     * Rows shown by the adapter; null until the first setData, which getItemCount treats as an
     * empty list.
     */
    private List<DevMaintLog> mDevHisLog;

    /**
     * Handed to each SimpleSubscriber on the click streams below.
     */
    public static final Logger mLogger = Logger.getLogger(DeviceMaintenanceFragment.class);

    public static final int CODE_VALUE_0 = 0;
    public static final int CODE_VALUE_2 = 2;
    public static final int CODE_VALUE_3 = 3;
    public static final int CODE_VALUE_4 = 4;

    /**
     * Intent extra keys: these four plus CORDER_NAME and IMAGE_KEY go to the detail screen from a
     * row click, and TYPE_NAME carries the chosen label to the add screen.
     */
    public static final String RECYE_NAME = "recyeName";
    public static final String RECYLE_RECORD = "recyleRecord";
    public static final String YMD = "ymd";
    public static final String HMS = "hms";
    public static final String TYPE = "type";
    public static final String TYPE_NAME = "type_name";
    public static final String CORDER_NAME = "corder_name";
    public static final String IMAGE_KEY = "image_key";

    /**
     * The dialog from the latest toActivity call; onActivityResult dismisses it after a saved
     * change.
     */
    private Dialog dialog;

    @Nullable
    @BindView(R.id.ll)
    RelativeLayout ll;

    @Nullable
    @BindView(R.id.filter_total)
    TextView filterTotal;

    @Nullable
    @BindView(R.id.select_filter)
    TextView selectFiler;

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Query value of the unfiltered choice, held in rabInt[0]; the popup never sends it, because
     * index 0 calls presenter.loadData instead.
     */
    public static final int VALUE_ALL = -1;
    /**
     * Label of the unfiltered choice, radioText[0].
     */
    public static final String RADIO_ALL = "全部";
    /**
     * Filter labels: index 0 is the unfiltered label and 1 to 4 are translations of log types 2,
     * 3, 4 and 0. Built when the popup opens, or by toActivity if the popup has not opened yet.
     */
    private String[] radioText;
    /**
     * Index into rab of the last chosen filter; 0 (all) at first, and used to pre-check the
     * matching button when the popup reopens.
     */
    int tag = 0;
    /**
     * Radio ids, kept in the same order as radioText and the popup's radioButtons array so one
     * index picks all three.
     */
    private int[] rab = new int[]{R.id.rb_, R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
    // log types: rab[i], i > 0, sends rabInt[i + 1]
    private int[] rabInt = new int[]{VALUE_ALL, 1, 2, 3, 4, 0};
    private RadioButton rb;
    RadioButton rb0, rb1, rb2, rb3, rb4;
    /**
     * Type buttons of the add dialog, found again on each toActivity call.
     */
    private RadioButton rb_0, rb_1, rb_2, rb_3;
    /**
     * Tapping this popup view closes the popup without changing the filter.
     */
    private View rb_6;
    RadioGroup rg_pop;

    public static DeviceMaintenanceFragment instance() {
        return new DeviceMaintenanceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a DeviceMaintenanceActivity; the component has to be
        // set here because createPresenter reads it.
        component = ((DeviceMaintenanceActivity) getActivity()).getComponent();
        View view = inflater.inflate(R.layout.fragment_device_maintenance, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass runs first so that contentView and the presenter are in place before they
        // are used below.
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Nullable view fields; an id absent from the layout leaves its field null.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        DeviceMaintenanceActivity activity =  ((DeviceMaintenanceActivity)getActivity());
        // Maintenance types 120, 121 and 122 hide the filter bar; any other type keeps it shown.
        switch (activity.getDeviceTypeMaintain()){
            case 120:
                ll.setVisibility(View.GONE);
                break;
            case 121:
                ll.setVisibility(View.GONE);
                break;
            case 122:
                ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Pull-to-refresh calls onRefresh, which reloads the unfiltered list.
        contentView.setOnRefreshListener(this);
        selectFiler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView);

        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter reads mDevHisLog, so it shows no rows until setData arrives.
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // First load is unfiltered; loadData ignores its pullToRefresh flag.
        loadData(false);

    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The exception's localized message becomes the text shown in the error view.
        return e.getLocalizedMessage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.activity_device_maintenance, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item has an action, opening the type dialog; the call still falls through
        // to super for the return value.
        switch (item.getItemId()) {
            case R.id.add_maintenance:
                toActivity();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPopup(final View view) {
        // A fresh popup view is inflated on each call, so the button fields always point at the
        // latest popup.
        View inflate = View.inflate(getContext(), R.layout.maintenance_popup_window, null);
        rb = (RadioButton) ButterKnife.findById(inflate, R.id.rb_);
        rb0 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_0);
        rb1 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_1);
        rb2 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_2);
        rb3 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_3);
        rb_6 = ButterKnife.findById(inflate, R.id.rb_6);
        rg_pop = (RadioGroup) ButterKnife.findById(inflate, R.id.rg_pop);
        // Ordered like rab, so one index picks the button for a choice.
        final RadioButton[] radioButtons = new RadioButton[]{rb, rb0, rb1, rb2, rb3, rb4};
        // Re-checks the previously chosen filter; this runs before the change listener is set, so
        // it does not start a load.
        radioButtons[tag].setChecked(true);
        // Labels for log types 2, 3, 4 and 0 follow the unfiltered label, matching the values
        // rabInt[2] to rabInt[5].
        radioText = new String[]{RADIO_ALL, presenter.translate("dev_his_log_type", 2), presenter.translate("dev_his_log_type", 3), presenter.translate("dev_his_log_type", 4), presenter.translate("dev_his_log_type", 0)};
        rb.setText(radioText[0]);
        rb0.setText(radioText[1]);
        rb1.setText(radioText[2]);
        rb2.setText(radioText[3]);
        rb3.setText(radioText[4]);
        ButterKnife.bind(getContext(), inflate);
        inflate.setFocusable(true);
        // Full screen, focusable and outside-touchable, so the popup takes input while open and a
        // touch outside it closes it.
        final PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        rb_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        // Integer.MIN_VALUE as an ARGB colour is alpha 0x80 with zero red, green and blue: a
        // half-transparent black backdrop behind the choices.
        pop.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        rg_pop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The popup closes first, then the chosen filter is applied.
                pop.dismiss();
                // Finds the checked id's position in rab. That position sets tag, the bar label
                // and the query. Index 0 loads everything, any other index loads rabInt[i + 1].
                for (int i = 0; i < rab.length; i++) {
                    // Example: checking rb_0 gives i = 1, so tag becomes 1, the bar shows
                    // radioText[1] (the name of type 2) and loadDataTag receives rabInt[2] = 2;
                    // checking rb_3 gives i = 4 and sends rabInt[5] = 0.
                    if (rab[i] == group.getCheckedRadioButtonId()) {
                        tag = i;
                        filterTotal.setText(radioText[i]);
                        radioButtons[i].setChecked(true);
                        if (i == 0) {
                            presenter.loadData();
                        } else {
                            presenter.loadDataTag(rabInt[i + 1]);
                        }
                    }
                }
            }
        });
        // A y offset of minus the bar's height moves the popup up from below the bar to the bar's
        // top edge, so the popup covers the bar.
        pop.showAsDropDown(ll, 0, -ll.getHeight());
    }

    /**
     * Binds mDevHisLog entries to maintenance_recyle_item rows; a click on a row's card opens the
     * detail screen with that entry's values.
     */
    class MyAdapter extends RecyclerView.Adapter<VHolder> {

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.maintenance_recyle_item, parent, false);
            return new VHolder(inflate);
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {

            final DevMaintLog devHisLog = mDevHisLog.get(position);
            // date_time is in seconds
            holder.calendar.setTimeInMillis(devHisLog.date_time * 1000L);
            // A translation of "-1" means the type has no name and hides the label; both branches
            // set visibility, so a recycled row never keeps the previous row's state.
            final String dev_his_log_type = presenter.translate("dev_his_log_type", devHisLog.log_type);
            if (!"-1".equals(dev_his_log_type)) {
                holder.recyeName.setText("" + dev_his_log_type);
                holder.recyeName.setVisibility(View.VISIBLE);

            } else {
                holder.recyeName.setVisibility(View.GONE);
            }
            // Calendar.MONTH counts from 0, hence the + 1, and Locale.US keeps Western digits
            // whatever the device locale; month index 2 and day 7 print as 03.07 after the
            // four-digit year.
            final String ymd = String.format(Locale.US, "%04d.%02d.%02d", holder.calendar.get(Calendar.YEAR), holder.calendar.get(Calendar.MONTH) + 1, holder.calendar.get(Calendar.DAY_OF_MONTH));
            holder.recyleRecord.setText(devHisLog.content);
            // The hour is not padded but minutes are: hour 9, minute 5 gives 9:05.
            final String hms = String.format(Locale.US, "%d:%02d", holder.calendar.get(Calendar.HOUR_OF_DAY), holder.calendar.get(Calendar.MINUTE));
            holder.recyleYmd.setText(ymd);
            holder.recyleHms.setText(hms);
            holder.recorderName.setText(devHisLog.usr_name);
            String imageKey = devHisLog.img_key;

            // Rows without an image key hide the image card; with one, the presenter loads the
            // keyed image into recyleImg.
            if (TextUtils.isEmpty(imageKey)) {
                holder.cardView.setVisibility(View.GONE);
            } else {
                holder.cardView.setVisibility(View.VISIBLE);
                presenter.loadImage(getContext(), imageKey, holder.recyleImg);
            }

            Picasso.with(getContext()).load(R.drawable.maintenance).into(holder.recyleImg);
            // Only the first click in each two-second window opens the detail, so a double tap
            // starts one screen. Subscribing sets the card's click listener, so a rebind replaces
            // the handler, and each handler captures its own row's values.
            RxView.clicks(holder.cardView).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new SimpleSubscriber<Void>(mLogger) {
                @Override
                public void onNext(Void aVoid) {
                    Intent intent = new Intent(getContext(), DeviceMaintenanceItemActivity.class);
                    intent.putExtra(RECYE_NAME, dev_his_log_type);
                    intent.putExtra(RECYLE_RECORD, devHisLog.content);
                    intent.putExtra(YMD, ymd);
                    intent.putExtra(HMS, hms);
                    intent.putExtra(IMAGE_KEY, devHisLog.img_key);
                    intent.putExtra(CORDER_NAME, devHisLog.usr_name);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero before the first setData.
            return mDevHisLog == null ? 0 : mDevHisLog.size();
        }
    }

    /**
     * Holds one row's views and a Calendar reused for every entry bound to the row; the Calendar
     * uses the device's default time zone.
     */
    class VHolder extends RecyclerView.ViewHolder {

        private final Calendar calendar;
        @Nullable
        @BindView(R.id.recye_name)
        TextView recyeName;

        @Nullable
        @BindView(R.id.recyle_img)
        ImageView recyleImg;

        @Nullable
        @BindView(R.id.recyle_record)
        TextView recyleRecord;

        @Nullable
        @BindView(R.id.recorder_name)
        TextView recorderName;

        @Nullable
        @BindView(R.id.recyle_ymd)
        TextView recyleYmd;

        @Nullable
        @BindView(R.id.recyle_hms)
        TextView recyleHms;

        @Nullable
        @BindView(R.id.card_view)
        CardView cardView;

        @Nullable
        @BindView(R.id.recye_rl)
        RelativeLayout recyle_rl;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            calendar = Calendar.getInstance();
            // Hidden until onBindViewHolder finds a type name.
            recyeName.setVisibility(View.GONE);
        }

    }

    @Override
    public DeviceMaintenancePresenter createPresenter() {
        // Uses the component set in onCreateView.
        return component.presenter();
    }

    @Override
    public void setData(List<DevMaintLog> data) {
        // Keeps the presenter's list itself; the adapter reads it on every bind.
        this.mDevHisLog = data;
        recyclerView.getAdapter().notifyDataSetChanged();
        // Ends the pull-to-refresh spinner whether or not the load came from a pull.
        contentView.setRefreshing(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always loads the unfiltered list.
        presenter.loadData();
    }

    /**
     * Opens a small dialog with one button per log type; tapping one marks it selected and starts
     * the add screen for that type. Example: rb_0 sends type rabInt[2] = 2 with label
     * radioText[1], and rb_3 sends rabInt[5] = 0 with radioText[4].
     */
    public void toActivity() {
        View inflate = View.inflate(getContext(), R.layout.maintenance_dialog, null);
        rb_0 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_0);
        rb_1 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_1);
        rb_2 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_2);
        rb_3 = (RadioButton) ButterKnife.findById(inflate, R.id.rb_3);
        // Built here too, because the popup may not have opened yet.
        if (radioText == null) {
            radioText = new String[]{RADIO_ALL, presenter.translate("dev_his_log_type", 2), presenter.translate("dev_his_log_type", 3), presenter.translate("dev_his_log_type", 4), presenter.translate("dev_his_log_type", 0)};
        }
        rb_0.setText(radioText[1]);
        rb_1.setText(radioText[2]);
        rb_2.setText(radioText[3]);
        rb_3.setText(radioText[4]);
        RxView.clicks(rb_0).subscribe(new SimpleSubscriber<Void>(mLogger) {

            @Override
            public void onNext(Void aVoid) {
                rb_0.setSelected(true);
                rb_1.setSelected(false);
                rb_2.setSelected(false);
                rb_3.setSelected(false);
                toAddActivity(rabInt[2], radioText[1]);

            }
        });

        RxView.clicks(rb_1).subscribe(new SimpleSubscriber<Void>(mLogger) {

            @Override
            public void onNext(Void aVoid) {
                rb_0.setSelected(false);
                rb_1.setSelected(true);
                rb_2.setSelected(false);
                rb_3.setSelected(false);
                toAddActivity(rabInt[3], radioText[2]);
            }
        });

        RxView.clicks(rb_2).subscribe(new SimpleSubscriber<Void>(mLogger) {

            @Override
            public void onNext(Void aVoid) {
                rb_0.setSelected(false);
                rb_1.setSelected(false);
                rb_2.setSelected(true);
                rb_3.setSelected(false);

                toAddActivity(rabInt[4], radioText[3]);
            }
        });

        RxView.clicks(rb_3).subscribe(new SimpleSubscriber<Void>(mLogger) {

            @Override
            public void onNext(Void aVoid) {
                rb_0.setSelected(false);
                rb_1.setSelected(false);
                rb_2.setSelected(false);
                rb_3.setSelected(true);

                toAddActivity(rabInt[5], radioText[4]);
            }
        });
        // 330 by 190 dp, turned into pixels for this screen's density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) Utils.convertDpToPixel(330f, getContext()), (int) Utils.convertDpToPixel(190f, getContext()));
        inflate.setLayoutParams(layoutParams);
        // A new dialog on each call; the field keeps the latest one for onActivityResult.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate, layoutParams);
        dialog.show();
    }

    private void toAddActivity(int type, String s) {
        // maintain_type carries the activity's maintenance type, dev_type the chosen log type and
        // TYPE_NAME its label; the intent passes through presenter.getInntent before being started
        // for a result.
        Intent intent = new Intent(getContext(), DeviceMaintenanceAddsActivity.class);
        intent.putExtra("maintain_type",((DeviceMaintenanceActivity)getActivity()).getDeviceTypeMaintain());
        intent.putExtra("dev_type", type);
        intent.putExtra(TYPE_NAME, s);
        startActivityForResult(presenter.getInntent(intent), RequestCodes.DEVIEC_ADD_MAINTAION_LOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add screen that reports has_change closes the dialog and
        // reloads; otherwise the dialog stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.DEVIEC_ADD_MAINTAION_LOG && data.getBooleanExtra("has_change", false)) {
                dialog.dismiss();
                loadData(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the unfiltered list, like loadData; setData then stops the spinner.
        presenter.loadData();
    }
}
