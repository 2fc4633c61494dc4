/*
 * Shows one member's month as day rows in the edit tab, and while the activity is editing, lets a
 * tap on a row pick that day's duty. The page index passed to instance() selects the member.
 * onViewCreated binds the list and calls loadData, which asks the presenter to rebuild the rows
 * from the activity's current ScheduleEditMode. The presenter sends the rows back through setRows.
 * A pick goes through a list dialog to presenter.change, which records the change in the mode and
 * reloads this page.
 */
package com.jalnolin.schedule.temporary.edit.content;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.edit.ScheduleEditMode;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One member's page of the edit tab; while the tab edits, a tap on a day picks its duty.
 */
public class EditContentFragment extends MvpFragment<ScheduleContentView, EditContentPresenter> implements ScheduleContentView {

    /**
     * Bound by ButterKnife in onViewCreated; setRows refreshes it only when it is bound.
     */
    @Nullable
    @BindView(R.id.schedule_team_recyle_staiton)
    RecyclerView recycler_station;

    /**
     * Row texts read directly by the adapter; setRows replaces the contents in place, so the
     * adapter always reads this same list.
     */
    private final List<String> mRows = new ArrayList<>();

    /**
     * The page index goes into the arguments, which Android keeps when it recreates the fragment.
     */
    public static EditContentFragment instance(int position) {
        EditContentFragment fragment = new EditContentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private int getPosition() {
        // Without arguments, the page shows member 0.
        return getArguments() == null ? 0 : getArguments().getInt("position");
    }

    @Override
    public EditContentPresenter createPresenter() {
        // The presenter comes from the host activity's component, so the cast requires a
        // ScheduleReActivity host.
        return ((ScheduleReActivity) getActivity()).getScheduleReComponent().editContentComponent().presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Row i is built from day i of presenter.days(mode), and pickDuty relies on that match.
        recycler_station.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_station.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_schedule_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mRows.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not when the row was bound, so it
                        // follows rows that moved after binding.
                        pickDuty(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
        // First load runs as soon as the list exists; loadData ignores the flag.
        loadData(false);
    }

    public void loadData(boolean pullToRefresh) {
        // Reads the activity's mode on every call, so after a reload this page index shows the new
        // data.
        presenter.load(((ScheduleReActivity) getActivity()).getEditMode(), getPosition());
    }

    private void pickDuty(int dayIndex) {
        final ScheduleReActivity activity = (ScheduleReActivity) getActivity();
        // Taps do nothing unless the activity is in edit mode.
        if (!activity.getIsEdit()) return;
        // The mode is captured here, so the dialog's duties and the day are the ones shown when
        // the user tapped.
        final ScheduleEditMode mode = activity.getEditMode();
        final int ymd = presenter.days(mode).get(dayIndex);
        // One item per duty plus an extra last item; onNext maps the last item to a null duty. For
        // example, 3 duties give 4 items, and index 3 clears the day.
        CharSequence[] items = new CharSequence[mode.duties.size() + 1];
        for (int i = 0; i < mode.duties.size(); i++) items[i] = mode.duties.get(i).name;
        items[mode.duties.size()] = "休息";
        // ymd % 100 keeps the day digits of yyyymmdd, so a ymd ending in 07 gives a title starting
        // with 7.
        Rx.listDialog(getContext(), String.valueOf(ymd % 100) + "日", items)
                .subscribe(new SimpleSubscriber<Integer>(getClass()) {
                    @Override
                    public void onNext(Integer which) {
                        // A null or negative index means the dialog closed without a choice.
                        if (which == null || which < 0) return;
                        ScheduleDuty duty = which < mode.duties.size() ? mode.duties.get(which) : null;
                        // the roster may have reloaded while the dialog was open: the pick goes to the one shown now,
                        // to the same member, unless that is another team or month
                        ScheduleEditMode shown = activity.getEditMode();
                        // The member is matched by user id, not by index, because the reloaded
                        // roster may order members differently.
                        int member = shown.users.indexOf(mode.users.get(getPosition()));
                        if (shown.team != mode.team || shown.year != mode.year || shown.month != mode.month || member < 0) return;
                        // Writes into the roster the activity holds now, using the activity's
                        // company.
                        presenter.change(shown, activity.getCompany(), member, ymd, duty);
                    }
                });
    }

    @Override
    public void setRows(List<String> rows) {
        // Null rows leave the page empty.
        mRows.clear();
        if (rows != null) mRows.addAll(rows);
        if (recycler_station != null) recycler_station.getAdapter().notifyDataSetChanged();
    }
}
