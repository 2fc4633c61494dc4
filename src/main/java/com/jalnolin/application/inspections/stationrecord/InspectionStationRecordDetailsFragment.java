/*
 * Shows one station inspection record and lets the user edit it, with the fragment's content,
 * buttons and menu changing with the record's status. After the presenter loads a record, setData
 * picks one of four InspectionStatus strategies: not started, in progress, finished read-only, or
 * finished in edit mode. Each strategy sets which bound views are visible and enabled, and fills
 * them from mData. User actions copy the inputs back into mData and call presenter operations:
 * start, save, finish, delete or reorder devices. The Rx results of these calls update the UI or
 * end the activity with a status result. View tags hold the last saved values, and isChanged
 * compares against them to decide whether leaving needs confirmation.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.defect.defectlist.DefectListActivity;
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.app.imageselector.utils.FileUtils;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.InspectionStationRecordDetails;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.UserPhoneDialog;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.NetWorkUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.ScreenShot;
import com.jalnolin.common.utils.ShareUtil;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.IGridView;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.ScrollViewListener;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.docview.Doc;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.videogo.util.ConnectionDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements BaseActivity's back-press callback so onBackPressed can close overlays before
 * leaving, and RecordSearchView.VisibleChange so it learns when the search overlay hides. Several
 * methods cast getActivity() to InspectionStationRecordDetailsActivity, so this fragment only
 * works inside that activity.
 */
