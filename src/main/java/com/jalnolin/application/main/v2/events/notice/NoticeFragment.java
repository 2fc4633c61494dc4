/*
 * Shows stored notices in a list, in the order the presenter delivers them, and reloads them
 * whenever a NotifyMessage is posted on the RxBus. createPresenter builds the subcomponent from
 * MainActivity, injects this fragment's fields and returns the presenter. onViewCreated wires the
 * adapter and the bus subscription and then starts the first load. Results come back through
 * setData, which refills the adapter's backing list in place, and the subscription is ended in
 * onDestroyView.
 */
package com.jalnolin.application.main.v2.events.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.event.msg.NotifyMessage;
import com.jalnolin.common.model.msg.Notify;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The notices page of the events tab: the notices received, reloaded when new ones arrive.
 */
public class NoticeFragment extends MvpFragment<NoticeView, NoticePresenter> implements NoticeView {

    @Inject
    DataDictRepository mDataDictRepository;
    @Inject
    RxBus mRxBus;

    private NoticeComponent mComponent;
    /**
     * Shared with the adapter; setData changes its contents instead of replacing it so the adapter
     * keeps reading the same list.
     */
    private final List<Notify> mNotifies = new ArrayList<>();
    private CommonAdapter<Notify> mAdapter;
    private TextView mEmpty;
    private Subscription mSubscription;

    @Override
    public NoticePresenter createPresenter() {
        // Casting the host to MainActivity throws ClassCastException under any other activity; the
        // component is kept in a field for the fragment's lifetime.
        mComponent = ((MainActivity) getActivity()).getComponent().noticeComponent(new NoticeModule());
        // mRxBus must already be injected when onViewCreated subscribes with it, so this relies on
        // createPresenter running before that point.
        mComponent.inject(this);
        return mComponent.noticePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView) view.findViewById(R.id.notice_list);
        mEmpty = (TextView) view.findViewById(R.id.notice_empty);
        // The empty view shows whenever the adapter has no rows, including before the first load
        // returns.
        listView.setEmptyView(mEmpty);
        listView.setAdapter(mAdapter = new CommonAdapter<Notify>(getContext(), R.layout.notice_list_item, mNotifies) {
            @Override
            protected void convert(ViewHolder viewHolder, Notify item, int position) {
                viewHolder.setText(R.id.tv_notice_title, item.title);
                // The stored time is scaled by 1000 before being formatted with the
                // date-and-minute pattern.
                viewHolder.setText(R.id.tv_notice_time, TimeUtils.timeFormat(item.time * 1000, "yyyy-MM-dd HH:mm"));
                viewHolder.setText(R.id.tv_notice_content, item.content);
            }
        });
        // Each NotifyMessage triggers a full reload from the database rather than adding the one
        // new notice; delivery is moved to the main thread before the presenter is called.
        mSubscription = mRxBus.toObservable(NotifyMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NotifyMessage>(getClass()) {
                    @Override
                    public void onNext(NotifyMessage notifyMessage) {
                        presenter.loadNotices();
                    }
                });
        // Initial load, made whether or not any bus message arrives.
        presenter.loadNotices();
    }

    @Override
    public void setData(List<Notify> notifies) {
        // Clears and refills the shared list, then notifies the adapter; a null argument would
        // throw at addAll.
        mNotifies.clear();
        mNotifies.addAll(notifies);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus messages from calling loadNotices once the view is gone; the check skips a
        // subscription that has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
