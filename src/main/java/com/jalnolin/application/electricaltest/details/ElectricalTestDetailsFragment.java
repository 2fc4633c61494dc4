/*
 * Shows one station's electrical test in a fragment: a property list, a history of past work
 * orders and footer buttons for creating or handling a work order. onViewCreated fills the
 * presenter's shared Container from the host activity's intent, builds both lists and then asks
 * the presenter to load. The presenter answers through setData, which redraws everything from that
 * same Container. The test period can be edited in place and uploaded, and returning screens can
 * trigger a reload. On back, any change is handed to the caller as an activity result.
 */
package com.jalnolin.application.electricaltest.details;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.main.v2.events.detail.TempBean;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.ElecTestRecord;
import com.jalnolin.common.model.ElectricalTestRemindGroup;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The content view is a FrameLayout and the loaded model is a Container; the presenter holds the
 * same Container that this fragment caches in mContainer.
 */
public class ElectricalTestDetailsFragment extends MvpLceFragment<FrameLayout, Container, ElectricalTestDetailsView, ElectricalTestDetailsPresenter>
        implements ElectricalTestDetailsView, BaseActivity.BackPressedCallback {
    /**
     * Passed to every SimpleSubscriber so failed streams are logged under this class.
     */
    private final Logger mLogger = Logger.getLogger(ElectricalTestDetailsFragment.class);
    /**
     * Intent key for the StationElectricalTest parcelable; it is read at start-up and also passed
     * on to the work order builder.
     */
    public static final String ELECTRICALTEST_DATA = "electricaltest_data";
    /**
     * Result extra that returns the edited test to the caller from onBackPressed.
     */
    public static final String CHANGE_ELECTRICALTEST_DATA = "_change_electricaltest_data";
    /**
     * Result extra read from the dispose screen and also written by onBackPressed to flag that
     * data changed.
     */
    public static final String HAS_CHANGED = "has_changed";
    public static final String COME_FROM = "come_from";
    public static final String COME_FROM_WORKORDERBUILDER = "come_from_workorderbuilder";
    /**
     * Marks that a work order details screen launched this one; the history click handler checks
     * it before opening another details screen.
     */
    public static final String COME_FROM_WORKORDER_DETAILS = "come_from_workorder_dispose";
    public static final String WORK_ORDER = "work_order";
    /**
     * Intent flag that hides the work order footer even when the user may create work orders.
     */
    public static final String NOT_CAN_DISPOSE = "not_can_dispose";
    /**
     * Every view binding is optional, so each view field stays null when the layout lacks that id.
     */
    @Nullable
    @BindView(R.id.lv_defecthistory)
    ProcessListView lvHistory;

    @Nullable
    @BindView(R.id.tv_detele)
    TextView tvDetele;

    @Nullable
    @BindView(R.id.tv_dispose)
    TextView tvDispose;

    @Nullable
    @BindView(R.id.tv_create_work_order)
    TextView tvCreateWorkOrder;
    @Nullable
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @Nullable
    @BindView(R.id.stationName)
    TextView stationName;
    @Nullable
    @BindView(R.id.lv_info)
    FullListView lvInfo;

    @Nullable
    @BindView(R.id.linear_layout_foot)
    LinearLayout linearLayoutFoot;

    @Nullable
    @BindView(R.id.linear_foot)
    LinearLayout linearFoot;
    @Nullable
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private List<DefectCommBean> dialogList;
    private Container mContainer;
    /**
     * Shared highlight span for editable or tappable rows, built once in onViewCreated because a
     * Context is needed for the colour.
     */
    private ForegroundColorSpan redSpan;
    private CommonAdapter<TempBean> commonAdapter;
    /**
     * Rows of the property list; setData refills this list in place, since the adapter was built
     * with this list object.
     */
    List<TempBean> detailList = new ArrayList<>();
    private boolean HAS_CHANGE=true;

    /**
     * Takes no arguments; all input comes from the host activity's intent.
     */
    public static Fragment newInstance() {
        return new ElectricalTestDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation, so every @BindView field is set before
        // onViewCreated uses it.
        View view = inflater.inflate(R.layout.fragment_electrical_test_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The error view starts hidden until a load fails.
        errorView.setVisibility(View.GONE);
        // The Container must be fetched before the intent extras are copied into it; otherwise the
        // test and the flag would be written to a stale or null reference.
        mContainer = presenter.getContainer();
        // notCanDispose defaults to false, so the footer is only suppressed when the caller sets
        // the flag explicitly.
        mContainer.mStationElectricalTest = getActivity().getIntent().getParcelableExtra(ELECTRICALTEST_DATA);
        mContainer.notCanDispose = getActivity().getIntent().getBooleanExtra(NOT_CAN_DISPOSE, false);
        redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // initView must run before loadData, because setData calls notifyDataSetChanged on the
        // adapter and on the history list that initView creates.
        initView();
        loadData(true);
    }

    private void initView() {
        // Row index decides the behaviour: row 2 is the editable test period when
        // canEditTestPeriod is set, row 3 is a contact row, and all other rows show plain text.
        lvInfo.setAdapter(commonAdapter = new CommonAdapter<TempBean>(getActivity(), R.layout.defect_up_list_items, detailList) {
            @Override
            protected void convert(ViewHolder viewHolder, final TempBean item, int position) {
                viewHolder.setText(R.id.tv_property_name, item.name);
                SpannableStringBuilder sp = new SpannableStringBuilder(item.content);
                // When editing is allowed, row 2 is drawn in the highlight colour at 15dp and
                // tapping it opens the period input dialog.
                if (2 == position && mContainer.canEditTestPeriod) {
                    sp.setSpan(redSpan, 0, item.content.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(15, true), 0, item.content.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.setTextSpannable(R.id.text, sp);
                    viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPirod();
                        }
                    });

                } else if (position == 3) {
                    if (item.content.length() > 0) {
                        if (!TextUtils.isEmpty(item.remark)) {
                            sp.setSpan(redSpan, 0, item.content.length(), Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new AbsoluteSizeSpan(15, true), 0, item.content.length(),
                                    Spannable
                                            .SPAN_EXCLUSIVE_EXCLUSIVE);

                            viewHolder.setTextSpannable(R.id.text, sp);
                            viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A new menu is built on every tap; the ids 0, 1 and 2 match
                                    // the switch cases below.
                                    List<DefectCommBean> dialogList = new ArrayList();
                                    dialogList.add(new DefectCommBean(0, "拨打电话  " + item
                                            .remark));
                                    dialogList.add(new DefectCommBean(1, "复制到粘贴板"));
                                    dialogList.add(new DefectCommBean(2, "分享联系人"));

                                    Rx.listDialog(getContext(), "操作列表", dialogList).observeOn
                                            (AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<DialogItem>
                                                    (mLogger) {
                                                @Override
                                                public void onNext(DialogItem dialogItem) {
                                                    // Option 0 dials the number in remark, option 1
                                                    // copies content to the clipboard, and option 2
                                                    // shares content through a chooser.
                                                    switch ((int) dialogItem.id) {
                                                        case 0:
                                                            // ACTION_CALL places the call at once rather than
                                                            // opening the dialer, so it relies on the app's
                                                            // phone permission.
                                                            Intent intent = new Intent
                                                                    (Intent.ACTION_CALL, Uri.parse
                                                                            ("tel:" + item.remark));
                                                            startActivity(intent);
                                                            break;
                                                        case 1:
                                                            ClipboardManager cm =
                                                                    (ClipboardManager)
                                                                            getActivity()
                                                                            .getSystemService
                                                                                    (Context
                                                                                            .CLIPBOARD_SERVICE);
                                                            ClipData clipData = ClipData
                                                                    .newPlainText("手机号", item
                                                                            .content);
                                                            cm.setPrimaryClip(clipData);
                                                            // The toast shows both content and the trimmed
                                                            // remark, although only content is copied.
                                                            Toast.makeText(getContext(), "已复制  " +
                                                                    item.content + "  "+item.remark.trim()+ "  到粘贴板", Toast
                                                                    .LENGTH_SHORT).show();
                                                            break;
                                                        case 2:
                                                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                            shareIntent.setType("text/plain");
                                                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                                                            shareIntent.putExtra(Intent.EXTRA_TEXT, item.content);
                                                            // NEW_TASK is set on the share intent before it is
                                                            // wrapped in the chooser.
                                                            shareIntent.setFlags(Intent
                                                                    .FLAG_ACTIVITY_NEW_TASK);
                                                            startActivity(Intent.createChooser
                                                                    (shareIntent, "分享联系人"));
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
                    viewHolder.setTextSpannable(R.id.text, sp);
                }
            }
        });

        // History rows are backed directly by the Container's hisList, so
        // lvHistory.notifyDataSetChanged in setData picks up reloaded entries.
        new ProcessListView.Builder<ElecTestRecord>(this)
                .setShowArrowOrder(true)
                .setData(presenter.getContainer().hisList)
                .setOnClickWorkOrderListener(new ProcessListView
                        .OnClickWorkOrderListener<ElecTestRecord>() {
                    @Override
                    public void onClickWorkOrder(ElecTestRecord item) {
                        Intent intent = getActivity().getIntent();
                        // If this screen was opened from a work order details screen, and the
                        // tapped record belongs to that same order, finishing returns to it
                        // instead of stacking a second copy. The id extra defaults to -1, so this
                        // never matches when it is absent.
                        if (intent != null && COME_FROM_WORKORDER_DETAILS.equals(intent
                                .getStringExtra(COME_FROM))
                                && item.work_order==intent.getLongExtra("id",-1L)) {
                            getActivity().finish();
                        } else {
                            Intent intentDetails = new Intent(getActivity(),
                                    WorkOrderDetatilsActivity.class);
                            intentDetails.putExtra("id", (long) item.work_order);
                            // task_type 5 and the COME_FROM marker tell the details screen how it
                            // was reached; a result comes back under
                            // REQUEST_CODE_WORKORDER_DETAILS.
                            intentDetails.putExtra("task_type", 5);
                            intentDetails.putExtra(COME_FROM, COME_FROM_WORKORDER_DETAILS);
                            startActivityForResult(intentDetails, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS);
                        }
                    }
                })
                .build(lvHistory);
    }

    /**
     * Asks for a new test period; empty input is ignored silently, and input that fails
     * Utils.isPositiveInteger shows a toast without uploading.
     */
    private void dialogPirod() {
        Rx.inputDialog(getChildFragmentManager(), getString(R.string.electest_cycle),
                "", getString(R.string.please_input_number_integer)).subscribe(new
                                                                                       SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String s) {
                if (s != null && s.length() > 0) {
                    if (Utils.isPositiveInteger(s)) {
                        // Integer.valueOf throws NumberFormatException for digit strings above
                        // Integer.MAX_VALUE, for example 3000000000, and that exception is thrown
                        // inside onNext.
                        upLoadData(Integer.valueOf(s));
                    } else {
                        Toast.makeText(getContext(), "请输入有效的电试周期", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    /**
     * Uploads the new period, and only after the server reports success does it change the local
     * model and the UI.
     */
    private void upLoadData(final int period) {

        presenter.upLoadData(period).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                 SimpleSubscriber<Boolean>(mLogger) {
                                                                                                     @Override
                                                                                                     public void onNext(Boolean
                                                                                                                                aBoolean) {

                                                                                                         if (aBoolean) {
                                                                                                             // hasChange makes onBackPressed return the edited
                                                                                                             // test to the caller.
                                                                                                             mContainer.hasChange = true;
                                                                                                             mContainer
                                                                                                                     .mStationElectricalTest
                                                                                                                     .electtest_period = period;
                                                                                                             // Derived dates are recomputed after the period
                                                                                                             // changes, so the remind group, and with it the
                                                                                                             // status image and button colour, reflect the new
                                                                                                             // period.
                                                                                                             mContainer.mStationElectricalTest
                                                                                                                     .computeItemDate();
                                                                                                             ElectricalTestRemindGroup
                                                                                                                     .GroupType groupType =
                                                                                                                     ElectricalTestRemindGroup
                                                                                                                             .getGroupType
                                                                                                                                     (mContainer
                                                                                                                                     .mStationElectricalTest);
                                                                                                             imgStatus.setBackground(StationElectricalTest
                                                                                                                     .getPictureStaus(groupType,
                                                                                                                             getContext()));
                                                                                                             tvCreateWorkOrder.setBackground(ElectricalTestRemindGroup.getGroupColorDrable(ElectricalTestRemindGroup
                                                                                                                     .getGroupType
                                                                                                                             (mContainer
                                                                                                                                     .mStationElectricalTest),
                                                                                                                     getContext()));
                                                                                                             // The presenter rebuilds the info rows before the
                                                                                                             // adapter is told to redraw.
                                                                                                             presenter.tissueBaseInfo();
                                                                                                             commonAdapter
                                                                                                                     .notifyDataSetChanged();

                                                                                                             Toast.makeText(getActivity(), R.string.save_success,
                                                                                                                     Toast.LENGTH_SHORT)
                                                                                                                     .show();
                                                                                                         } else {
                                                                                                             Toast.makeText(getActivity(), R.string.save_fail,
                                                                                                                     Toast.LENGTH_SHORT)
                                                                                                                     .show();
                                                                                                         }
                                                                                                     }
                                                                                                 });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items already in the menu, so this fragment shows no options items of its
        // own.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = true;
        // The report action only opens a dialog holding a single no-permission line and an OK
        // button that closes it; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_report) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setItems(new String[]{getString(R.string.common_no_permission)}, new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error view shows the throwable's localized message as it is, whether or not this
        // is a pull-to-refresh.
        return e.getLocalizedMessage();
    }

    @Override
    public ElectricalTestDetailsPresenter createPresenter() {
        // The host must be ElectricalTestDetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        return ((ElectricalTestDetailsActivity) getActivity()).getComponent().presenter();
    }


    /**
     * Reads everything from mContainer rather than from the data argument.
     */
    @Override
    public void setData(Container data) {
        if (mContainer.hisList.size() > 0) {
            tv_empty.setVisibility(View.GONE);

        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
        stationName.setText(mContainer.mStationElectricalTest.name);
        Gson gson = new Gson();
        detailList.clear();
        // Round-tripping strinfo through Gson converts its elements into fresh TempBean objects of
        // the type the adapter expects.
        detailList.addAll(gson.<List<TempBean>>fromJson(gson.toJson(mContainer.strinfo), new TypeToken<List<TempBean>>() {
        }.getType()));
        commonAdapter.notifyDataSetChanged();
        lvHistory.notifyDataSetChanged();
        // The footer needs permission to create work orders and no notCanDispose flag. With no
        // work order, or one whose status is 3, the create button shows. Otherwise the dispose
        // button shows if canVisible passes, and if it does not, only the inner footer is hidden.
        if (mContainer.canCreateWorkOrder && !mContainer.notCanDispose) {//能否创建工单
            linearFoot.setVisibility(View.VISIBLE);
            linearLayoutFoot.setVisibility(View.VISIBLE);
            if (mContainer.elecTestInfo.work_order == null || mContainer.elecTestInfo.work_order.status == 3) {
                tvCreateWorkOrder.setVisibility(View.VISIBLE);
                tvDispose.setVisibility(View.GONE);
            } else {
                if (canVisible()) {
                    tvDispose.setVisibility(View.VISIBLE);
                    tvCreateWorkOrder.setVisibility(View.GONE);
                } else {
                    linearLayoutFoot.setVisibility(View.GONE);
                }
            }
        } else {
            linearFoot.setVisibility(View.GONE);
        }

        // The status image and the create button's background both come from the test's remind
        // group, so they always match.
        ElectricalTestRemindGroup.GroupType groupType = ElectricalTestRemindGroup.getGroupType
                (mContainer.mStationElectricalTest);
        imgStatus.setBackground(StationElectricalTest.getPictureStaus(groupType, getContext()));
        tvCreateWorkOrder.setBackground(ElectricalTestRemindGroup.getGroupColorDrable
                (ElectricalTestRemindGroup.getGroupType(mContainer.mStationElectricalTest), getContext()));
    }


    /**
     * Returns true only when proc_user, link_user and the current user are all non-null, work
     * order editing is allowed, and the user is a handler, the creator or a contact. Handlers and
     * contacts are comma-separated id strings; for example, with proc_user "12,34" user 34 passes,
     * because the token "34" equals String.valueOf(34).
     */
    public boolean canVisible() {
        boolean flag = false;
        // Callers must ensure the work order is non-null; setData only calls this in the branch
        // where it is.
        WorkOrder work_order = mContainer.elecTestInfo.work_order;
        if ((work_order.proc_user == null) || (work_order.link_user == null) || (mContainer.sysUser
                == null)) {
            return flag;
        }
        long userId = mContainer.sysUser.id;
        if (mContainer.canEditWorkOrder) {//工单是否可编辑
            if (Arrays.asList(work_order.proc_user.split(",")).contains(String.valueOf(userId)) ||
                    work_order.create_user == userId || Arrays.asList(work_order.link_user.split
                    (",")).contains(String.valueOf(userId))) {//处理人 - 创建人 - 联系人
                flag = true;
            }
        }
        return flag;
    }

    @Optional
    @OnClick(R.id.tv_create_work_order)
    void createWorkOrder(View view) {
        Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
        intent.putExtra("stationid", mContainer.mStationElectricalTest.id);
        // create_mode 8 and the station id go to the builder together with the test parcelable.
        intent.putExtra("create_mode", 8);
        intent.putExtra(ELECTRICALTEST_DATA, mContainer.mStationElectricalTest);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_ELECTRICAL_CREATEWORKORDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. For each known request code, a reload happens
        // only if the returning screen set its matching boolean extra.
        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == RequestCodes.REQUEST_CODE_ELECTRICAL_CREATEWORKORDER) {  //从创建工单界面回来
                if (data.getBooleanExtra("workorder_builder", false)) {
                    HAS_CHANGE=true;
                    presenter.getDetailsData();
                }
            }else if(requestCode==RequestCodes.REQUEST_CODE_WORKORDER_DISPOSE){
                if(data.getBooleanExtra(HAS_CHANGED,false)){
                    HAS_CHANGE=true;
                    presenter.getDetailsData();
                }
            }else if(requestCode==RequestCodes.REQUEST_CODE_WORKORDER_DETAILS){
                if(data.getBooleanExtra("need_load",false)){    //从处理历史列表的工单详情界面回来
                    HAS_CHANGE=true;
                    presenter.getDetailsData();
                }
            }

        }

    }

    @Optional
    @OnClick(R.id.tv_dispose)
    void disposeView(View view) {
        Intent intent = new Intent(getActivity(), OrderDisposeActivity.class);
        // Both lists are sent empty; only the current work order carries data.
        List<WorkOrder> workOrderListnotfinish = new ArrayList<>();
        List<WorkOrder> workOrderListfinish = new ArrayList<>();

        intent.putExtra("workorder_data", mContainer.elecTestInfo.work_order);
        intent.putExtra("workorder_list_not_finish", (ArrayList<WorkOrder>)
                workOrderListnotfinish);
        intent.putExtra("workorder_list_finish", (ArrayList<WorkOrder>)
                workOrderListfinish);

        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DISPOSE);
    }
    /**
     * Loading is left to the presenter, which reports back through setData or the LCE error view.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public boolean onBackPressed() {
        // The result is put on the activity's own launch intent, with the updated test attached.
        if(mContainer.hasChange){
            Intent intent=getActivity().getIntent();
            intent.putExtra(HAS_CHANGED,mContainer.hasChange);
            intent.putExtra(CHANGE_ELECTRICALTEST_DATA,mContainer.mStationElectricalTest);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }else {
            getActivity().finish();
        }
        // Always returns true, so the back press is consumed here and the activity is finished
        // either way.
        return true;
    }
}
