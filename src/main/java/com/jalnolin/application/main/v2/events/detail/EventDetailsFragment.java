/*
 * Shows one event taken from the host activity's intent and lets the user confirm or resolve it,
 * open its station, graph and work orders, and start a work order or trouble report from it.
 * onCreateView reads the event, and onViewCreated builds a details list and a process list over
 * the presenter's bean lists before calling loadData. The presenter answers through setData, which
 * refreshes both lists, fills the station subtitle and sets up the action buttons. Confirm and
 * resolve clicks go to the presenter. Its confirmEvent and freeEvent callbacks write the updated
 * event back into the activity intent and finish with RESULT_OK. Activities started from here
 * report back to onActivityResult, which may reload the event's records.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.graph.StationGraphActivity;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventRecord;
import com.jalnolin.common.model.TroubleDetails;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as both the fragment and the EventDetailsView that the presenter calls back; Mosby's LCE
 * base switches a FrameLayout content view with its loading and error views.
 */
public class EventDetailsFragment extends MvpLceFragment<FrameLayout, EventDetailsBean, EventDetailsView, EventDetailsPresenter> implements EventDetailsView {

    private static final Logger mLogger = Logger.getLogger(EventDetailsFragment.class);

    public static final String SHOW_CREATOR_BUTTON = "show_creator_button";
    private CommonAdapter<TempBean> detailsAdapter;
    /**
     * Event read from the intent extra "hisEvent"; this fragment changes it (confirm user fields,
     * station name, procstatus bits) and writes it back under the same key on success.
     */
    private EventDisplay hisEvent;
    /**
     * Colour span for the trailing phone part of rows past index 4; it is built in onViewCreated
     * because it needs a Context, and the one instance is reused on every such row.
     */
    private ForegroundColorSpan redSpan;

    /**
     * These bindings are optional, so an id missing from the layout leaves the field null, and the
     * code below uses them without null checks.
     */
    @Nullable
    @BindView(R.id.tv_subtitile_left)
    TextView tvSubtitileLeft;
    @Nullable
    @BindView(R.id.tv_subtitile_right)
    TextView tvSubtitileRight;

    @Nullable
    @BindView(R.id.list_event_details)
    FullListView listEventDetails;
    @Nullable
    @BindView(R.id.event_operation_confirm)
    TextView event_operation_confirm;
    @Nullable
    @BindView(R.id.event_operation_free)
    TextView event_operation_free;
    @Nullable
    @BindView(R.id.tv_create_work_order)
    TextView tv_create_work_order;
    @Nullable
    @BindView(R.id.linear_layout_foot1)
    LinearLayout linearLayoutFoot1;
    @Nullable
    @BindView(R.id.lv_event_history)
    ProcessListView listEventDispose;

    /**
     * Rebuilt on every setData and handed to presenter.getGraph when the right subtitle is tapped.
     */
    private LoadingDialogView mLoadView;

