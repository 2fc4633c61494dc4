/*
 * Shows one defect's details: the station name, a property/value list, a photo grid and a
 * processing-history timeline, all drawn from lists held by the presenter and redrawn by notifying
 * their adapters after presenter.getData runs. onCreateView takes the Dagger component from the
 * host DefectDetatilsActivity and injects before the layout is bound, so createPresenter can use
 * that component. onViewCreated then wires the views and asks for the first load. The view
 * callbacks (loadData, notifyListAdapter, notifyList2Adapter, showErrorView, deleteView) refresh
 * adapters and show or hide the dispose button and menu entry by defect status. Edit, check and
 * work-order screens are started for result; a reported change sets the change flag, which OnBack
 * hands back to the caller.
 */
package com.jalnolin.application.defect.defectdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.defect.defectcheck.DefectCheckActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.event.DefectQueryRefresh;
import com.jalnolin.common.event.DefectUpdataEvent;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectRecord;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Generic slots: RelativeLayout is the LCE content view and Object is the ignored data type, so
 * setData only triggers a presenter reload.
 */
public class DefectDetailsFragment extends MvpLceFragment<RelativeLayout, Object, DefectDetailsView, DefectDetailsPresenter> implements DefectDetailsView, BaseActivity.BackPressedCallback {

    /**
     * DEFECT_ID is stored in the fragment arguments by newInstance; COME_FROM, NEED_EDIT and
     * CHANGE_SOVE_CODE are read from the host activity's intent, not from the arguments.
     */
    public static final String DEFECT_ID = "defect_id";
    public static final String WORK_ORDER = "work_order";
    public static final String COME_FROM = "come_from";
    public static final String COME_FROM_WORKORDERBUILDER ="come_from_workorderbuilder";
    public static final String COME_FROM_WORKORDER_DISPOSE ="come_from_workorder_dispose";
    public static final String NEED_EDIT = "need_edit";
    public static final String CHANGE_SOVE_CODE="change_sove_code";
    @Inject
    RxBus rxBus;
    /**
     * Handed to SimpleSubscriber in showErrorView.
     */
    private static final Logger mLogger = Logger.getLogger(DefectDetailsFragment.class);
    /**
     * Assigned in onCreateView; createPresenter dereferences it, so it must be set before the
     * presenter is created.
     */
    DefectDetailsComponent defectUpdataComponent;
    
    private boolean defectBeen;

    @Inject
    DataDictRepository mDataDictRepository;

    @Nullable
    @BindView(R.id.dispose)
    TextView dispose;
    @Nullable
    @BindView(R.id.tl)
    AppBarLayout tl;
    @BindView(R.id.station_name)
    @Nullable
    TextView stationName;
    @BindView(R.id.lv_defecthistory)
    @Nullable
    ProcessListView lvDefecthistory;
    @Nullable
    @BindView(R.id.lv_info)
    FullListView lv_info;

    /**
     * Built in initView over presenter.strinfo and notified in loadData and notifyListAdapter.
     */
    private CommonAdapter commonAdapter;
    @Nullable
    @BindView(R.id.sv_content)
    ScrollView svContent;
    /**
     * Held so unregisterFromEventBus can cancel the DefectUpdataEvent subscription in onDestroy.
     */
    Subscription subscribe;
    @Nullable
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @Nullable
    @BindView(R.id.tv_detele)
    TextView tvDelete;

    /**
     * Reads presenter.imageKeys directly, so new keys appear only after notifyDataSetChanged.
     */
    private DefectPhotosAdapter photosAdapter;
    @BindView(R.id.defect_photos)
    @Nullable
    PhotoGridView image_grid;
    /**
     * Set to true when an edit, check or work-order screen reports a change; OnBack returns it to
     * the caller under the "change" extra.
     */
    private boolean change=false;

