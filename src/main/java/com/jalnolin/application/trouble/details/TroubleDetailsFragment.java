/*
 * Shows one trouble record, driven by a presenter that owns a shared Container. onViewCreated
 * binds the views, copies the trouble id from the activity intent into the container, builds
 * adapters over the container's lists and starts a load. When data arrives, setData decides
 * whether the work-order button is visible, rebuilds the menu and notifies the adapters rather
 * than replacing them. Edit, delete, the dispose button and the history list launch other screens.
 * A result that reports a change reloads the details and sets HAS_CHANGE, which onBackPressed
 * checks.
 */
package com.jalnolin.application.trouble.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.application.trouble.add.AddTroubleActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.TroubleRecord;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TroubleDetailsFragment extends MvpLceFragment<RelativeLayout, Container, TroubleDetailsView, TroubleDetailsPresenter>
        implements TroubleDetailsView, BaseActivity.BackPressedCallback {

    /**
     * Read from the hosting activity's intent. Unless this is true, the edit and delete actions
     * and the dispose button all stay hidden.
     */
    public static final String NEED_EDIT = "need_edit";
    /**
     * Boolean extra that the edit screen returns; when it is true, the details are reloaded.
     */
    public static final String NEED_FRESH = "need_fresh";
    public static final String CHANGE_SOVE_CODE = "change_sove_code";
    /**
     * Long extra on the activity intent holding the record id; it defaults to -1 when absent.
     */
    public static final String TROUBLE_ID = "trouble_id";

    /**
     * Long extra compared with the work order of a clicked history item when the screen was opened
     * from the work order builder.
     */
    public static final String WORK_ORDER = "work_order";

    public static final String COME_FROM_WORKORDERBUILDER="come_from_workorderbuilder";

    /**
     * String extra naming the launching screen; it selects how history-item clicks behave in
     * initView.
     */
    public static final String COME_FROM ="come_from";
    public static final String COME_FROM_WORKORDER_DISPOSE ="come_from_workorder_dispose";

    public static final String TB_TROUBLE_UPDATE_CODE = "tb_trouble_update_code";


    private final Logger mLogger = Logger.getLogger(TroubleDetailsFragment.class);
    @Nullable
    @BindView(R.id.sv_content)
    ScrollView svContent;
    /**
     * Taken from the presenter in onViewCreated, so the fragment and the presenter read and write
     * the same instance.
     */
    private Container mContainer;
    private CommonAdapter<TempBean> commonAdapter;
    @Nullable
    @BindView(R.id.grid_photos)
    PhotoGridView gridPhotos;

    @Nullable
    @BindView(R.id.lv_defecthistory)
    ProcessListView lvHistory;
    @Nullable
    @BindView(R.id.dispose)
    TextView dispose;
    private PhotosAdapter photosAdapter;
    @Nullable
    @BindView(R.id.station_name)
    TextView stationName;
    @Nullable
    @BindView(R.id.tv_detele)
    TextView tvDetele;
    @OnClick(R.id.dispose)
    @Optional
    public void onClick() {
        // Sends the current details to the work order builder and waits for its result, which
        // onActivityResult handles under the builder request code.
        Intent intent = new Intent(getActivity(),WorkOrderBuilderActivity.class);
        intent.putExtra("order_data",mContainer.troubleDetails);
        intent.putExtra("create_mode",6);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_BUILDER);
    }

    /**
     * Once set, this flag is never cleared in this class. It marks that the record changed while
     * the screen was open.
     */
    private boolean HAS_CHANGE = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK is ignored. Each request code checks its
        // own boolean extra: 10042 from onClick, 10057 from the edit action, 10043 from a work
        // order opened in the history list.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == RequestCodes.REQUEST_CODE_WORKORDER_BUILDER){
                if(data.getBooleanExtra("workorder_builder",false)){
                    HAS_CHANGE = true;
                    presenter.getDetailsData();
                }
            }else if(requestCode == RequestCodes.TROUBLE_DETAILS_EDIT){
                if(data.getBooleanExtra(TroubleDetailsFragment.NEED_FRESH,false)){
                    HAS_CHANGE = true;
                    presenter.getDetailsData();
                }
            }else if(requestCode == RequestCodes.REQUEST_CODE_WORKORDER_DETAILS){
                if(data.getBooleanExtra("need_load",false)){
                    HAS_CHANGE = true;
                    presenter.getDetailsData();
                }
            }
        }
    }

    @Nullable
    @BindView(R.id.ll_content_info)
    FullListView lvInfo;


    public static Fragment newInstance() {
        return new TroubleDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_trouble_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because initView dereferences dispose, gridPhotos,
        // lvInfo and lvHistory.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // The container has to be assigned before initView, because the adapters built there read
        // mContainer.strinfo, imageKeys and hisList.
        mContainer = presenter.getContainer();
        mContainer.id = getActivity().getIntent().getLongExtra(TROUBLE_ID, -1);
        initView();
        loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragmet_trouble_details, menu);
        // Edit is shown only when status is below 1 and there is no work order, and delete only
        // when a work order exists. For example, status 0 with work_order 0 shows edit and hides
        // delete, while work_order 5 hides edit and shows delete.
        MenuItem edit = menu.findItem(R.id.action_edit);
        MenuItem delete = menu.findItem(R.id.action_delete);
        boolean needEdit = getActivity().getIntent().getBooleanExtra(NEED_EDIT, false);
        if(mContainer.EDITTROUBLE && needEdit){
            edit.setVisible(mContainer.troubleDetails.status < 1 && mContainer.troubleDetails.work_order<1);

            delete.setVisible(mContainer.troubleDetails.work_order > 0);
        }else{
            edit.setVisible(false);
            delete.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two handled actions; every other item goes to the superclass.
        boolean flag = true;
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(getActivity(), AddTroubleActivity.class);
            intent.putExtra("trouble_details", mContainer.troubleDetails);

            startActivityForResult(intent, RequestCodes.TROUBLE_DETAILS_EDIT);
        } else if (item.getItemId() == R.id.action_delete) {
            // The record is deleted only when the dialog emits true; a false emission does
            // nothing.
            Rx.confirmationDialog(getChildFragmentManager(), getString(R.string.confirm_delete)).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        delete();
                    }
                }
            });
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    private void delete() {
        // The delete request runs on an IO thread and its result arrives on the main thread, where
        // the toasts and navigation must happen.
        presenter.delete().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(getContext(), R.string.delete_success, Toast.LENGTH_SHORT).show();
                    HAS_CHANGE = true;
                    // On success the screen leaves through the trouble manager instead of staying
                    // on a record that is gone.
                    TroubleManagerActivity.backManager(getActivity());
                } else {
                    Toast.makeText(getContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        dispose.setText(getString(R.string.workorder_builder_title));
        photosAdapter = new PhotosAdapter();
        gridPhotos.getGridView().setAdapter(photosAdapter);
        // The adapter is handed the container's list directly. setData later only calls
        // notifyDataSetChanged, without passing a new list.
        lvInfo.setAdapter(commonAdapter = new CommonAdapter<TempBean>(getActivity(), R.layout.defect_up_list_items, mContainer.strinfo) {
            @Override
            protected void convert(com.jalnolin.common.widget.listView.ViewHolder viewHolder, TempBean item, int position) {
                viewHolder.setText(R.id.text, item.text);
                viewHolder.setText(R.id.tv_property_name, item.property);
            }
        });
        // History clicks do nothing when the screen was opened from work-order dispose. If it came
        // from the builder and the item's work order matches the WORK_ORDER extra, the activity
        // finishes to go back to that order. Otherwise the work order details open for a result.
        // For example, with WORK_ORDER 42, clicking item 42 finishes the activity and clicking
        // item 17 opens its details.
        new ProcessListView.Builder<>(this).setShowArrowOrder(true).setData(presenter.getContainer().hisList).setOnClickWorkOrderListener(new ProcessListView.OnClickWorkOrderListener<TroubleRecord>() {
            @Override
            public void onClickWorkOrder(TroubleRecord item) {
                Intent intent1 = getActivity().getIntent();
                if (intent1 == null || !COME_FROM_WORKORDER_DISPOSE.equals(intent1.getStringExtra(COME_FROM))) {
                    if (intent1 != null && COME_FROM_WORKORDERBUILDER.equals(intent1.getStringExtra(COME_FROM)) && item.work_order == intent1.getLongExtra(WORK_ORDER, -1)) {
                        getActivity().finish();
                    } else{
                        Intent intent = new Intent(getActivity(), WorkOrderDetatilsActivity.class);
                        intent.putExtra("id", (long) item.work_order);
                        intent.putExtra("task_type", 3);
                        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_DETAILS);
                    }
                }
            }
        }).build(lvHistory);
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE base shows this text in its error view, so an exception without a localized
        // message yields null here.
        return e.getLocalizedMessage();
    }

    @Override
    public TroubleDetailsPresenter createPresenter() {
        // Assumes the host is a TroubleDetailsActivity; any other host throws ClassCastException
        // when the presenter is created.
        return ((TroubleDetailsActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(Container data) {
        // The dispose button needs all four conditions: the CREATE_WORKORDER flag, status below 3,
        // NEED_EDIT set, and no work order. For example, status 2 with work_order 0 shows it,
        // while status 3 hides it.
        if (mContainer.CREATE_WORKORDER && mContainer.troubleDetails.status < 3 && getActivity().getIntent()
                .getBooleanExtra(NEED_EDIT, false) && mContainer.troubleDetails.work_order < 1) {
            dispose.setVisibility(View.VISIBLE);
        } else {
            dispose.setVisibility(View.GONE);
        }
        // The menu was first built before any data existed, so invalidating it makes
        // onCreateOptionsMenu run again with the loaded status and work order.
        if(mContainer.EDITTROUBLE) {
            getActivity().invalidateOptionsMenu();
        }

        commonAdapter.notifyDataSetChanged();
        photosAdapter.notifyDataSetChanged();
        lvHistory.notifyDataSetChanged();

        // The station name comes from the delivered data, while the visibility flags above are
        // read from mContainer.
        stationName.setText(data.troubleDetails.station_name);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(pullToRefresh);
    }

    /**
     * Grid adapter over mContainer.imageKeys that looks up keys by position on every call, so it
     * reflects the list's current contents after each notify.
     */
    class PhotosAdapter extends BaseAdapter {

        private LayoutInflater mLayoutInflater;

        public PhotosAdapter() {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getCount() {
            return mContainer.imageKeys.size();
        }

        @Override
        public Object getItem(int position) {
            // Both branches return the key at the given position, so position 0 is not treated
            // differently.
            if (position == 0) {
                return mContainer.imageKeys.get(0);
            } else {
                return mContainer.imageKeys.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Otherwise its holder is
            // taken back from the tag set in the ViewHolder constructor.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String fileKey = mContainer.imageKeys.get(position);
            // Loads the image for this key into the cell at 200 by 200, with gray color resources
            // passed as the last two arguments.
            presenter.qiniuService().loadImage(fileKey, holder.photo_image, 200, 200, R.color.gray, R.color.gray);
            // Tapping a photo opens the image browser at this position, with the full key list so
            // the user can page through all the images.
            RxView.clicks(holder.photo_image).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                    intent.putExtra("IMAGE_CURR_PAGE", position);
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", mContainer.imageKeys);
                    getContext().startActivity(intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView photo_image;

            ViewHolder(View itemView) {
                photo_image = (ImageView) itemView.findViewById(R.id.photo_image);
                // Storing the holder as the view's tag is what lets getView reuse it for recycled
                // views.
                itemView.setTag(this);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The trouble manager is reached only when something changed. The method always returns
        // false, whether or not it navigated.
        if(HAS_CHANGE) {
            TroubleManagerActivity.backManager(getActivity());
        }
        return false;
    }
}