    public static Fragment newInstance() {
        return new EventDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_details, container, false);
        ButterKnife.bind(this, view);
        // Read before the view is returned, so hisEvent is set by the time onViewCreated calls
        // loadData.
        hisEvent = getActivity().getIntent().getParcelableExtra("hisEvent");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first: Mosby's onViewCreated creates the presenter and finds the LCE views that
        // initView and loadData use.
        super.onViewCreated(view, savedInstanceState);
        redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // initView must come before loadData, because setData notifies detailsAdapter, which
        // initView creates.
        initView();
        loadData(false);
    }

    private void initView() {

        // The adapter keeps the list object returned here, and setData only calls
        // notifyDataSetChanged, so new details show only if the presenter fills this same list in
        // place.
        this.listEventDetails.setAdapter(detailsAdapter = new CommonAdapter<TempBean>(getActivity(), R.layout.event_details_list_top_item, presenter.getBean().listDetails) {
            @Override
            protected void convert(final ViewHolder viewHolder, final TempBean item, int position) {
                viewHolder.setText(R.id.tv_property_name, item.name);
                // Rows are styled by index: index 2 is a station link, indices above 4 are contact
                // rows with an optional trailing phone, and indices 0, 1, 3 and 4 are plain text
                // that can be copied with a long press.
                if (position == 2) {
                    viewHolder.setTextColor(R.id.text, ContextCompat.getColor(EventDetailsFragment.this.getContext(), R.color.colorPrimary));
                    viewHolder.setText(R.id.text, item.content);

                    viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Station id and name are read from the bean when the row is clicked,
                            // not when it is bound.
                            StationActivityV2.startStationActivity(EventDetailsFragment.this.getContext(), presenter.getBean().station.id, presenter.getBean().station.name);
                        }
                    });
                } else if (position > 4) {
                    // Empty content skips setting the text entirely.
                    if (item.content.length() > 0) {
                        final SpannableStringBuilder sp;
                        sp = new SpannableStringBuilder(item.content);
                        // remark holds the phone digits that end content; without a remark the
                        // whole content is shown unstyled and has no click action.
                        if (!TextUtils.isEmpty(item.remark)) {
                            // the phone number is the trailing part of the content
                            final int phoneLength = item.remark.length();
                            // Example: content "Duty 12345" (10 chars) and remark "12345" (5) give
                            // a span from 5 to 10, coloured and sized 15 dp.
                            sp.setSpan(redSpan, item.content.length() - phoneLength, item.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new AbsoluteSizeSpan(15, true), item.content.length() - phoneLength, item.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            viewHolder.setTextSpannable(R.id.text, sp);
                            viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<DefectCommBean> dialogList = new ArrayList<>();
                                    // Item ids 0 to 2 match the switch cases below; item 0 shows
                                    // the phone taken from the tail of content.
                                    dialogList.add(new DefectCommBean(0, "拨打电话  " + item.content.substring(item.content.length() - phoneLength)));
                                    dialogList.add(new DefectCommBean(1, "复制到粘贴板"));
                                    dialogList.add(new DefectCommBean(2, "分享联系人"));
                                    Rx.listDialog(EventDetailsFragment.this.getContext(), "操作列表", dialogList)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                                                @Override
                                                public void onNext(DialogItem defectCommBean) {
                                                    switch ((int) defectCommBean.id) {
                                                        case 0:
                                                            // Dials the remark directly with ACTION_CALL, which
                                                            // needs the CALL_PHONE permission.
                                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.remark));
                                                            startActivity(intent);
                                                            break;
                                                        case 1:
                                                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService
                                                                    (Context.CLIPBOARD_SERVICE);
                                                            // Copies the whole content, not just the phone part.
                                                            ClipData clipData = ClipData.newPlainText("手机号", item.content);
                                                            cm.setPrimaryClip(clipData);
                                                            // Example: content "A B 12345" and remark "12345"
                                                            // give replace "AB12345" (7 chars), substring(0, 2)
                                                            // = "AB", so the toast shows "AB  12345".
                                                            String replace = item.content.replace(" ", "");
                                                            Toast.makeText(EventDetailsFragment.this.getContext(), "已复制  " + replace.substring(0, replace.length() - phoneLength) +
                                                                    "  " + item.remark.trim() + "  到粘贴板", Toast.LENGTH_SHORT).show();
                                                            break;
                                                        case 2:
                                                            // Shares the whole content as plain text through a
                                                            // chooser.
                                                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                                            emailIntent.setType("text/plain");
                                                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                                                            emailIntent.putExtra(Intent.EXTRA_TEXT, item.content);
                                                            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(Intent.createChooser(emailIntent, "分享联系人"));
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            });
                                }
                            });
                        } else {
                            viewHolder.setTextSpannable(R.id.text, sp);
                        }
                    }
                } else {
                    viewHolder.setTextColor(R.id.text, ContextCompat.getColor(EventDetailsFragment.this.getContext(), R.color.dark));
                    SpannableStringBuilder sp = new SpannableStringBuilder(item.content);
                    viewHolder.setTextSpannable(R.id.text, sp);
                    viewHolder.setOnLongClickListener(R.id.text, new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("EventInfo", item.content);
                            cm.setPrimaryClip(clipData);
                            Rx.confirmationSingleDialogShow(getChildFragmentManager(), "已复制到粘贴板", getString(R.string.ok));
                            // Returning false reports the long press as not consumed.
                            return false;
                        }
                    });

                }

            }
        });
        // Second list shows listDispose records in arrow order; tapping a record's work order is
        // handled below.
        new ProcessListView.Builder<>(this)
                .setShowArrowOrder(true)
                .setData(presenter.getBean().listDispose)
                .setOnClickWorkOrderListener(new ProcessListView.OnClickWorkOrderListener<EventRecord>() {
                    @Override
                    public void onClickWorkOrder(EventRecord item) {
                        // Absent extra gives -1, which falls through to opening the details
                        // screen.
                        int come_from = getActivity().getIntent().getIntExtra("come_from", -1);
                        // When come_from is 5, work order taps do nothing.
                        if (5 == come_from) {
                            return;
                        }
                        if (4 == come_from) {
                            // When come_from is 4 and the intent's "id" equals this record's work
                            // order, the activity finishes instead of starting a details screen.
                            if (getActivity().getIntent().getLongExtra("id", -1) == item.work_order) {
                                getActivity().finish();
                                return;
                            }
                        }
                        Intent intent = new Intent(getActivity(), WorkOrderDetatilsActivity.class);
                        // Cast so the extra is stored as a long.
                        intent.putExtra("id", (long) item.work_order);
                        intent.putExtra("task_type", 2);
                        // The result reaches onActivityResult, which reloads records when
                        // need_load is true.
                        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS);
                    }
                })
                .build(this.listEventDispose);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public EventDetailsPresenter createPresenter() {
        // The host must be an EventsDetailActivity; any other host throws ClassCastException here.
        return ((EventsDetailActivity) getActivity()).component.presenterDetails();
    }

    @Override
    public void setData(EventDetailsBean data) {
        // Both lists are refreshed from the presenter's bean, not from data.
        detailsAdapter.notifyDataSetChanged();
        // With no records the process list is hidden.
        if (presenter.getBean().listDispose.isEmpty())
            this.listEventDispose.setVisibility(View.GONE);
        else {
            listEventDispose.notifyDataSetChanged();
            this.listEventDispose.setVisibility(View.VISIBLE);
        }
        // Falls back to a fixed text when the bean has no station.
        tvSubtitileLeft.setText(data.station == null ? "未知" : data.station.name);

        // Buttons are set up before showContent, so they are in their final state when the content
        // appears.
        initOperations();
        showContent();

        mLoadView = new LoadingDialogView.Builder(getContext()).builderLoading(R.string.common_loadding, false, true);
        // throttleFirst drops taps within 2 s of an accepted one, so the graph request is not
        // fired repeatedly.
        RxView.clicks(tvSubtitileRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new SimpleSubscriber<Void>(mLogger) {
                    @Override
                    public void onNext(Void aVoid) {
                        presenter.getGraph(mLoadView, mLoadView, getActivity(), hisEvent);
                    }
                });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // come_from 1 and 2 pass false as the first flag; every other value, including the -1
        // default, passes true.
        switch (getActivity().getIntent().getIntExtra("come_from", -1)) {
            case 1:
            case 2:
                presenter.loaddata(false, hisEvent, pullToRefresh);
                break;
            default:
                presenter.loaddata(true, hisEvent, pullToRefresh);
                break;
        }
    }

    private void initOperations() {
        //判断是否确认过
        if (hisEvent.isProcConfirm()) {
            event_operation_confirm.setVisibility(View.VISIBLE);
            event_operation_confirm.setText(R.string.confirmed);
            event_operation_confirm.setSelected(true);
            event_operation_confirm.setEnabled(false);
        } else {
            //判断是否要确认
            if (hisEvent.isNeedConfirm()) {
                event_operation_confirm.setVisibility(View.VISIBLE);
                if (presenter.getBean().canConfirmEvent) {
                    event_operation_confirm.setText(R.string.confirm_event);
                    event_operation_confirm.setEnabled(true);
                } else {
                    event_operation_confirm.setText(R.string.unconfirmed);
                    event_operation_confirm.setEnabled(false);
                }
            } else {
                event_operation_confirm.setText(R.string.confirm_event);
                event_operation_confirm.setVisibility(View.GONE);
            }
        }

        //判断是否可以创建工单
        if (presenter.getBean().canCreateWorkOrder && getActivity().getIntent().getIntExtra("come_from", -1) == 1) {
            tv_create_work_order.setVisibility(View.VISIBLE);
        } else {
            tv_create_work_order.setVisibility(View.GONE);
        }

        //判断是否处理过
        if (hisEvent.isProcFree()) {
            event_operation_free.setText(R.string.resolved);
            event_operation_free.setSelected(true);
            event_operation_free.setEnabled(false);
            event_operation_free.setVisibility(View.VISIBLE);
        } else {
            if (hisEvent.isNeedFree()) {
                event_operation_free.setVisibility(View.VISIBLE);
                // The resolve button is also gated by canConfirmEvent.
                if (presenter.getBean().canConfirmEvent) {
                    event_operation_free.setText(R.string.resolve_event);
                    event_operation_free.setEnabled(true);
                } else {
                    event_operation_free.setText(R.string.unresolved);
                    event_operation_free.setEnabled(false);
                }
            } else {
                event_operation_free.setVisibility(View.GONE);
            }
        }
        event_operation_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before the request so repeated taps cannot send a second one;
                // confirmEvent re-enables it on failure.
                event_operation_confirm.setEnabled(false);
                presenter.confirmEvent(getActivity(), hisEvent);
            }
        });
        event_operation_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                event_operation_free.setEnabled(false);
                presenter.freeEvent(getActivity(), hisEvent);
            }
        });
        // Called from initOperations, so the create-button subscription is made on each setData.
        onClick();

    }

    private void onClick() {
        // Taps within 1 s of an accepted one are dropped.
        RxView.clicks(this.tv_create_work_order)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new SimpleSubscriber<Void>(mLogger) {
                    @Override
                    public void onNext(Void aVoid) {
                        // The dialog emits the index of the chosen entry from the string array.
                        Rx.listDialog(getContext(), getString(R.string.event_details_check_event), getResources().getStringArray(R.array.event_creater_work_order))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<Integer>(mLogger) {
                                    @Override
                                    public void onNext(Integer integer) {
                                        // Copies the updater of each record with update_code 1
                                        // into hisEvent; with several such records the last wins,
                                        // e.g. codes [1 by A, 2, 1 by B] leave B.
                                        if (!presenter.getBean().listDispose.isEmpty()) {
                                            for (EventRecord eventRecord : presenter.getBean().listDispose) {
                                                if (eventRecord.update_code == 1) {
                                                    hisEvent.event_proc_confim_user = eventRecord.update_user;
                                                    hisEvent.event_proc_confim_username = eventRecord.update_username;
                                                }
                                            }
                                        }
                                        // Index 0 opens the builder with create_mode 3, index 1
                                        // opens AddTroubleActivity, and index 2 opens the builder
                                        // with create_mode 15 and request code 10073.
                                        if (integer == 0) {
                                            Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                                            intent.putExtra("order_data", hisEvent);
                                            intent.putExtra("create_mode", 3);
                                            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_EVENT_BUILDER);
                                        } else if (integer == 1) {
                                            Intent intent = new Intent(getActivity(), AddTroubleActivity.class);
                                            TroubleDetails troubleDetails = new TroubleDetails();
                                            // The trouble report is prefilled from the event's
                                            // text, object type, object id and station.
                                            troubleDetails.more_info = hisEvent.event_text;
                                            troubleDetails.obj_type = hisEvent.objtype;
                                            troubleDetails.station = hisEvent.substation;
                                            troubleDetails.obj_id = hisEvent.objid;
                                            troubleDetails.station_name = presenter.getBean().station == null ? null : presenter.getBean().station.name;
                                            intent.putExtra("trouble_details", troubleDetails);
                                            intent.putExtra("create_mode", 15);
                                            startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_EVENT_BUILDER);
                                        } else if (integer == 2) {
                                            // Station name is set before the event is put in the
                                            // intent, so the builder receives it.
                                            hisEvent.event_station_name = presenter.getBean().station == null ? null : presenter.getBean().station.name;
                                            Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                                            intent.putExtra("order_data", hisEvent);
                                            intent.putExtra("create_mode", 15);
                                            startActivityForResult(intent, 10073);
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void confirmEvent(Boolean success) {
        // Failure re-enables the button disabled in the click listener; success leaves it
        // disabled.
        event_operation_confirm.setEnabled(!success);
        if (success) {
            // ORs in bit 0x100 and keeps the other bits, e.g. 0x201 becomes 0x301.
            hisEvent.procstatus |= 0x100;
            Intent intent = getActivity().getIntent();
            // Same key that onCreateView reads, so the caller gets the updated event as the result
            // data.
            intent.putExtra("hisEvent", hisEvent);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void freeEvent(Boolean success) {
        event_operation_free.setEnabled(!success);
        if (success) {
            // ORs in bit 0x200, e.g. 0x101 becomes 0x301, then returns the event the same way as
            // confirmEvent.
            hisEvent.procstatus |= 0x200;
            Intent intent = getActivity().getIntent();
            intent.putExtra("hisEvent", hisEvent);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void toStationActivityV2(Integer stationId, String substation_name, int workspace, int graph_picture_id, int graph_element_id) {
        StationGraphActivity.skipToStationGraphActivity(getActivity(), stationId, substation_name, workspace, graph_picture_id, graph_element_id);
    }

    @Override
    public void showLoadingView() {
        // Brought to front so the loading view draws above its siblings.
        this.loadingView.bringToFront();
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void toGdbActivityV2(Integer substation, String name, int workspace, long id) {
        // The long id is narrowed to int, and the element id is always 0.
        StationGraphActivity.skipToStationNewGraphActivity(getActivity(), substation, name, workspace, (int) id, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCodes.REQUEST_CODE_WORKORDER_DETAILS:
                    // Records reload only when need_load is true; the extra defaults to false.
                    if (data.getBooleanExtra("need_load", false)) {
                        if (hisEvent != null) {
                            presenter.loadRecord(hisEvent);
                        }
                    }
                    break;
                case RequestCodes.REQUEST_CODE_WORKORDER_EVENT_BUILDER:
                    // Defaults to true, so a result without this extra still reloads the records.
                    if (data.getBooleanExtra("workorder_builder", true)) {
                        if (null != this.hisEvent)
                            presenter.loadRecord(hisEvent);
                    }
                    break;
                case 10073:
                    // Request 10073 comes from dialog entry 2 and opens the work order manager
                    // with argument 1.
                    WorkorderManagerActivity.switchToManager(getActivity(), 1);
                    break;
                default:
                    break;
            }
        }
    }
}
