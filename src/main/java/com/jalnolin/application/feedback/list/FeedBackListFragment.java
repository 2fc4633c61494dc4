/*
 * Shows the current company's feedback records in a list inside a swipe-to-refresh layout, and
 * opens the detail screen when a row is tapped. The adapter wraps the presenter's own list
 * instance. The presenter fills that list, so setData only has to notify the adapter and stop the
 * refresh indicators. Swiping and the first view creation both call loadFirst. XRecyclerView's
 * built-in pull refresh and load-more are switched off. The presenter comes from the hosting
 * FeedBackListActivity's component, so the fragment only works inside that activity.
 */
package com.jalnolin.application.feedback.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.feedback.details.FeedBackDetailsActivity;
import com.jalnolin.common.model.FeedBackExtend;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class FeedBackListFragment extends MvpLceFragment<SwipeRefreshLayout, List<FeedBackExtend>,
        FeedBackListView, FeedBackListPresenter>
        implements FeedBackListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onViewCreated over presenter.getList(), so it reads the presenter's list
     * directly.
     */
    private CommonAdapter<FeedBackExtend> mAdapter;

    /**
     * Bound as optional, so it stays null when the layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.recycleview)
    XRecyclerView recyleview;

    public static Fragment newInstance() {
        return new FeedBackListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // contentView is the SwipeRefreshLayout supplied by MvpLceFragment. Its spinner starts at
        // once, because the first load begins at the end of this method.
        contentView.setEnabled(true);
        contentView.setRefreshing(true);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyleview.setLayoutManager(layoutManager);
        SimpleLinearLayoutItemDecoration decoration = new SimpleLinearLayoutItemDecoration(getContext(), 1, Color.parseColor("#D8D8D8"), 1);
        recyleview.addItemDecoration(decoration);
        // The presenter must already exist here, since its list backs the adapter for the
        // fragment's whole life.
        recyleview.setAdapter(mAdapter = new CommonAdapter<FeedBackExtend>(getContext(), R.layout.feedback_list_item, presenter.getList()) {

            @Override
            public void convert(ViewHolder holder, final FeedBackExtend feedBack) {
                holder.setText(R.id.tv_content, feedBack.content == null ? " " : feedBack.content.trim());
                holder.setText(R.id.tv_time, feedBack.time());
                holder.setText(R.id.tv_user, feedBack.username);
                holder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FeedBackDetailsActivity.class);
                        intent.putExtra("feedback", feedBack);
                        startActivity(intent);
                    }
                });
            }
        });

        // The list's own pull refresh and load-more are turned off, leaving the SwipeRefreshLayout
        // as the refresh path.
        recyleview.setLoadingMoreEnabled(false);
        recyleview.setPullRefreshEnabled(false);
        recyleview.setLoadingMoreProgressStyle(20);
        recyleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // Starts the first page as soon as the views are ready.
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Mosby uses this text for error states. For the presenter's empty first load, it is the
        // message of the exception that the presenter creates.
        return e.getLocalizedMessage();
    }

    @Override
    public FeedBackListPresenter createPresenter() {
        // Casts the host, so hosting this fragment in any other activity throws
        // ClassCastException.
        return ((FeedBackListActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(List<FeedBackExtend> data) {
        mAdapter.notifyDataSetChanged();
        contentView.setRefreshing(false);
        recyleview.loadMoreComplete();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadFirst();
    }

    @Override
    public void onRefresh() {
        // Clears any earlier end-of-data mark before reloading from the start.
        recyleview.setNoMore(false);
        presenter.loadFirst();
    }

    @Override
    public void noMoreData() {
        // Ends the footer's loading state first, then marks that there is no more data.
        recyleview.loadMoreComplete();
        recyleview.setNoMore(true);
    }
}