    /**
     * Puts the id into the arguments under DEFECT_ID.
     */
    public static DefectDetailsFragment newInstance(long defect_id) {
        DefectDetailsFragment defectUpdataFragment = new DefectDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DEFECT_ID, defect_id);
        defectUpdataFragment.setArguments(bundle);
        return defectUpdataFragment;
    }

    /**
     * Takes the presenter from the component that onCreateView set; called before that, this
     * throws NullPointerException.
     */
    @Override
    public DefectDetailsPresenter createPresenter() {


        return defectUpdataComponent.Presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a DefectDetatilsActivity, or the cast throws ClassCastException.
        // Injection comes before inflating so rxBus and mDataDictRepository are ready when the
        // view is built.
        defectUpdataComponent = ((DefectDetatilsActivity) getActivity()).getComponent();
        defectUpdataComponent.inject(this);
        View view = inflater.inflate(R.layout.defect_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        // Hidden from the start; its detele handler stays bound but can't be tapped while the view
        // is gone.
        tvDelete.setVisibility(View.GONE);
        // initView must run first because it hands the presenter's lists to the adapters; setData
        // then asks the presenter for the first load.
        initView();
        setData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the host intent carries CHANGE_SOVE_CODE = true. onResume
        // also follows the first onViewCreated, so with the flag set the first show requests data
        // twice.
        if(getActivity().getIntent().getBooleanExtra(CHANGE_SOVE_CODE,false)){
            setData(null);
        }
    }
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {

        // The LCE error text is the throwable's localized message, which may be null.
        return e.getLocalizedMessage();
    }

    @OnClick(R.id.dispose)
    @Optional
    void dispose() {

        // Result code 10085 is handled in onActivityResult like REQUEST_CODE_DEFECT_EDIT_CHECK: a
        // "change" or "workorder_builder" flag triggers a reload.
        Intent intent = new Intent(getContext(), DefectCheckActivity.class);
        intent.putExtra("defectbean", presenter.getDefectJs());
        startActivityForResult(intent, 10085);


    }

    void registerEventBus() {
        // Every DefectUpdataEvent posted on the bus reloads through presenter.getData, delivered
        // on the main thread because that call leads to view updates.
        subscribe = rxBus.toObservable(DefectUpdataEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DefectUpdataEvent>() {
                    @Override
                    public void call(DefectUpdataEvent de) {
                        presenter.getData(DefectDetailsFragment.this);
                    }

                });
    }


    public void unregisterFromEventBus() {
        // The guard lets this run when nothing was registered or the subscription has already
        // ended.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void initView() {
        // The error view stays hidden and the loading view shows until loadData or showErrorView
        // replaces it.
        errorView.setVisibility(View.GONE);
        showLoading(true);
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBack();
            }
        });

        ((DefectDetatilsActivity) getActivity()).setSupportActionBar(toolbar1);

        photosAdapter =new DefectPhotosAdapter();
        image_grid.getGridView().setAdapter(photosAdapter);
        // Opens the image viewer at the tapped index with the full key list, so it can page
        // through every photo.
        image_grid.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                intent.putExtra("IMAGE_CURR_PAGE",position);
                intent.putStringArrayListExtra("IMAGE_KEYS_LIST",presenter.imageKeys);
                startActivity(intent);
            }
        });

        // Each TempBean row shows item.property as the name and item.text as the value; the
        // adapter keeps the presenter's strinfo list, so in-place changes show after a notify.
        lv_info.setAdapter(commonAdapter = new CommonAdapter<DefectDetailsPresenter.TempBean>(getActivity(), R.layout.defect_up_list_items, presenter.strinfo) {
            @Override
            protected void convert(com.jalnolin.common.widget.listView.ViewHolder viewHolder, DefectDetailsPresenter.TempBean item, int position) {
                viewHolder.setText(R.id.text, item.text);
                viewHolder.setText(R.id.tv_property_name, item.property);
            }
        });
        // Binds presenter.list as the history timeline; what a tap on a record's work order does
        // depends on how the host was opened.
        new ProcessListView.Builder<DefectRecord>(this)
                .setShowArrowOrder(true)
                .setData(presenter.list)
                .setOnClickWorkOrderListener(new ProcessListView.OnClickWorkOrderListener<DefectRecord>() {
                    @Override
                    public void onClickWorkOrder(DefectRecord item) {
                        Intent intent = getActivity().getIntent();
                        // Opened from work-order dispose: the tap does nothing.
                        if (intent != null&&COME_FROM_WORKORDER_DISPOSE.equals(intent.getStringExtra(COME_FROM))){
                            return;
                        }
                        // Opened from the work-order builder for the same work order (intent
                        // "work_order", default -1): this screen closes instead of opening that
                        // work order again. Example: extra 42 and item.work_order 42 finish; item
                        // 43 falls through.
                        if (intent != null&&COME_FROM_WORKORDERBUILDER.equals(intent.getStringExtra(COME_FROM))&&item.work_order==intent.getLongExtra("work_order",-1)){
                            getActivity().finish();
                            return;
                        }
                        // Otherwise opens work-order details with task_type 1; a "need_load"
                        // result reloads this screen.
                        Intent intentDetails = new Intent(getActivity(), WorkOrderDetatilsActivity.class);
                        intentDetails.putExtra("id", (long)item.work_order);
                        intentDetails.putExtra("task_type", 1);
                        startActivityForResult(intentDetails, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS);
                    }
                })
                .build(lvDefecthistory);

        // Registered after the adapters exist, so an early event can't refresh adapters that
        // haven't been built.
        registerEventBus();
    }

    /**
     * Always ends with RESULT_OK, even when nothing changed; the caller must read "change" to know
     * whether to refresh. The host's own intent is reused as the result.
     */
    public void OnBack() {
        Intent intent = getActivity().getIntent();
        intent.putExtra("change", change);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void deleteView() {
        // Lets defect-list screens reload, then leaves through the activity's back handling.
        rxBus.post(new DefectQueryRefresh());
        getActivity().onBackPressed();
    }


    @Override
    public void notifyList2Adapter(DefectBean defect) {
        lvDefecthistory.notifyDataSetChanged();
        if (1 == defect.status) {
            dispose.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyListAdapter(DefectBean defect2) {

        // Refreshes all three lists after the presenter has replaced their contents.
        commonAdapter.notifyDataSetChanged();
        lvDefecthistory.notifyDataSetChanged();
        photosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFromEventBus();
    }

    @OnClick(R.id.tv_detele)
    @Optional
    void detele(View view) {
        // Status 0 opens the add screen in edit mode; status 1 opens the check screen in edit
        // mode; any other status does nothing.
        if (presenter.getDefectJs().status == 0) {
            Intent intent1 = new Intent(getActivity(), DefectAddActivity.class);
            intent1.putExtra("defectbean", presenter.getDefectJs());
            intent1.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_EDIT);
            startActivityForResult(intent1, RequestCodes.REQUEST_CODE_DEFECT_EDIT);
        } else if (presenter.getDefectJs().status == 1) {
            Intent intent1 = new Intent(getActivity(), DefectCheckActivity.class);
            intent1.putExtra("defectbean", presenter.getDefectJs());
            intent1.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_EDIT);
            startActivityForResult(intent1, RequestCodes.REQUEST_CODE_DEFECT_EDIT_CHECK);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shown only when status is 1, the host intent has NEED_EDIT = true and getCanCheck() is
        // true. Status 0 is hidden on both paths. Before the first load presenter.defect is null,
        // so the item starts hidden; loadData calls invalidateOptionsMenu to re-run this.
        inflater.inflate(R.menu.defect_detatils, menu);
        MenuItem  item = menu.findItem(R.id.menu_defect_delete);
        if (presenter.defect==null||presenter.defect.status >= 2) {
            item.setVisible(false);
            return;
        } else if (!getActivity().getIntent().getBooleanExtra(NEED_EDIT, false)) {
            item.setVisible(false);
            return;
        }else if(presenter.defect.status==0&&presenter.getCanEditDefect()){
            item.setVisible(false);
            return;
        }else if(presenter.defect.status==1&&presenter.getCanCheck()){
            item.setVisible(true);
            return;
        }
        item.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_defect_delete:
                if (presenter.getDefectJs().status == 0) {
                    Intent intent = new Intent(getActivity(), DefectAddActivity.class);
                    intent.putExtra("defectbean", presenter.getDefectJs());
                    intent.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_EDIT);
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_DEFECT_EDIT);
                } else if (presenter.getDefectJs().status == 1) {
                    Intent intent = new Intent(getActivity(), DefectCheckActivity.class);
                    intent.putExtra("defectbean", presenter.getDefectJs());
                    intent.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_EDIT);
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_DEFECT_EDIT_CHECK);
                }
                result = true;

                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setData(Object data) {
        presenter.getData(this);
    }

    @Override
    public void showErrorView() {
        // Hides the content, then shows a dialog that can't be cancelled; both its single list
        // item and its confirm button finish the activity. Going through Observable.just with
        // observeOn puts the dialog on the main thread even when this is called from another
        // thread.
        contentView.setVisibility(View.GONE);
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String s) {
                        new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
                                .setItems(new String[]{getString(R.string.defect_had_deleted)}, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                })
                                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                }).setCancelable(false)
                                .show();
                    }
                });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        showContent();
        contentView.setVisibility(View.VISIBLE);
        if (presenter.defect == null) {
            showErrorView();

        } else {
            getActivity().invalidateOptionsMenu();
             if (presenter.defect.status==0&&presenter.getCanCheck()) {
                dispose.setVisibility(View.VISIBLE);
            } else {
                 dispose.setVisibility(View.GONE);
            }
            stationName.setText(presenter.defect.station_name);
            lvDefecthistory.notifyDataSetChanged();
            commonAdapter.notifyDataSetChanged();
            photosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the presenter's current defect.
     */
    public DefectBean getDefectBeen() {
        return presenter.getDefectJs();
    }

    @Override
    public boolean onBackPressed() {
        // OnBack already sets the result and finishes the activity.
        OnBack();
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RequestCodes.REQUEST_CODE_DEFECT_EDIT:
                    if (data.getBooleanExtra("change", false)) {
                        change=true;
                        setData(null);
                    }
                    break;
                case RequestCodes.REQUEST_CODE_DEFECT_EDIT_CHECK:
                    if (data.getBooleanExtra("change", false)) {
                        change=true;
                        setData(null);
                    }else if (data.getBooleanExtra("workorder_builder", false)){
                        change=true;
                        setData(null);
                    }
                    break;
                case  10085:
                    if (data.getBooleanExtra("change", false)) {
                        change=true;
                        setData(null);
                    }else if (data.getBooleanExtra("workorder_builder", false)){
                        change=true;
                        setData(null);
                    }
                    break;
                case RequestCodes.REQUEST_CODE_WORKORDER_DETAILS:

                    if (data.getBooleanExtra("need_load", false)) {
                        change=true;
                        setData(null);
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Sizes the grid to the sum of the item heights plus spacing between items, which fits when
     * each item sits on its own row. Example: 3 items of 100 px with 8 px spacing give 300 + 8 × 2
     * = 316 px.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView的adapter
        BaseAdapter listAdapter = (BaseAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes an UNSPECIFIED spec both ways, so each item reports its natural
            // size.
            listItem.measure(0, 0);// 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
        }


        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // With zero items this gives -spacing. The layout params must be MarginLayoutParams or the
        // cast below throws ClassCastException; margins are raw pixels.
        params.height = totalHeight + gridView.getVerticalSpacing() * (listAdapter.getCount() - 1);
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(params);
    }

    /**
     * Backs the photo grid with presenter.imageKeys, one cell per key.
     */
    class DefectPhotosAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater ;
        public DefectPhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            return presenter.imageKeys.size();
        }

        @Override
        public Object getItem(int position) {
            // Position 0 returns the same element as the general case.
            if (position == 0) {
                return presenter.imageKeys.get(0);
            }
            return presenter.imageKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String fileKey = presenter.imageKeys.get(position);

            presenter.qiniuService().loadImage(fileKey,holder.photo_image,
                        (int)Utils.convertDpToPixel(65,getContext()),(int) Utils.convertDpToPixel(65,getContext()),R.color.gray,R.color.gray);
                RxView.clicks(holder.photo_image).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                        intent.putExtra("IMAGE_CURR_PAGE",position);
                        intent.putStringArrayListExtra("IMAGE_KEYS_LIST",presenter.imageKeys);
                        getContext().startActivity(intent);
                    }
                });


            return convertView;
        }

        /**
         * Stores itself as the item view's tag so getView can reuse it when the view comes back as
         * convertView.
         */
        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                itemView.setTag(this);
            }
        }
    }
}
