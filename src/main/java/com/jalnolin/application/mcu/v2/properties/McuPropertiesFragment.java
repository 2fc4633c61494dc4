/*
 * Shows an MCU's properties as a list inside a pull-to-refresh layout, following Mosby's
 * load/content/error flow. The fragment gets its presenter from a component supplied by the
 * hosting McuInfoActivity, and starts a load once its views are bound. A swipe starts another load
 * with pullToRefresh set to true. When the presenter delivers an McuInfo, setData flattens it into
 * one group header row followed by seven label/value rows and hands them to the adapter, which
 * picks a layout for each row type. The error and content callbacks both stop the refresh spinner.
 */
package com.jalnolin.application.mcu.v2.properties;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.mcu.v2.McuInfoActivity;
import com.jalnolin.common.model.McuInfo;
import com.jalnolin.common.utils.ResourceHelper;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

public class McuPropertiesFragment extends MvpLceFragment<SwipeRefreshLayout, McuInfo, McuPropertiesView, McuPropertiesPresenter>
        implements McuPropertiesView, SwipeRefreshLayout.OnRefreshListener {
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    McuInfo mData;

    McuPropertiesComponent mMcuPropertiesComponent;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is assigned first because createPresenter reads this component. The cast assumes
        // the host activity is a McuInfoActivity.
        mMcuPropertiesComponent = ((McuInfoActivity) getActivity()).mcuInfoComponent().mcuPropertiesComponent();
        return inflater.inflate(R.layout.fragment_mcu_properties, container, false);
    }

    @NonNull
    @Override
    public McuPropertiesPresenter createPresenter() {
        return mMcuPropertiesComponent.presenter();
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // showError passes in a replacement exception, so the text shown is that fixed message
        // rather than the original error's text.
        return e.getLocalizedMessage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // contentView is the SwipeRefreshLayout supplied by the LCE base class. Registering here
        // makes a swipe call onRefresh.
        contentView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(), LinearLayout.VERTICAL));
        // The adapter must be installed before the first load, because setData later casts
        // whatever adapter the list holds.
        mRecyclerView.setAdapter(new McuPropertiesDataAdapter());

        ResourceHelper.applySwipeRefreshLayoutColorScheme(contentView);

        loadData(false);
    }

    @Override
    public void setData(McuInfo data) {
        this.mData = data;

        McuPropertiesDataItem item1 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_GROUP,
                "设备参数", "");
        McuPropertiesDataItem item2 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "仪表类型", mData.meter_desc);
        McuPropertiesDataItem item3 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "MCU类型", mData.mcutypename);
        McuPropertiesDataItem item4 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "串口服务器", mData.server);
        McuPropertiesDataItem item5 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "串口", mData.comno + "");
        McuPropertiesDataItem item6 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "从站地址", mData.slaveaddress);
        McuPropertiesDataItem item7 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "ID", mData.mcu_info_id + "");
        McuPropertiesDataItem item8 = new McuPropertiesDataItem(McuPropertiesDataItem.Type.TYPE_DATA_ITEM,
                "扩展参数", mData.mcuparam);

        List<McuPropertiesDataItem> mcuPropertiesDataItemList = new ArrayList<>();

        mcuPropertiesDataItemList.add(item1);
        mcuPropertiesDataItemList.add(item2);
        mcuPropertiesDataItemList.add(item3);
        mcuPropertiesDataItemList.add(item4);
        mcuPropertiesDataItemList.add(item5);
        mcuPropertiesDataItemList.add(item6);
        mcuPropertiesDataItemList.add(item7);
        mcuPropertiesDataItemList.add(item8);

        // This relies on the adapter installed in onViewCreated. The whole row list is replaced
        // rather than merged.
        McuPropertiesDataAdapter adapter = (McuPropertiesDataAdapter) mRecyclerView.getAdapter();
        adapter.setData(mcuPropertiesDataItemList);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(new Exception("数据获取失败"), pullToRefresh);
        // Without this, the swipe indicator would keep spinning after a failed refresh.
        contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        contentView.setRefreshing(false);
    }

    class McuPropertiesDataAdapter extends RecyclerView.Adapter<VHolder> {

        final int VIEW_TYPE_DATA_ITEM = 0;
        final int VIEW_TYPE_DATA_GROUP = 1;

        private List<McuPropertiesDataItem> mData;

        @Override
        public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // For example, getItemViewType gives 1 for the header at position 0, so that row
            // inflates the group layout. Positions 1 to 7 give 0 and get the plain item layout.
            return new VHolder(LayoutInflater.from(
                    getContext()).inflate((viewType == VIEW_TYPE_DATA_ITEM) ?
                    R.layout.generic_item_view : R.layout.generic_group_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(VHolder holder, int position) {
            McuPropertiesDataItem item = mData.get(position);
            holder.mTextView1.setText(item.title);
            // The group header carries an empty value, so its second text view shows empty text.
            holder.mTextView2.setText(item.value);
        }

        @Override
        public int getItemViewType(int position) {
            McuPropertiesDataItem item = mData.get(position);
            return item.type == McuPropertiesDataItem.Type.TYPE_DATA_GROUP ? VIEW_TYPE_DATA_GROUP : VIEW_TYPE_DATA_ITEM;
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until setData first runs, because the adapter is attached before
            // any data arrives.
            return mData == null ? 0 : mData.size();
        }

        public void setData(List<McuPropertiesDataItem> data) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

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


        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow view is hidden on every row, header or item.
            mImageView.setVisibility(View.GONE);
        }
    }
}
