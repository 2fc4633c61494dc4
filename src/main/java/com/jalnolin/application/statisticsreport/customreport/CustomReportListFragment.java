/*
 * Shows a company's manual reports in a RecyclerView inside a Mosby load-content-error fragment,
 * with CustomReportListPresenter doing the fetching. On every resume it asks the host
 * MonthReportManagerActivity for the selected company and passes it, with the "type" argument, to
 * the presenter. The presenter answers by calling setData with the reports and setCanEdit with the
 * edit permission, and these two calls may come in either order. setData sorts the reports and
 * refills the datas list that the adapter reads in place. Rows open a viewer or preview of the
 * report file, and the delete button confirms, deletes through the presenter and reloads.
 */
package com.jalnolin.application.statisticsreport.customreport;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.docview.Doc;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomReportListFragment extends MvpLceFragment<RecyclerView, Object, CustomReportListView, CustomReportListPresenter> implements CustomReportListView {

    /**
     * Stores the type under the "type" key, which loadData reads back through getArguments, so the
     * value is kept when the system recreates the fragment.
     */
    public static CustomReportListFragment getInstance(int type) {
        CustomReportListFragment fragment = new CustomReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter holds this exact list, so setData must clear and refill it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    List<ReportManual> datas = new ArrayList<>();
    /**
     * Null until the presenter reports the permission; onCreateOptionsMenu treats null as false.
     */
    private Boolean canEdit;
    /**
     * Kept so that a later setCanEdit(true) can remove the old swipe listener before it adds a new
     * one, leaving only one attached.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_manual_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // contentView is the RecyclerView that MvpLceFragment finds in the inflated layout, so it
        // is only usable from this point on.
        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        contentView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener());
        // The adapter binds each row from datas; the row callbacks read the presenter and
        // getActivity when they are clicked, not when they are bound.
        contentView.setAdapter(new CommonAdapter<ReportManual>(getContext(), R.layout.report_manual_list_item, datas) {
            @Override
            public void convert(ViewHolder holder, final ReportManual reportManuals) {
                // ymd is stored as yyyyMMdd; show year and month only
                holder.setText(R.id.tv_ymd, String.format(Locale.CHINA, "%04d-%d", reportManuals.ymd / 10000, (reportManuals.ymd % 10000) / 100));
                // create_time is in seconds and is multiplied by 1000L to get milliseconds; the
                // long literal makes the product long, so large second counts cannot overflow an
                // int.
                holder.setText(R.id.tv_name, reportManuals.name);
                holder.setText(R.id.tv_create_date, TimeUtils.timeFormat(reportManuals.create_time * 1000L, "yyyy-MM-dd HH:mm:ss"));
                // Status 2 and status 1 each get their own label, text colour and border; any
                // other value, including 0, falls through to the third style.
                if(reportManuals.status ==2 ){
                    holder.setText(R.id.affirm, "已作废");
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFF53465"));
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_red);
                }else if(reportManuals.status==1){
                    holder.setText(R.id.affirm, "已审核");
                    holder.setTextColor(R.id.affirm,  ContextCompat.getColor(CustomReportListFragment.this.getContext(),R.color.gray));
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                }else{
                    holder.setText(R.id.affirm, "未审核");
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFF5A623"));
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow);
                }
                // Builds the download URL and appends the file name as the fullfilename query
                // parameter. Uri.encode escapes spaces and reserved characters so the name cannot
                // break the URL.
                holder.setOnClickListener(R.id.linear_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LookReportManualActivity.startLookReportManualActivity(getContext(),reportManuals.name, presenter.resourceDocUrl(reportManuals.uri)+ "?fullfilename=" + Uri.encode(reportManuals.filename));

                    }
                });
                // The inner item and the whole row both open the same DocView preview, so a tap
                // anywhere on the row that is not caught by another view previews the file.
                holder.setOnClickListener(R.id.linear_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocView.skipToPreView(getActivity(), new Doc(reportManuals.filename, presenter.resourceDocUrl(reportManuals.uri)));
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocView.skipToPreView(getActivity(), new Doc(reportManuals.filename, presenter.resourceDocUrl(reportManuals.uri)));
                    }
                });
                // Two steps: the dialog emits a Boolean, and only true starts the delete. The
                // delete Observable from the presenter is subscribed here, with the network call
                // on the io scheduler and the result on the main thread so the Toast and reload
                // can touch the UI.
                holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Rx.confirmationDialog(getChildFragmentManager(), "确认删除?",getString(R.string.cancel),getString(R.string.confirm))
                                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    presenter.deleteReportManual(reportManuals)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new SimpleSubscriber<CommonResponse>(getClass()) {
                                                                @Override
                                                                public void onNext(CommonResponse commonResponse) {
                                                                    // The reload runs whether or not the delete
                                                                    // succeeded, so the list always shows the server's
                                                                    // current state afterwards.
                                                                    Toast.makeText(getContext(),commonResponse.success ? R.string.delete_success : R.string.delete_failed, Toast.LENGTH_SHORT).show();
                                                                    loadData(false);
                                                                }
                                                            });
                                                }
                                            }
                                        });
                            }
                        }
                );

            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.report_manual_add, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add);
        // The add item is visible only when editing is allowed. setCanEdit's invalidateOptionsMenu
        // causes this method to run again.
        menuItem.setVisible(canEdit != null && canEdit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the add screen closes, onResume reloads the list, so a newly added report shows up
        // without any explicit callback.
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(getContext(), ReportManualAddActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the add screen, the viewer and the
        // preview.
        loadData(true);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The error text is the Throwable's own message, which can be null.
        return e.getMessage();
    }

    @Override
    public CustomReportListPresenter createPresenter() {
        // The fragment can only be hosted by MonthReportManagerActivity; under any other activity
        // this cast throws ClassCastException.
        MonthReportManagerActivity activity = (MonthReportManagerActivity) getActivity();
        return activity.getComponent().customReportListComponent();
    }

    @Override
    public void setData(Object data) {
        // A null result empties the list instead of keeping stale rows.
        if (data == null) {
            datas.clear();
            contentView.getAdapter().notifyDataSetChanged();
        } else {
            // Unchecked cast: the presenter passes a List<ReportManual>. The sort changes that
            // list in place before it is copied into datas.
            List<ReportManual> tmpdata = (List<ReportManual>) data;
            // newest month first
            Collections.sort(tmpdata, new Comparator<ReportManual>() {
                @Override
                public int compare(ReportManual reportManual, ReportManual t1) {
                    // Sorts by descending ymd: when reportManual.ymd is smaller than t1.ymd the
                    // result is positive, so reportManual goes after t1. For yyyyMMdd values the
                    // difference stays well inside the int range.
                    return t1.ymd - reportManual.ymd;
                }
            });
            datas.clear();
            datas.addAll(tmpdata);
            contentView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The pullToRefresh flag is not used; the presenter always calls showLoading(true). The
     * company lookup runs on io, and the presenter moves its own view calls to the main thread.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MonthReportManagerActivity) getActivity()).getCompanySelect()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(getClass()) {
                    @Override
                    public void onNext(Long aLong) {
                        // Needs the arguments set by getInstance; without them getArguments()
                        // returns null and this line throws.
                        presenter.loadData(aLong,getArguments().getInt("type"));
                    }
                });
    }

    @Override
    public void setCanEdit(Boolean canEdit) {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again so the add item follows the
        // new value.
        this.canEdit = canEdit;
        getActivity().invalidateOptionsMenu();
        // The Boolean is unboxed here, so a null value would throw a NullPointerException.
        if (canEdit){
            if (swipeListener != null) {
                contentView.removeOnItemTouchListener(swipeListener);
            }
            swipeListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
            contentView.addOnItemTouchListener(swipeListener);
        }
    }
}
