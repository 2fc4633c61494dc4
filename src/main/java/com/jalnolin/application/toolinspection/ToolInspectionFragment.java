/*
 * Shows one filtered list of tool inspection records in a vertical RecyclerView, as one page of
 * the tabbed inspection screen. The host activity's component injects the fragment and supplies
 * its presenter, so that activity must have built its component before this fragment creates its
 * view. onViewCreated reads the filter flag from the arguments, wires up the list and adapter,
 * then asks the presenter for data with that flag. The presenter hands the list back through
 * setData, which passes it on to the adapter.
 */
package com.jalnolin.application.toolinspection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.ToolInspectionTempBean;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.List;

public class ToolInspectionFragment extends MvpLceFragment<RecyclerView, List<ToolInspectionTempBean>, ToolsInspectionView, ToolInspectionPresenter>
        implements ToolsInspectionView {

    @Nullable
    @BindView(R.id.contentView)
    RecyclerView mRecyclerView;


    ToolInspectionAdapter adapter;

    /**
     * The page's filter, read from the "LOAD_FLAG" argument; the pager sets it to the tab index, 0
     * to 3, and it is passed unchanged to the presenter on every load.
     */
    int loadFlag;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((ToolsInspectionActivity) getActivity()).component.inject(this);
        return inflater.inflate(R.layout.fragment_toolinspection, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, so a fragment created without arguments throws at
        // this line.
        loadFlag = getArguments().getInt("LOAD_FLAG");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ToolInspectionAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));

        loadData(false);
    }

    @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The error text shown by the load-content-error base is the exception's localized
        // message, which may be null.
        return e.getLocalizedMessage();
    }



    @Override
    public ToolInspectionPresenter createPresenter() {
        return ((ToolsInspectionActivity) getActivity()).component.providesToolInspectionPresenter();
    }

    @Override public void setData(List<ToolInspectionTempBean> data) {
        adapter.setData(data);
    }

    @Override public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored: every load asks the presenter for the same flag and passes
        // this fragment as the view to call back.
        presenter.getData(loadFlag,this);
    }


}
