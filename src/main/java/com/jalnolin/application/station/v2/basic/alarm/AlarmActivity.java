/*
 * Shows one station's alarm events as a two-line list (event text, then time), with one text view
 * for the empty and error states. onCreateImpl builds an AlarmComponent for the station id from
 * the intent, attaches the activity to the presenter and triggers the first load. The presenter
 * answers through the LCE callbacks, which fill mEvents and redraw the list.
 */
package com.jalnolin.application.station.v2.basic.alarm;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.application.R;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarms of a station, opened from the unsolved count of the station home with the extras "statinId",
 * "work_space", "station_name" and "event_type_list".
 */
public class AlarmActivity extends BaseUserActivity implements MvpLceView<List<Event>> {

    private UserComponent mUserComponent;
    private AlarmPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    /**
     * Backing list shared with AlarmAdapter; setData replaces its contents in place rather than
     * the reference, so the adapter keeps reading the same object.
     */
    private final List<Event> mEvents = new ArrayList<>();

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session nothing is built, so mPresenter stays null; onDestroy checks for that.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_alarm);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new AlarmAdapter());
        // A missing "statinId" extra gives station id 0.
        mPresenter = mUserComponent.alarmComponent(new AlarmModule(getIntent().getLongExtra("statinId", 0))).presenter();
        mPresenter.attachView(this);
        loadData(false);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            CharSequence name = getIntent().getCharSequenceExtra("station_name");
            // With a name of, say, "North", the title is "North", a space, then the alarm string;
            // without a name, only the alarm string.
            actionBar.setTitle(name == null ? getString(R.string.station_alarm) : name + " " + getString(R.string.station_alarm));
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        mTvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Relies on setData having run first, so the empty hint reflects the list just received.
        mTvEmpty.setVisibility(mEvents.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The error message reuses the empty-state text view.
        mTvEmpty.setText(e.getLocalizedMessage());
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<Event> data) {
        mEvents.clear();
        mEvents.addAll(data);
        // Full redraw, since the whole list may have changed.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A missing "work_space" extra gives 0, and a missing "event_type_list" gives null, which
        // the presenter turns into an empty list.
        mPresenter.loadAlarms(getIntent().getIntExtra("work_space", 0),
                getIntent().getIntegerArrayListExtra("event_type_list"), pullToRefresh);
    }

    private class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Event event = mEvents.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(event.event_text);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(event.time(AlarmActivity.this));
        }

        @Override
        public int getItemCount() {
            return mEvents.size();
        }
    }
}