public class InspectionStationRecordDetailsFragment extends MvpLceFragment<LinearLayout, InspectionStationRecordDetails, InspectionStationRecordDetailsView, InspectionStationRecordDetailsPresenter>
        implements InspectionStationRecordDetailsView , BaseActivity.BackPressedCallback, RecordSearchView.VisibleChange {
    Logger mLogger = Logger.getLogger(getClass());
    private RecordSearchView mSearchView;
    /**
     * Intent extra keys. RECORD_ID and STATUS go into the result intent in onBackIntent. CHECK_ID
     * goes into the check-in detail intent. IS_EDIT and START are read from the launch intent in
     * initView.
     */
    public static final String INSPECTIONRECORDDETAILS = "inspectionrecorddetails";
    public static final String RECORD_ID = "record_id";
    public static final String STATION_ID = "station_id";
    public static final String CHECK_ID = "check_id";
    public static final String IS_EDIT = "is_edit";
    public static final String STATUS = "status";
    public static final String START = "start";
    /**
     * The record being shown. setData sets it, and the input handlers, saveBefore, setSaveData and
     * isChanged change it in place before the presenter sends it. Most click handlers use it
     * without a null check, so they rely on setData having run first.
     */
    private InspectionStationRecordDetails mData;
    Unbinder unbinder;
    @Nullable
    @BindView(R.id.img_station)
    ImageView imgStation;
    @Nullable
    @BindView(R.id.tv_checkin)
    TextItemViewLeft tvCheckin;
    @Nullable
    @BindView(R.id.item_check)
    CheckInDetailsItem itemCheck;
    @Nullable
    @BindView(R.id.tv_execute_user)
    TextItemViewLeft tvExecuteUser;
    @Nullable
    @BindView(R.id.tv_execute_team)
    TextItemViewLeft tvExecuteTeam;
    @Nullable
    @BindView(R.id.linear_proc_user)
    LinearLayout linear_proc_user;
    @Nullable
    @BindView(R.id.tv_defect_record_title)
    TextView tv_defect_record_title;
    @Nullable
    @BindView(R.id.tv_check_record_title)
    TextView tv_check_record_title;
    @Nullable
    @BindView(R.id.tv_defect_record)
    TextItemViewLeft tvDefectRecord;
    @Nullable
    @BindView(R.id.list_defect)
    DefectListView listDefect;
    @Nullable
    @BindView(R.id.list_customer)
    FullListView listCustomer;
    @Nullable
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @Nullable
    @BindView(R.id.expandleView)
    InspectionStationRecordExpandleView expandleView;
    @Nullable
    @BindView(R.id.work_photo_grid)
    IGridView workPhotoGrid;
    @Nullable
    @BindView(R.id.work_photo)
    IGridView work_photo;
    //报告
    @Nullable
    @BindView(R.id.doc_view)
    DocView docView;
    @Nullable
    @BindView(R.id.linear_finish)
    LinearLayout linear_finish;
    @Nullable
    @BindView(R.id.ll_grid)
    LinearLayout ll_grid;
    @Nullable
    @BindView(R.id.doc_layout_finish)
    LinearLayout doc_layout_finish;
    @Nullable
    @BindView(R.id.ll_doc_layout_finish)
    LinearLayout ll_doc_layout_finish;
    @Nullable
    @BindView(R.id.liner_edit)
    LinearLayout liner_edit;
    @Nullable
    @BindView(R.id.list_order_dispose)
    FullListView list_order_dispose;
    @Nullable
    @BindView(R.id.tc_end_time)
    TextClock tcEndTime;
    @Nullable
    @BindView(R.id.tc_start_time)
    TextClock tcStartTime;
    @Nullable
    @BindView(R.id.work_info_text)
    TextView workInfoText;
    @Nullable
    @BindView(R.id.work_info_edit)
    EditText workInfoEdit;
    @Nullable
    @BindView(R.id.work_photo_text)
    TextView workPhotoText;
    @Nullable
    @BindView(R.id.work_time_text)
    TextView workTimeText;
    @Nullable
    @BindView(R.id.work_time_text2)
    TextView workTimeText2;
    @Nullable
    @BindView(R.id.work_time_start)
    TextView workTimeStart;
    @Nullable
    @BindView(R.id.work_time_end)
    TextView workTimeEnd;
    @Nullable
    @BindView(R.id.order_start_btn)
    TextView order_start_btn;
    @Nullable
    @BindView(R.id.order_save)
    TextView order_save;
    @Nullable
    @BindView(R.id.order_end_btn)
    TextView order_end_btn;
    @Nullable
    @BindView(R.id.order_delete)
    TextView order_delete;
    @Nullable
    @BindView(R.id.floating_bar)
    ImageView floating_bar;
    @Nullable
    @BindView(R.id.scroll_view)
    ScrollViewListener scroll_view;
    @Nullable
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @Nullable
    @BindView(R.id.device_voltage)
    Button deviceVoltage;
    @Nullable
    @BindView(R.id.device_breaker)
    Button deviceBreaker;
    @Nullable
    @BindView(R.id.device_other)
    Button deviceOther;
    @Nullable
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @Nullable
    @BindView(R.id.linear_layout_end)
    LinearLayout linearLayoutEnd;
    @Nullable
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @Nullable
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @Nullable
    @BindView(R.id.line_grid_phone)
    LinearLayout lineGridPhone;
    @Nullable
    @BindView(R.id.footer_layout_)
    LinearLayout footer_layout;
    //可编辑状态
    private boolean isEdit = true;
    //可编辑
    private boolean canEdit = false;
    //是否已开始
    private boolean isStart = false;
    //是否是排序状态
    private boolean isSort = false;
    /**
     * The current status strategy. It is replaced in setData, after a successful start, and by the
     * edit menu item. Each replacement is followed by its influteView call so the screen is
     * redrawn for the new state.
     */
    private InspectionStatus mView;
    /**
     * Adapter of the handling-info list, created only by FinishInspection over
     * presenter.disposeInfo.
     */
    private CommonAdapter<InfoList> finishAdapter;
    /**
     * Customer rows built over presenter.getInfoList(). influteView refreshes them and passes in
     * the presenter's phone settings.
     */
    private CustomerInfoAdapter mCustomerAdaper;
    /**
     * Device reorder overlay, created on the first use of the sort menu item and added to
     * frame_layout. It stays null until then, which is why every caller checks it before use.
     */
    private LinearDeviceSort sortView;
    /**
     * Picker options and their callbacks are built on the first click of a time view and reused
     * afterwards. Only the initial date is reset on each open.
     */
    private SublimeOptions startOptions;
    private StartDatePicker startDatePicker;
    private SublimeOptions endOptions;
    private EndDatePicker endDatePicker;
    /**
     * Loading dialog of the latest save, finish, share or sort request. Each new request
     * overwrites the field, and onDestroy dismisses whichever one is current.
     */
    LoadingDialogView loadView;
    //存隐藏的时间
    private volatile long hideTime = 0;
    /**
     * Set by the presenter through setShare. It only decides whether the share item shows, and
     * only when the edit item's conditions also hold.
     */
    private Boolean sharePermission = false;
    private View mRootView;
    /**
     * Kept so setData can remove the previous layout listener before adding a new one. Without
     * that, each reload would stack another listener on the same view tree.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    /**
     * Uploaded photo keys of the record, in display order. The grid adapter reads this list
     * directly, and setSaveData and isChanged join it with commas into mData.photos. initEditView
     * and FinishInspection refill it by splitting mData.photos. Example: the keys a and b become
     * "a,b", and "a,b" splits back into two keys.
     */
    ArrayList<String> photos = new ArrayList<>();
    /**
     * Replaced on every initGridImg call. addImageKey and the result handlers notify whichever
     * adapter is current.
     */
    private OrderPhotosAdapter photoAdapter;
    public static final int PHONETAG = 3;

    public static Fragment newInstance() {
        return new InspectionStationRecordDetailsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_station_record_details, container, false);
        // The Unbinder is released in onDestroyView. The @Nullable bindings let a layout that
        // lacks some of these ids still bind without an error.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
        // initView and loadData use presenter and the bound views, so they run after the
        // superclass call and after the binding done in onCreateView.
        initView();
        loadData(false);
    }

    private void initView() {
        // Both flags default to false when the extra is absent. setData later forces isEdit to
        // true for records with status 0 or 1.
        isEdit = getActivity().getIntent().getBooleanExtra(IS_EDIT, false);
        isStart = getActivity().getIntent().getBooleanExtra(START, false);
        listCustomer.setAdapter(mCustomerAdaper = new CustomerInfoAdapter(getContext(), R.layout.fragment_inspection_station_record_customer, presenter.getInfoList()));
        // Scrolling up turns the floating bar into a jump-to-top button, and scrolling down into a
        // jump-to-bottom button.
        scroll_view.setScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void upScrolling(View v) {
                visibleFloatBar(true, R.drawable.ic_up_big);
            }

            @Override
            public void downScrolling(View v) {
                visibleFloatBar(false, R.drawable.ic_down);
            }
        });

    }

    /**
     * Clears any bitmap so the given background icon shows, then rebinds the click to scroll to
     * the top when up is true or to the bottom otherwise.
     */
    private void visibleFloatBar(final boolean up, int res) {
        hideTime = Calendar.getInstance().getTimeInMillis() + 6000l;
        floating_bar.setImageBitmap(null);
        floating_bar.setBackgroundResource(res);
        floating_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (up) {
                    scroll_view.fullScroll(View.FOCUS_UP);
                } else {
                    scroll_view.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
    }

    @Optional
    @OnClick(R.id.order_start_btn)
    void clickStart(View v) {
        // start_date is kept in seconds. When it is unset (below 1), it is filled with the current
        // time divided by 1000, so 5,123 ms becomes 5 s. The stamp is written before validation,
        // so it stays even when the checks below fail.
        if (mData.start_date < 1l) {
            mData.start_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }
        // The team is checked first by its id, then the users by their comma-joined id string.
        // Only the first missing field is reported: the view scrolls toward that row and its hint
        // turns colorPrimary.
        if (mData.proc_team < 1) {
            Toast.makeText(getContext(), "执行团队不能为空", Toast.LENGTH_SHORT).show();
            scroll_view.scrollTo(0,tvExecuteTeam.getHeight());
            tvExecuteTeam.setSummerTextHintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (TextUtils.isEmpty(mData.proc_user)) {
            Toast.makeText(getContext(), "执行人员不能为空", Toast.LENGTH_SHORT).show();
            scroll_view.scrollTo(0,tvExecuteUser.getHeight());
            tvExecuteUser.setSummerTextHintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            // Stays disabled until the CHECK_IN result is handled in onActivityResult, which
            // re-enables it on failure. This keeps a second tap from launching a second check-in.
            order_start_btn.setEnabled(false);
            presenter.intoCheckInSms(getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Intent>(mLogger) {
                        @Override
                        public void onNext(Intent intent) {
                            intent.putExtra("check_in_current_save", true);
                            // The result is read in onActivityResult under RequestCodes.CHECK_IN,
                            // which expects the check_in_add_data and check_in_phone extras.
                            startActivityForResult(intent, RequestCodes.CHECK_IN);
                        }

                    });
        }
    }


    @Optional
    @OnClick(R.id.iv_search)
    void clickSearchView(View view) {
        addSearchView(-1);
    }

    /**
     * Opens the device search overlay with a preset filter. A negative filtStr means no preset
     * text; otherwise the overlay's display value for that type code becomes the search text. The
     * overlay is built once and added to the activity's root layout. Later calls only replace the
     * text and rerun the filter, so its data and editable flag stay as they were at creation.
     */
    private void addSearchView(int filtStr) {
        if (mSearchView == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mSearchView = new RecordSearchView(getContext());
            mSearchView.setLayoutParams(params);
            mSearchView.initToolBar(getActivity());
            mSearchView.setMSearchText(filtStr < 0 ? "" : mSearchView.getDisplayValue(filtStr));
            // The overlay is editable only outside start mode, with edit mode on, with the
            // presenter's edit permission, and for a record whose status is not 0.
            mSearchView.setData(mData.device_info, !isStart && isEdit && canEdit && mData.status != 0, mData.workspace);
            ((InspectionStationRecordDetailsActivity) getActivity()).getRootLayout().addView(mSearchView);
            mSearchView.setOnVisibleChange(this);
        } else {
            mSearchView.setMSearchText(filtStr < 0 ? "" : mSearchView.getDisplayValue(filtStr));
            mSearchView.performFiltering();
        }
        mSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVisibleChange(int visible, int position) {
        // Showing the overlay clears its change flag. Hiding it after a change marks expandleView
        // as changed, so isChanged reports unsaved work, and reapplies the edit state to the
        // device list.
        if (visible == View.VISIBLE) {
            mSearchView.setHasChanged(false);
        } else if (mSearchView.getHasChanged()) {
            expandleView.setHasChanged(true);
            expandleView.enableView(canEdit && isEdit);
        }
    }

    @Optional
    @OnClick(R.id.tv_defect_record)
    void clickDefectView(View view) {
        Intent intent = new Intent(getContext(), DefectListActivity.class);
        intent.putExtra("title", getString(R.string.defect_home_defect_list));
        intent.putExtra("stationName", mData.station_name);
        // The comma-joined defect id string is passed as the list to show.
        intent.putExtra("defect_ids", mData.defects);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.tv_checkin)
    void clickCheckIn(View view) {
        // Ignored until a record has loaded. setChceckIn also disables this row when there is no
        // check-in id.
        if (mData != null) {
            Intent intent = new Intent(getContext(), CheckInDetailActivity.class);
            intent.putExtra(CHECK_ID, mData.check_id);
            startActivity(intent);
        }
    }

    /**
     * Copies the inputs into mData, then checks the required fields in this order: work content,
     * team name, user name. Only the first missing field is reported. The photo list is copied as
     * well.
     */
    public boolean saveBefore() {
        boolean bsave = false;
        setSaveData();
        if (photos.size() > 0) {
            mData.photos = TextUtils.join(",", photos);
        }
       // Work content comes from the edit text through setSaveData. Team and user are checked here
       // by their names, while clickStart checks the team id and the user id string.
       if(TextUtils.isEmpty(mData.work_content)) {
            Toast.makeText(getContext(), "工作情况不能为空", Toast.LENGTH_SHORT).show();
            scroll_view.scrollTo(0,workInfoEdit.getTop());
        }else if (TextUtils.isEmpty(mData.proc_teamname)) {
            Toast.makeText(getContext(), "执行团队不能为空", Toast.LENGTH_SHORT).show();
            scroll_view.scrollTo(0,tvExecuteTeam.getHeight());
            tvExecuteTeam.setSummerTextHintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }else if (TextUtils.isEmpty(mData.proc_username)) {
            Toast.makeText(getContext(), "执行人员不能为空", Toast.LENGTH_SHORT).show();
            scroll_view.scrollTo(0,tvExecuteUser.getHeight());
            tvExecuteUser.setSummerTextHintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }else {
            bsave = true;
        }
        return bsave;
    }

    /**
     * Marks only the local mData as finished (status 2) and stamps end_date in seconds if it is
     * not yet set, using the same seconds rule as clickStart.
     */
    void finishInspection() {
        mData.status = 2;
        if (mData.end_date < 1l) {
            mData.end_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }
    }

    @Optional
    @OnClick(R.id.order_end_btn)
    void clickFinishView(View view) {
        // Validation runs first. When docView reports that not all documents are complete, the
        // user must confirm before finishing, and cancelling leaves the record as it is.
        if (saveBefore()) {
            if (docView.isAllComplete()) {
                finish();
            } else {
                Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.doc_file_confirm), getString(R.string.cancel), getString(R.string.sure))
                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Copies the work text, the joined photo keys and the document name and url from the views
     * into mData. It runs before each save so the presenter sends the current input.
     */
    private void setSaveData() {
        mData.work_content = workInfoEdit.getText().toString();
        mData.photos = TextUtils.join(",", photos);
        SparseArray<String> docParam = DocView.getDocString(docView);
        // key 2 holds the document name, key 1 its url
        mData.doc_name = docParam.get(2);
        mData.doc_url = docParam.get(1);
    }


    /**
     * Disables the end button while the request runs, and re-enables it only when the result is
     * false. On success, the device list's change flag is cleared and the activity closes with
     * mData.status, which the presenter is expected to have set, in its result.
     */
    public void finish() {
        order_end_btn.setEnabled(false);
        loadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.save_work);
        presenter.finishInspection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            expandleView.setHasChanged(false);
                        }
                        loadView.dismissMsg(aBoolean ? R.string.save_success : R.string.save_fail);
                        if (aBoolean) {
                            Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
                            onBackIntent(mData.status);
                        } else {
                            Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                            order_end_btn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadView.dismissMsg(R.string.save_fail);
                    }
                });
    }

    /**
     * Returns the result by reusing the activity's own launch intent with STATUS and RECORD_ID
     * added; a missing record reports id 1. delete passes -1 as the status, while the finish and
     * back paths pass the record's status.
     */
    public void onBackIntent(int status) {
        Intent intent = getActivity().getIntent();
        intent.putExtra(STATUS, status);
        intent.putExtra(RECORD_ID, mData == null ? 1l : mData.id);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Optional
    @OnClick(R.id.order_save)
    void saveOrderView(View view) {
        // The button stays disabled until onNext or onError re-enables it, which blocks duplicate
        // saves while the request runs.
        order_save.setEnabled(false);
        loadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.save_work);
        setSaveData();
        presenter.saveData().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On success, initTagView copies mData into the view tags, so isChanged
                        // treats the saved values as the new baseline. Any pending sort edits are
                        // also marked clean.
                        if (aBoolean) {
                            expandleView.setHasChanged(false);
                            initTagView();
                            if (sortView != null) {
                                sortView.resetMode();
                            }
                        }
                        order_save.setEnabled(true);
                        // A null result counts as a failure for both the toast and the loading
                        // dialog.
                        Toast.makeText(getContext(), aBoolean == null || !aBoolean ? R.string.save_fail : R.string.save_success, Toast.LENGTH_SHORT).show();
                        loadView.dismissMsg(aBoolean == null || !aBoolean ? R.string.save_fail : R.string.save_success);

                        // A network warning follows the result toast when the device is offline,
                        // whatever the result was.
                        if(!ConnectionDetector.isNetworkAvailable(getContext()))
                            Toast.makeText(getContext(), getContext().getString(R.string.net_is_abnormal), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        order_save.setEnabled(true);
                        loadView.dismissMsg(R.string.save_fail);
                    }
                });
    }

    @Optional
    @OnClick(R.id.order_delete)
    void clickDeleteView(View view) {

        // Deletion runs only after the user confirms in the dialog.
        Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            delete();
                        }
                    }
                });
    }


    /**
     * On success, the activity closes with status -1. On a false result, the button is re-enabled
     * so the user can retry.
     */
    void delete() {
        order_delete.setEnabled(false);
        presenter.deleteInspectionRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                            onBackIntent(-1);
                        } else {
                            order_delete.setEnabled(true);
                            Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Visibility is recomputed on every invalidateOptionsMenu call, and the state changes in this
     * fragment trigger that call. Add-defect needs a loaded, unfinished record, edit permission
     * and no active sort. Sort and save need at least one device and swap with isSort. Edit and
     * share need a finished record viewed read-only, outside start mode, with edit permission.
     * Search needs at least one device.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_inspection_station_record, menu);
        MenuItem actionSearch = menu.findItem(R.id.action_search);
        MenuItem addDefect = menu.findItem(R.id.action_add);
        MenuItem edit = menu.findItem(R.id.action_menu_edit);
        MenuItem action_sort = menu.findItem(R.id.action_sort);
        MenuItem action_save = menu.findItem(R.id.action_save);
        MenuItem action_share = menu.findItem(R.id.action_share);
        if (mData != null && mData.status != 2 && canEdit) {
            addDefect.setVisible(!isSort);
            if (mData.device_info != null && mData.device_info.size() > 0) {
                action_sort.setVisible(!isSort);
                action_save.setVisible(isSort);
            } else {
                action_sort.setVisible(false);
                action_save.setVisible(false);
            }
        } else {
            addDefect.setVisible(false);
            action_sort.setVisible(false);
            action_save.setVisible(false);
        }
        if (mData != null && !isStart && mData.status == 2 && !isEdit && canEdit) {
            edit.setVisible(true);
            action_share.setVisible(sharePermission);
        } else {
            edit.setVisible(false);
            action_share.setVisible(false);
        }
        if (mData != null && mData.device_info != null && mData.device_info.size() > 0) {
            actionSearch.setVisible(true);
        } else {
            actionSearch.setVisible(false);
        }
    }


    /**
     * Returns true for handled items. action_add and action_save return false when their
     * precondition, a loaded record or an existing sortView, fails, and they do not fall through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_add:
                if (mData != null) {
                    // The result comes back under REQUEST_CODE_ADD_DEFECT_WITH_STATION in
                    // onActivityResult, which appends the new defect id to the record and saves
                    // it.
                    DefectAddActivity.addDefectWithStation(InspectionStationRecordDetailsFragment.this, RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION, mData.station_name, mData.station);
                    result = true;
                }
                break;
            case R.id.action_search:
                addSearchView(-1);
                result = true;
                break;
            case R.id.action_sort:
                // Pending edits or sort changes trigger a save through order_save's click handler
                // first. That save runs asynchronously, so sorting goes ahead without waiting for
                // its result.
                if (isChanged() || (sortView != null && sortView.isModed())) {
                    Toast.makeText(getContext(), getString(R.string.msg_change_save), Toast.LENGTH_LONG).show();
                    order_save.performClick();
                }
                // Without a network connection, the sort overlay does not open and isSort stays
                // false.
                if (!NetWorkUtils.IsNetWorkEnable(getContext())) {
                    Toast.makeText(getContext(), getContext().getString(R.string.net_is_abnormal), Toast.LENGTH_SHORT).show();
                    result = true;
                    break;
                }
                isSort = true;
                try {
                    if (sortView == null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        sortView = new LinearDeviceSort(getContext());
                        sortView.setOrientation(LinearLayout.VERTICAL);
                        sortView.setLayoutParams(params);
                        frame_layout.addView(sortView);
                    }
                    sortView.setData(mData.device_info);
                    sortView.setVisibility(View.VISIBLE);
                    ((InspectionStationRecordDetailsActivity) getActivity()).getSupportActionBar().setTitle(R.string.inspection_record_sort);
                    // Slides the overlay down from 200 px above its place to its place over 500
                    // ms.
                    sortView.setTranslationY(-200);
                    sortView.animate().translationY(0).setDuration(500).start();
                    // Rebuilds the menu so that, while isSort is true, sort and add-defect are
                    // hidden and save is shown.
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    mLogger.debug(e.getMessage());
                }
                result = true;
                break;
            case R.id.action_menu_edit:
                // Switches a finished record into edit mode in place, without reloading. The
                // rebuilt menu then hides edit and share, because isEdit is now true.
                isEdit = true;
                mView = new FinishInspectionEdit();
                mView.influteView(mData);
                item.setVisible(false);
                getActivity().invalidateOptionsMenu();
                result = true;
                break;
            case R.id.action_share:
                loadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.share_create_img);
                // Observable.just evaluates its argument at once, so the screenshot of scroll_view
                // is taken here on the calling thread. Only compressing and saving the file run on
                // the io scheduler, and sharing happens back on the main thread.
                Observable.just(ScreenShot.getBitmapByView(scroll_view))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map(new Func1<Bitmap, File>() {
                            @Override
                            public File call(Bitmap bitmap) {
                                return ScreenShot.savePic(getContext(), ScreenShot.compressImage(bitmap));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<File>(mLogger) {
                            @Override
                            public void onNext(File file) {
                                if (!file.exists()) {
                                    loadView.dismissMsg(R.string.share_create_fail);
                                } else {
                                    loadView.dismissMsg(R.string.share_create_done);
                                    ShareUtil.sharePicture(file, getContext());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                loadView.dismissMsg(R.string.share_create_fail);
                            }
                        });
                result = true;
                break;
            case R.id.action_save:
                if (sortView != null) {
                    loadView = new LoadingDialogView.Builder(getContext()).builderLoadingView(R.string.save_work);
                    // After the order update succeeds, the overlay closes, sort mode ends, the
                    // title is restored and the record is reloaded so the device list shows the
                    // new order. On failure, the overlay stays open.
                    presenter.updateDeviceOrder(getContext(), sortView.getData())
                            .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    loadView.dismissMsg(aBoolean ? R.string.save_success : R.string.save_fail);
                                    if (aBoolean) {
                                        sortView.setVisibility(View.GONE);
                                        isSort = false;
                                        sortView.resetMode();
                                        getActivity().invalidateOptionsMenu();
                                        ((InspectionStationRecordDetailsActivity) getActivity()).getSupportActionBar().setTitle(R.string.inspection_station_record);
                                        loadData(false);
                                    }
                                    order_save.setEnabled(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    order_save.setEnabled(true);
                                    loadView.dismissMsg(R.string.save_fail);
                                }
                            });
                    result = true;
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return (e).getLocalizedMessage();
    }

    @Override
    public InspectionStationRecordDetailsPresenter createPresenter() {
        return ((InspectionStationRecordDetailsActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(InspectionStationRecordDetails data) {
        mData = data;
        // Chooses the status strategy. Status 2 uses the edit or the read-only view depending on
        // isEdit, and status 1 or 0 forces isEdit to true. Any other status keeps the previous
        // mView. The strategy fills the views before influteView refreshes the image, the
        // customers and the defect row.
        switch (data.status) {
            case 2:
                mView = isEdit ? new FinishInspectionEdit() : new FinishInspection();
                break;
            case 1:
                mView = new Inspectting();
                isEdit = true;
                break;
            case 0:
                mView = new NotStartInspection();
                isEdit = true;
                break;
        }
        mView.influteView(data);
        influteView();
        // setData runs again on each reload, for example after saving a sort order. The old
        // listener is therefore removed before a new one is added.
        if (mLayoutListener != null) mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener can fire after the fragment has left its activity, and the check
                // skips the work then. The footer_layout null checks cover the fields that
                // ButterKnife clears in onDestroyView.
                if (!isDetached() && getActivity() != null) {
                    Rect r = new Rect();
                    mRootView.getWindowVisibleDisplayFrame(r);
                    // heightDiff is how much of the root view lies below the visible window frame.
                    // Example: a root height of 1920 and r.bottom of 1200 give 720, which is above
                    // 140, so the footer hides at once. 1920 and 1860 give 60, so the footer shows
                    // again after 100 ms, but only while isEdit is true.
                    int heightDiff = mRootView.getRootView().getHeight() - r.bottom;
                    mLogger.debug("rootInvisibleHeight《==》" + heightDiff);
                    if (heightDiff <= 140) {
                        if (footer_layout != null)
                            footer_layout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (footer_layout != null && isEdit) {
                                        footer_layout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 100);

                    } else {
                        if (footer_layout != null)
                            footer_layout.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    private void influteView() {
        // The station image loads only when a url is present. The defect row counts as having
        // defects when the id string has any non-blank character, so "  " counts as none.
        if (!TextUtils.isEmpty(mData.imgurl)) {
            presenter.qiniuService().loadImage(mData.imgurl, imgStation);
        }

        mCustomerAdaper.notifyDataSetChanged();
        mCustomerAdaper.setHasPhone(presenter.getHasPhone(), presenter.getPhoneLength());
        setDefectView(mData.defects != null && mData.defects.trim().length() > 0);
    }

    /**
     * Shows the first non-empty value among mData.addr, check_info.address and
     * check_info.station_name, or an empty string if all are empty. check enables the row and its
     * arrow; every caller passes check_id > 0, so clickCheckIn only fires for an existing
     * check-in.
     */
    private void setChceckIn(boolean check) {
        TourCheckInDetails check_info = mData.check_info;
        String addr = "";
        if (!TextUtils.isEmpty(mData.addr)) {
            addr = mData.addr;
        } else if (check_info != null && !TextUtils.isEmpty(check_info.address)) {
            addr = check_info.address;
        } else if (check_info != null && !TextUtils.isEmpty(check_info.station_name)) {
            addr = check_info.station_name;
        }
        tvCheckin.setText(addr);
        tvCheckin.setShowArrow(check);
        tvCheckin.setEnabled(check);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The presenter loads using the launch intent and isEdit, and the loaded record comes back
        // through setData.
        presenter.loadData(pullToRefresh, getActivity().getIntent(), isEdit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife resets the bound fields here, which is why the delayed footer callback
        // checks footer_layout for null.
        unbinder.unbind();
    }

    @Override
    public void notifyCustomer(List<InfoList> customerList) {

    }

    @Override
    public void addImageKey(String key) {
        // Empty keys are ignored. photoAdapter always exists here, because every strategy's
        // influteView calls initGridImg.
        if (!TextUtils.isEmpty(key)) {
            photos.add(key);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSnackbar(int res_id) {
        Toast.makeText(getContext(), res_id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCanEdit(Boolean canEdit) {
        // Only stores the flag. The views pick it up the next time a strategy's influteView runs
        // or the menu is rebuilt.
        this.canEdit = canEdit;
    }


    @Override
    public void showDeleteDialogDialog() {
        Rx.DeleteDialog(getActivity(), getString(R.string.record_lose));
    }

    @Override
    public void setShare(Boolean sharePermission) {
        this.sharePermission = sharePermission;
        // Rebuilds the menu so the share item reflects the new permission.
        getActivity().invalidateOptionsMenu();
    }


    @Optional
    @OnClick(R.id.tv_execute_user)
    void clickExeUser(View view) {
        // Users can only be picked after a team is chosen, because the picker is opened with the
        // team id.
        if (mData.proc_team > 0 && !TextUtils.isEmpty(mData.proc_teamname)) {
            Intent intent = new Intent(getContext(), UserPickerActivity.class);
            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER);
            intent.putExtra("HAS_LIST", presenter.getProcUsers());
            intent.putExtra("team", mData.proc_team);
            // 10086 is the request code that onActivityResult matches for the picked users.
            startActivityForResult(intent, 10086);
        } else {
            Toast.makeText(getContext(), "请先选择执行团队", Toast.LENGTH_SHORT).show();
        }

    }

    @Optional
    @OnClick(R.id.tv_execute_team)
    void changeTeam(View view) {
        if (presenter.teamListBean == null || presenter.teamListBean.size() == 0) {
            Toast.makeText(getContext(), "没有团队！", Toast.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(getContext(), "团队列表", presenter.teamListBean)
                    .subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
                        @Override
                        public void onNext(DialogItem listDialogCommBean) {
                            // Picking the same team changes nothing. A new team sets its id and
                            // name and clears the chosen users, both in mData and on screen.
                            if (listDialogCommBean != null && listDialogCommBean.id != mData.proc_team) {
                                mData.proc_team = (int) listDialogCommBean.id;
                                tvExecuteTeam.setText(mData.proc_teamname = listDialogCommBean.name);
                                mData.proc_user = "";
                                tvExecuteUser.setText(mData.proc_username = "");
                            }
                        }
                    });
        }
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each branch below matches one request code started
        // from this fragment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.CHECK_IN) {
                final TourChecKInAdd checKInAdd = data.getParcelableExtra("check_in_add_data");
                final String phone = data.getStringExtra("check_in_phone");
                // The presenter returns an Integer (named aBoolean below). null means failure, a
                // value above 1 starts the inspection, and any other value is also a failure; both
                // failures re-enable the start button.
                presenter.startInspection(getActivity(), checKInAdd)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Integer>(getClass()) {
                            @Override
                            public void onNext(Integer aBoolean) {
                                if (aBoolean == null) {
                                    Toast.makeText(getContext(), "开始失败,请重试", Toast.LENGTH_SHORT).show();
                                    order_start_btn.setEnabled(true);
                                } else {
                                    if (aBoolean > 1) {

                                        // Example: with station name S and address A, the text is
                                        // "【S】A". When presenter.station is null, the text is just
                                        // A.
                                        String addr = presenter.station == null ? presenter.addrStr : "【" + mData.station_name + "】" + presenter.addrStr;
                                        final String checkInAddr = addr;
                                        // With no phone, the check-in dialog shows at once with
                                        // its flag false. Otherwise, the getSimsServer result sets
                                        // that flag. In both cases the button label changes and
                                        // the view switches to the Inspectting strategy.
                                        if (phone.isEmpty()) {
                                            CheckInUtil.showCheckInDialog(getActivity(), checkInAddr, false, Calendar.getInstance().getTimeInMillis(), true, 0, false);
                                            order_start_btn.setText(R.string.start_inspection_station);
                                            mView = new Inspectting();
                                            mView.influteView(mData);
                                        } else {
                                            presenter.getSimsServer(phone, addr)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                                        @Override
                                                        public void onNext(Boolean aBoolean) {
                                                            CheckInUtil.showCheckInDialog(getActivity(), checkInAddr, aBoolean, Calendar.getInstance().getTimeInMillis(), true, 0, !phone.isEmpty());
                                                            order_start_btn.setText(R.string.start_inspection_station);
                                                            mView = new Inspectting();
                                                            mView.influteView(mData);
                                                        }
                                                    });
                                        }
                                    } else {
                                        Toast.makeText(getContext(), R.string.start_inspection_station_record_failed, Toast.LENGTH_SHORT).show();
                                        order_start_btn.setEnabled(true);
                                    }
                                    // Scrolls to the top for every non-null result, whether or not
                                    // the start succeeded.
                                    scroll_view.fullScroll(View.FOCUS_UP);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                order_start_btn.setEnabled(true);
                            }
                        });
            } else if (requestCode == 10086) {
                List<SysUser> sysUser = data.getParcelableArrayListExtra("member_list_bean");
                // An empty or missing list keeps the current choice. Otherwise, comma-joined id
                // and name strings are built with no trailing comma. Example: the users (7, A) and
                // (9, B) give proc_user "7,9" and proc_username "A,B".
                if (sysUser == null || sysUser.size() == 0) return;
                String users = "";
                String usernames = "";
                for (int i = 0; i < sysUser.size(); i++) {
                    if (i == sysUser.size() - 1) {
                        users += sysUser.get(i).id;
                        usernames += sysUser.get(i).name;
                    } else {
                        users += sysUser.get(i).id + ",";
                        usernames += sysUser.get(i).name + ",";
                    }
                }
                mData.proc_user = users;
                tvExecuteUser.setText(mData.proc_username = usernames);
            } else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && data != null) {

                 // The picked image is compressed first and then handed to the presenter.
                 // Exceptions from handleCropResult are only logged.
                 FileUtils.compressFile(data,getActivity()).subscribe(new SimpleSubscriber<File>(getClass()){
                     @Override
                     public void onNext(File file) {
                         try {
                            presenter.handleCropResult(getChildFragmentManager(), file);
                         } catch (Exception e) {
                             mLogger.debug(e);
                         }
                     }
                 });
            } else if (requestCode == RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION) {
                long defectId = data.getLongExtra("defect_id", -1);
                if (mData != null) {
                    // Appends the new defect id unless it is already listed, then saves at once.
                    // Example: "3,5" plus 8 gives "3,5,8"; plus 5 it stays "3,5"; a null or empty
                    // string becomes "8".
                    mData.defects = mData.defects == null ? "" : mData.defects;
                    if (TextUtils.isEmpty(mData.defects)) {
                        mData.defects = String.valueOf(defectId);
                    } else {
                        List<String> defectIds = Arrays.asList(mData.defects.trim().split(","));
                        if (!defectIds.contains(String.valueOf(defectId))) {
                            mData.defects += "," + defectId;
                        }
                    }
                    setSaveData();
                    presenter.saveData().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        initTagView();
                                        expandleView.setHasChanged(false);
                                        if (sortView != null) {
                                            sortView.resetMode();
                                        }
                                    }
                                    Toast.makeText(getContext(), aBoolean == null || !aBoolean ? R.string.save_fail : R.string.save_success, Toast.LENGTH_SHORT).show();
                                    // The defect row is enabled and labelled as registered
                                    // whatever the save result was.
                                    tvDefectRecord.setShowArrow(true);
                                    tvDefectRecord.setEnabled(true);
                                    tvDefectRecord.setText(R.string.alreay_register_defect);
                                }
                            });
                }
            } else if (requestCode == RequestCodes.CHOOSE_FILE) {
                DocView.onResultData(requestCode, data, presenter.qiniuService(), this, docView);
            } else if (requestCode == RequestCodes.IMAGE_BROWSING && resultCode == Activity.RESULT_OK) {
                // The image browser returns the final key list, which replaces photos entirely, so
                // any deletions made there take effect.
                List<String> keys = data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST");
                if (photos != null) {
                    photos.clear();
                    photos.addAll(keys);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }



    @Optional
    @OnClick({R.id.tv_work_time_2, R.id.work_time_start})
    void clickStartTimeView(View v) {
        if (startOptions == null) {
            startOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(3);
        }
        if (startDatePicker == null) {
            startDatePicker = new StartDatePicker();
        }
        // The picker opens on the stored start time (seconds times 1000 gives milliseconds), or on
        // the current time when no start is set.
        Calendar startCal = Calendar.getInstance();
        if (mData.start_date > 0l)
            startCal.setTimeInMillis(mData.start_date * 1000);
        startOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(startCal);
        SublimePickerFragment.show(getFragmentManager(), startOptions, startDatePicker);
    }


    @Optional
    @OnClick({R.id.tv_work_time, R.id.work_time_end})
    void clickEndTimeView(View v) {
        if (endOptions == null) {
            endOptions = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(false)
                    .setDisplayOptions(3);
        }
        if (endDatePicker == null) {
            endDatePicker = new EndDatePicker();
        }
        // Same as the start picker, but it opens on the stored end time.
        Calendar endCal = Calendar.getInstance();
        if (mData.end_date > 0l)
            endCal.setTimeInMillis(mData.end_date * 1000);
        endOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDateParams(endCal);
        SublimePickerFragment.show(getFragmentManager(), endOptions, endDatePicker);
    }

    /**
     * When bhas is true, the row shows the first defect's content if defect_info has entries, or
     * the generic registered text otherwise. When bhas is false, it shows the no-defects text and
     * the row is disabled.
     */
    public void setDefectView(boolean bhas) {
        tvDefectRecord.setShowArrow(bhas);
        tvDefectRecord.setEnabled(bhas);
        tvDefectRecord.setText(bhas ? (mData.defect_info == null || mData.defect_info.isEmpty() ? getString(R.string.alreay_register_defect) : mData.defect_info.get(0).getContent()) : getString(R.string.no_register_defect));
    }


    @Override
    public boolean onBackPressed() {
        // Each press handles one step, in this order: close the search overlay; leave sort mode,
        // asking first if the order was changed; leave with the current status when online with no
        // unsaved changes; otherwise ask before finishing without setting a result. While offline,
        // the user is always asked. Returns true to consume the press, or false if anything threw.
        try {
            if (mSearchView != null && mSearchView.getVisibility() == View.VISIBLE) {
                mSearchView.setVisibility(View.GONE);
            } else if (isSort && sortView != null) {
                if (sortView.isModed()) {
                    Rx.confirmationDialog(getChildFragmentManager(),
                            getString(R.string.dialog_had_change),
                            getString(R.string.common_cancle),
                            getString(R.string.sure))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        sortView.setVisibility(View.GONE);
                                        ((InspectionStationRecordDetailsActivity) getActivity()).getSupportActionBar().setTitle(R.string.inspection_station_record);
                                        isSort = false;
                                        sortView.resetMode();
                                        getActivity().invalidateOptionsMenu();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    sortView.setVisibility(View.GONE);
                    ((InspectionStationRecordDetailsActivity) getActivity()).getSupportActionBar().setTitle(R.string.inspection_station_record);
                    isSort = false;
                    sortView.resetMode();
                    getActivity().invalidateOptionsMenu();
                }
            } else if (ConnectionDetector.isNetworkAvailable(getContext()) && !isChanged()) {
                onBackIntent(mData == null ? 0 : mData.status);
            } else {
                Rx.confirmationDialog(getChildFragmentManager(),
                        getString(R.string.confirmation_it_edit))
                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    getActivity().finish();
                                }
                            }
                        });
            }
            return true;
        } catch (Exception e) {
            mLogger.debug(e);
            return false;
        }
    }

    /**
     * Stores the current mData values as the saved baseline in view tags, which isChanged compares
     * against. It runs after each successful save.
     */
    void initTagView() {
        workInfoEdit.setTag(mData.work_content == null ? "" : mData.work_content);
        docView.setTag(mData.doc_name == null ? "" : mData.doc_name);
        lineGridPhone.setTag(mData.photos);
        tvExecuteUser.setTag(mData.proc_username);
        tvExecuteTeam.setTag(mData.proc_teamname);
        tvCheckin.setTag(mData.check_id);
        tvDefectRecord.setTag(mData.defects);
    }

    /**
     * Builds a new adapter for the given grid and makes it the shared photoAdapter, so the last
     * call decides whether an add cell appears. Taps do anything only when the record has started
     * (status not 0) and is editable outside start mode.
     */
    public void initGridImg(boolean add,final IGridView iGridView) {
        photoAdapter = new OrderPhotosAdapter(add);
        iGridView.setAdapter(photoAdapter);
        iGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mData.status != 0 && isEdit &&  canEdit && !isStart) {
                    // The cell's root is its photo_image, so its tag is "camera" or the photo key.
                    if ("camera".equals(view.getTag().toString())) {
                        startChooseCoverImage();
                    } else {
                        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                        // The viewer opens on the tapped photo and allows deletion only in
                        // editable state. Its result replaces photos under IMAGE_BROWSING.
                        intent.putExtra("IMAGE_CURR_PAGE", position);
                        intent.putExtra("IMAGE_SHOW_DELETE", isEdit && canEdit && !isStart);
                        intent.putStringArrayListExtra("IMAGE_KEYS_LIST", photos);
                        startActivityForResult(intent, RequestCodes.IMAGE_BROWSING);
                    }
                }
            }
        });
    }


    /**
     * Fills the edit views from mData and sets their baseline tags for isChanged. Photos are
     * refilled only when mData.photos is non-empty, so an empty value keeps the current list.
     */
    public void initEditView() {
        initGridImg(false,workPhotoGrid);
        if (!TextUtils.isEmpty(mData.work_content))
            workInfoEdit.setText(mData.work_content);
        workInfoEdit.setTag(mData.work_content == null ? "" : mData.work_content);
        if (!TextUtils.isEmpty(mData.photos)) {
            photos.clear();
            photos.addAll(Arrays.asList(mData.photos.split(",")));
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            }
        }
        lineGridPhone.setTag(mData.photos == null ? "" : mData.photos);
        // Once a start is stored, it shows as formatted text in place of the live clock. For
        // example, 90 s becomes 90000 ms before formatting.
        if (mData.start_date > 0l) {
            tcStartTime.setVisibility(View.GONE);
            workTimeStart.setVisibility(View.VISIBLE);
            workTimeStart.setText(TimeUtils.timeFormat(mData.start_date * 1000, "yyyy.MM.dd HH:mm:ss"));
        } else {
            tcStartTime.setVisibility(View.VISIBLE);
            workTimeStart.setVisibility(View.GONE);
        }
        if (mData.end_date > 0l) {
            workTimeEnd.setText(TimeUtils.timeFormat(mData.end_date * 1000, "yyyy.MM.dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(mData.proc_username)) {
            tvExecuteUser.setText(mData.proc_username);
        }
        tvExecuteUser.setTag(mData.proc_username);
        if (!TextUtils.isEmpty(mData.proc_teamname)) {
            tvExecuteTeam.setText(mData.proc_teamname);
        }
        tvExecuteTeam.setTag(mData.proc_teamname);
        docView.initAdapter(this, presenter.qiniuService()).setTitle(getString(R.string.inspection_report)).setTitleColor(ContextCompat.getColor(getContext(), R.color.dark));
        docView.setOnClickUpLoadListener(new DocView.ClickUploadListener() {
            @Override
            public void clikUploadView() {
                DocView.skipToChooseFile(InspectionStationRecordDetailsFragment.this);
            }
        });
        // Resolves the stored document name and url into Doc entries asynchronously, and shows
        // them when they are ready.
        DocView.dissuDoc(presenter.qiniuService(), mData.doc_url, mData.doc_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Doc>>(getClass()) {
                    @Override
                    public void onNext(List<Doc> docs) {
                        docView.setData(docs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        docView.setTag(mData.doc_name == null ? "" : mData.doc_name);
        tvCheckin.setTag(mData.check_id);
        tvDefectRecord.setTag(mData.defects);
    }

    /**
     * Returns false when there is no record, or for a finished record not in edit mode. Otherwise
     * it first copies the work text, the document name and url, and the joined photos into mData.
     * It then compares these, the team and user names, the check-in id (its tag parsed back to an
     * int) and the defect ids against their tags; any difference or a changed device list means
     * unsaved work. Example: a tag of "a,b" with photos a, b, c gives "a,b,c" and returns true.
     */
    public boolean isChanged() {
        if (mData == null) {
            return false;
        } else if ((isEdit || mData.status != 2)) {
            mData.work_content = workInfoEdit.getText().toString();
            SparseArray<String> docParam = DocView.getDocString(docView);
            mData.doc_name = docParam.get(2, "");
            mData.doc_url = docParam.get(1, "");
            mData.photos =  TextUtils.join(",", photos);
            return !mData.doc_name.equals(docView.getTag()) ||
                    (mData.proc_teamname != null && !mData.proc_teamname.equals(tvExecuteTeam.getTag())) ||
                    (mData.proc_username != null && !mData.proc_username.equals(tvExecuteUser.getTag())) ||
                    (mData.photos != null && !mData.photos.equals(lineGridPhone.getTag())) ||
                    (mData.work_content != null && !mData.work_content.equals(workInfoEdit.getTag())) ||
                    (mData.check_id != Integer.parseInt(tvCheckin.getTag().toString())) ||
                    (mData.defects != null && !String.valueOf(mData.defects).equals(tvDefectRecord.getTag())) ||
                    expandleView.getHasChanged();
        } else {
            return false;
        }

    }


    /**
     * Once storage permission is granted and a camera app exists, opens the multi-select picker.
     * The picker is capped at the remaining slots, INT_MAX minus the current photos, so 5 photos
     * allow 28 - 5 = 23 more. A denied permission does nothing.
     */
    private void startChooseCoverImage() {
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                ImageConfig config = new ImageConfig.Builder(
                                        new PicassoLoader())
                                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                        .titleSubmitTextColor(getResources().getColor(R.color.colorPrimary))
                                        .titleTextColor(getResources().getColor(R.color.white))
                                        .mutiSelect()
                                        .mutiSelectMaxSize(OrderPhotosAdapter.INT_MAX - photos.size())
                                        .showCamera()
                                        .build();
                                ImageSelector.open(InspectionStationRecordDetailsFragment.this, config);
                            } else {
                                Toast.makeText(getContext(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    @Optional
    @OnClick(R.id.device_breaker)
    void clickBreaker(View view) {
        addSearchView(RecordSearchView.DeviceType.BREAKER.getValue());
    }

    @Optional
    @OnClick(R.id.device_voltage)
    void clickVoltage(View view) {
        addSearchView(RecordSearchView.DeviceType.VOLTAGE.getValue());
    }

    @Optional
    @OnClick(R.id.device_ANA)
    void clickDeviceANA(View view) {
        // These fixed codes are passed straight to addSearchView as the preset type code.
        addSearchView(500);
    }

    @Optional
    @OnClick(R.id.device_ACC)
    void clickDeviceACC(View view) {
        addSearchView(502);
    }

    @Optional
    @OnClick(R.id.device_DIG)
    void clickDeviceDIG(View view) {
        addSearchView(501);
    }

    @Optional
    @OnClick(R.id.device_other)
    void clickOther(View view) {
        addSearchView(RecordSearchView.DeviceType.OTHER.getValue());
    }

    @Optional
    @OnClick(R.id.iv_fold)
    void clickIvFold(View view) {
        // Toggles the selected state: selected collapses every group, and unselected expands them
        // all.
        ivFold.setSelected(!ivFold.isSelected());
        if (ivFold.isSelected()) {
            expandleView.groupAll();
        } else {
            expandleView.expandleAll();
        }
    }


    /**
     * The device list is editable only when isEdit and the given flag are both true, and it is
     * marked finished for status 2. The filter bar appears only when there are devices.
     */
    private void initMeasIdView(boolean canEdit) {
        expandleView.setData(mData.workspace, mData.device_info, isEdit && canEdit, mData.status == 2);
        if (mData.device_info != null && mData.device_info.size() > 0) {
            linearSearch.setVisibility(View.VISIBLE);
        } else {
            linearSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the end time from the chosen day with the picked hour and minute and zero seconds, in
     * seconds. An end before start_date is rejected with a toast and nothing changes. Example: a
     * start of 1000 with an end of 900 is refused, while an end of 1000 is accepted.
     */
    class EndDatePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calendarEnd = selectedDate.getStartDate();
            calendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendarEnd.set(Calendar.MINUTE, minute);
            calendarEnd.set(Calendar.SECOND, 0);
            long end_time = calendarEnd.getTimeInMillis() / 1000;
            if (end_time < mData.start_date) {
                Toast.makeText(getContext(), R.string.start_date_under_real_start_date, Toast.LENGTH_SHORT).show();
            } else {
                mData.end_date = end_time;
                tcEndTime.setVisibility(View.GONE);
                workTimeEnd.setVisibility(View.VISIBLE);
                workTimeEnd.setText(TimeUtils.timeFormat(end_time * 1000, "yyyy.MM.dd HH:mm:ss"));
            }
        }
    }

    /**
     * Builds the start time the same way as EndDatePicker and stores it without comparing it to
     * end_date.
     */
    class StartDatePicker implements SublimePickerFragment.Callback {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            Calendar calendarStart = selectedDate.getStartDate();
            calendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendarStart.set(Calendar.MINUTE, minute);
            calendarStart.set(Calendar.SECOND, 0);
            long startTime = calendarStart.getTimeInMillis() / 1000;
            mData.start_date = startTime;
            tcStartTime.setVisibility(View.GONE);
            workTimeStart.setVisibility(View.VISIBLE);
            workTimeStart.setText(TimeUtils.timeFormat(startTime * 1000, "yyyy.MM.dd HH:mm:ss"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a loading dialog that is still open when the fragment is destroyed during a
        // request.
        if (loadView != null)
            loadView.dismiss();
    }

    /**
     * Strategy for one record status. influteView is the entry point: it runs visisbleView and, in
     * most strategies, enableView together with the shared fill helpers of the fragment.
     */
    interface InspectionStatus {
        public void influteView(InspectionStationRecordDetails data);

        public void visisbleView();

        public void enableView();
    }


    /**
     * Record not yet started. The start button and the live start clock show, save and delete are
     * hidden, and the end clock is INVISIBLE, so it keeps its space. The device list is read-only.
     */
    class NotStartInspection implements InspectionStatus {
        @Override
        public void influteView(InspectionStationRecordDetails data) {
            visisbleView();
            // Order matters here. initEditView installs a read-only grid adapter, and the later
            // initGridImg(true, ...) replaces it with one that has the add cell.
            initEditView();
            enableView();
            initMeasIdView(false);
            initGridImg(true,workPhotoGrid);
            setChceckIn(mData.check_id > 0);
        }

        @Override
        public void visisbleView() {
            getActivity().invalidateOptionsMenu();
            if (isEdit && canEdit && !isStart) {
                footer_layout.setVisibility(View.VISIBLE);
            } else {
                footer_layout.setVisibility(View.GONE);
            }
            linear_proc_user.setVisibility(View.VISIBLE);
            linear_finish.setVisibility(View.GONE);
            order_delete.setVisibility(View.GONE);
            order_start_btn.setVisibility(View.VISIBLE);
            order_save.setVisibility(View.GONE);
            order_end_btn.setVisibility(View.VISIBLE);
            tcStartTime.setVisibility(View.VISIBLE);
            workTimeStart.setVisibility(View.GONE);
            tcEndTime.setVisibility(View.INVISIBLE);
            workTimeEnd.setVisibility(View.GONE);
            workTimeStart.setVisibility(View.GONE);
        }

        @Override
        public void enableView() {
            // The CAN_CHANGE launch extra, true when absent, can also lock the start button, the
            // start clock, the team and the user.
            if (isEdit && canEdit && !isStart && getActivity().getIntent().getBooleanExtra("CAN_CHANGE", true)) {
                order_start_btn.setEnabled(true);
                tcStartTime.setEnabled(true);
                setExeTeanUserEnable(true);
            } else {
                order_start_btn.setEnabled(false);
                tcStartTime.setEnabled(false);
                setExeTeanUserEnable(false);
            }
            tcEndTime.setEnabled(false);
            workTimeEnd.setEnabled(false);
            workTimeStart.setEnabled(true);
            workInfoEdit.setEnabled(false);
        }

        private void setExeTeanUserEnable(boolean b) {
            tvExecuteTeam.setEnabled(b);
            tvExecuteTeam.setShowArrow(b);
            tvExecuteUser.setEnabled(b);
            tvExecuteUser.setShowArrow(b);
        }
    }

    /**
     * Record in progress. The footer with save and end shows only when the record is editable
     * outside start mode. Otherwise the start button shows with the station label and the footer
     * is hidden. The start time is fixed text, and the end uses the clock.
     */
    class Inspectting implements InspectionStatus {
        @Override
        public void influteView(InspectionStationRecordDetails data) {
            visisbleView();
            initEditView();
            enableView();
            initMeasIdView(canEdit);
            initGridImg(true,workPhotoGrid);
            setChceckIn(mData.check_id > 0);
        }

        @Override
        public void visisbleView() {
            getActivity().invalidateOptionsMenu();
            if (isEdit && canEdit && !isStart) {
                footer_layout.setVisibility(View.VISIBLE);
                order_delete.setVisibility(View.GONE);
                order_start_btn.setVisibility(View.GONE);
            } else {
                order_delete.setVisibility(View.GONE);
                order_start_btn.setVisibility(View.VISIBLE);
                order_start_btn.setText(R.string.start_inspection_station);
                footer_layout.setVisibility(View.GONE);
            }
            linear_finish.setVisibility(View.GONE);
            order_end_btn.setVisibility(View.VISIBLE);
            order_save.setVisibility(View.VISIBLE);
            tcStartTime.setVisibility(View.GONE);
            workTimeStart.setVisibility(View.VISIBLE);
            tcEndTime.setVisibility(View.VISIBLE);
            workTimeEnd.setVisibility(View.GONE);
            tvDefectRecord.setVisibility(View.VISIBLE);
        }

        @Override
        public void enableView() {
            order_start_btn.setEnabled(false);
            workTimeStart.setEnabled(false);
            linear_proc_user.setVisibility(View.VISIBLE);
            // One flag enables or disables the end, save, time, work, team, user and document
            // controls together.
            canEditView(isEdit && canEdit && !isStart);
        }

        private void canEditView(boolean canEdit) {
            order_end_btn.setEnabled(canEdit);
            tcEndTime.setEnabled(canEdit);
            workTimeEnd.setEnabled(canEdit);
            workInfoEdit.setEnabled(canEdit);
            order_save.setEnabled(canEdit);
            tvExecuteTeam.setEnabled(canEdit);
            tvExecuteTeam.setShowArrow(canEdit);
            tvExecuteUser.setEnabled(canEdit);
            tvExecuteUser.setShowArrow(canEdit);
            docView.setEdit(canEdit);
        }
    }

    /**
     * Read-only summary of a finished record. It hides the edit area and footer, and shows the
     * check-in item, the defect list, the handling info, the document and the photos.
     */
    class FinishInspection implements InspectionStatus {
        @Override
        public void influteView(InspectionStationRecordDetails data) {
            visisbleView();
            initMeasIdView(false);
            list_order_dispose.setAdapter(finishAdapter = new CommonAdapter<InfoList>(getActivity(), R.layout.fragment_inspection_station_record_customer, presenter.disposeInfo) {
                @Override
                protected void convert(com.jalnolin.common.widget.listView.ViewHolder viewHolder, InfoList item, int position) {
                    viewHolder.setLinkPhoneText(R.id.text, item.desc);
                    viewHolder.setText(R.id.tv_property_name, item.title);
                    // Only row index 3, when the list has more than three rows, can become a call
                    // link, and only if procUserInfo has entries. Tapping it lists the people and
                    // asks for confirmation before ACTION_CALL dials the number directly. Every
                    // other row is drawn in black.
                    if (presenter.disposeInfo.size() > 3 && position == 3) {
                        if (presenter.procUserInfo.size() > 0) {
                            viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            viewHolder.setOnClickListener(R.id.text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Rx.listDialog(getContext(), "拨打电话列表", presenter.procUserInfo).subscribe(new SimpleSubscriber<DialogItem>(FinishInspection.this.getClass()) {
                                        @Override
                                        public void onNext(DialogItem baseDialogItem) {
                                            final UserPhoneDialog procUser = (UserPhoneDialog) baseDialogItem;
                                            Rx.confirmationDialog(getChildFragmentManager(), String.format(Locale.US, "%s : %s", procUser.name, procUser.phone), "取消", "直接拨打？")
                                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                                        @Override
                                                        public void onNext(Boolean aBoolean) {
                                                            if (aBoolean) {
                                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + procUser.phone));
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    });
                                        }
                                    });

                                }
                            });
                        }
                    } else {
                        viewHolder.setTextColor(R.id.text, ContextCompat.getColor(getContext(), R.color.black));
                    }
                }
            });
            DocView.setDoc(getActivity(), presenter.qiniuService(), mData.doc_name, mData.doc_url, doc_layout_finish);
            initGridImg(false,work_photo);
            // The photo and document sections hide when their stored value is empty.
            if (!TextUtils.isEmpty(mData.photos)) {
                ll_grid.setVisibility(View.VISIBLE);
                photos.clear();
                photos.addAll(Arrays.asList(mData.photos.split(",")));
                photoAdapter.notifyDataSetChanged();
            } else {
                ll_grid.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mData.doc_url)) {
                ll_doc_layout_finish.setVisibility(View.GONE);
            } else {
                ll_doc_layout_finish.setVisibility(View.VISIBLE);
            }
            setChceckIn(mData.check_id > 0);
        }

        @Override
        public void visisbleView() {
            getActivity().invalidateOptionsMenu();
            linear_proc_user.setVisibility(View.GONE);
            footer_layout.setVisibility(View.GONE);
            linear_finish.setVisibility(View.VISIBLE);
            liner_edit.setVisibility(View.GONE);
            tvCheckin.setVisibility(View.GONE);
            tvDefectRecord.setVisibility(View.GONE);
            if(mData!=null) {
                InspectionStationRecordDetailsActivity activity = (InspectionStationRecordDetailsActivity) getActivity();
                UserComponent userComponent = activity.getUserComponent();
                itemCheck.injectView(userComponent);
                listDefect.injectView(userComponent);
                itemCheck.setData(getActivity(), mData.check_info);
                tv_check_record_title.setVisibility(View.VISIBLE);
                itemCheck.setVisibility(View.VISIBLE);
                listDefect.setData(mData.defect_info);
                // The defect title and list show only when defect_info has entries; otherwise they
                // keep the visibility set by the layout.
                if (mData.defect_info.size() > 0) {
                    tv_defect_record_title.setVisibility(View.VISIBLE);
                    listDefect.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void enableView() {

        }
    }

    /**
     * Finished record reopened for editing. Delete and the footer show when the record is
     * editable, the end button is hidden, and the start and end times show as fixed, disabled
     * text.
     */
    class FinishInspectionEdit implements InspectionStatus {
        @Override
        public void influteView(InspectionStationRecordDetails data) {
            visisbleView();
            initEditView();
            enableView();
            initMeasIdView(canEdit);
            initGridImg(true,workPhotoGrid);
            setChceckIn(mData.check_id > 0);
        }

        @Override
        public void visisbleView() {
            getActivity().invalidateOptionsMenu();
            if (isEdit && canEdit && !isStart) {
                footer_layout.setVisibility(View.VISIBLE);
                order_delete.setVisibility(View.VISIBLE);
                order_start_btn.setVisibility(View.GONE);
            } else {
                order_delete.setVisibility(View.GONE);
                order_start_btn.setVisibility(View.VISIBLE);
                order_start_btn.setText(R.string.start_inspection_station);
                footer_layout.setVisibility(View.GONE);
            }
            linear_finish.setVisibility(View.GONE);
            liner_edit.setVisibility(View.VISIBLE);
            order_end_btn.setVisibility(View.GONE);
            order_save.setVisibility(View.VISIBLE);
            tcStartTime.setVisibility(View.GONE);
            workTimeStart.setVisibility(View.VISIBLE);
            tcEndTime.setVisibility(View.GONE);
            workTimeEnd.setVisibility(View.VISIBLE);
            tv_defect_record_title.setVisibility(View.GONE);
            listDefect.setVisibility(View.GONE);
            tv_check_record_title.setVisibility(View.GONE);
            itemCheck.setVisibility(View.GONE);
            tvCheckin.setVisibility(View.VISIBLE);
            tvDefectRecord.setVisibility(View.VISIBLE);
        }

        @Override
        public void enableView() {
            linear_proc_user.setVisibility(View.VISIBLE);
            order_delete.setEnabled(true);
            order_save.setEnabled(true);
            workTimeEnd.setEnabled(false);
            workTimeStart.setEnabled(false);
            canEditView(isEdit && canEdit && !isStart);
        }

        public void canEditView(boolean canEdit) {
            workInfoEdit.setEnabled(canEdit);
            tvExecuteTeam.setEnabled(canEdit);
            tvExecuteTeam.setShowArrow(canEdit);
            tvExecuteUser.setEnabled(canEdit);
            tvExecuteUser.setShowArrow(canEdit);
            docView.setEdit(canEdit);
        }
    }


    /**
     * Grid adapter over the shared photos list. With add true, an extra add cell follows the
     * photos.
     */
    class OrderPhotosAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;
        /**
         * Photo limit. It caps the cell count and sets the picker's remaining-selection limit.
         */
        public static final int INT_MAX = 28;
        private boolean add = false;


        public OrderPhotosAdapter(boolean add) {
            this.add = add;
            mLayoutInflater = LayoutInflater.from(getContext());
        }


        @Override
        public int getCount() {
            // Example: 3 photos give 4 cells with add and 3 without. 28 photos give 28 cells
            // either way, so no add cell shows.
            return photos.size() == INT_MAX ? INT_MAX : add ? photos.size() + 1 : photos.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each call inflates a fresh cell and ignores convertView.
            convertView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
            holder = new ViewHolder(convertView);
            // The cell right after the last photo is the add cell tagged "camera", which the
            // grid's click handler uses to open the picker.
            if (position == photos.size()) {
                holder.photo_image.setTag("camera");
                holder.photo_image.setBackgroundResource(R.drawable.add_pic);
                if (position == INT_MAX) {
                    holder.photo_image.setVisibility(View.GONE);
                } else {
                    holder.photo_image.setVisibility(add?View.VISIBLE:View.GONE);
                }
            } else {
                holder.photo_image.setTag(photos.get(position));
                final String fileKey = photos.get(position);
                if (!TextUtils.isEmpty(fileKey)) {
                    final ViewHolder finalHolder = holder;
                    // Loads the image for this key into a 200 x 200 slot.
                    presenter.qiniuService().loadImage(fileKey, finalHolder.photo_image, 200, 200, R.color.gray, R.color.gray);
                }
            }
            return convertView;
        }


        class ViewHolder {
            ImageView photo_image;

            /**
             * Tags the cell root with the holder. getView then sets photo_image's own tag.
             */
            ViewHolder(View v) {
                photo_image = (ImageView) v.findViewById(R.id.photo_image);
                v.setTag(this);
            }
        }
    }
}
