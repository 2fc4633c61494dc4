/*
 * Base fragment for one pager page of a roster tab, showing a list of text rows, one per line. A
 * subclass is created through withPosition, which stores its page index in the arguments. The
 * subclass supplies the presenter and implements loadData, which onViewCreated calls once the list
 * is ready. The presenter then pushes rows through setRows. mRows is the adapter's only data, so
 * setRows replaces its contents in place and refreshes the list.
 */
package com.jalnolin.schedule.temporary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a roster tab: the rows its presenter makes for the page's position, one per line.
 */
public abstract class ScheduleContentFragment<P extends MvpPresenter<ScheduleContentView>>
        extends MvpFragment<ScheduleContentView, P> implements ScheduleContentView {

    private static final String POSITION = "position";
    private final List<String> mRows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Generic so a subclass factory gets its own type back. For example, withPosition(new X(), 51)
     * returns an X whose page sits one after CENTER.
     */
    protected static <F extends ScheduleContentFragment<?>> F withPosition(F fragment, int position) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    protected int getPosition() {
        // Without arguments the page counts as the centre page, ScheduleData.CENTER (50).
        return getArguments() == null ? ScheduleData.CENTER : getArguments().getInt(POSITION);
    }

    protected ScheduleReActivity getScheduleActivity() {
        // The cast throws if any other activity hosts the fragment.
        return (ScheduleReActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Mosby's MvpFragment attaches the presenter here, so this must run before loadData asks
        // the presenter for rows.
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.schedule_team_recyle_staiton);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The inflated row layout is used directly as the holder's view. onBindViewHolder
                // casts it to TextView, so item_schedule_row's root must be a TextView. The
                // anonymous subclass is needed because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_schedule_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mRows.get(position));
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        };
        list.setAdapter(mAdapter);
        // The first load runs as a normal load, not a pull-to-refresh.
        loadData(false);
    }

    public abstract void loadData(boolean pullToRefresh);

    @Override
    public void setRows(List<String> rows) {
        // Clearing and refilling keeps the same list object that the adapter reads. Null rows
        // leave the page empty.
        mRows.clear();
        if (rows != null) mRows.addAll(rows);
        // Rows can arrive before the view exists. They are kept in mRows and shown once
        // onViewCreated builds the adapter on it.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
