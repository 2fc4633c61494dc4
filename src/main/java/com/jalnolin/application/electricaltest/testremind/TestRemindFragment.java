/*
 * Shows the stations in an expandable list with one group per reminder type, and every group is
 * expanded after each load. The Container the presenter passes to setData replaces the fragment's
 * own. The inner adapter reads groups and items from that field each time it draws, so the list
 * always mirrors the last data delivered. Tapping a station either returns it to the calling
 * activity, when the fragment was created with select true, or opens its details. If the details
 * screen reports a change, the list reloads as a pull-to-refresh. The presenter comes from the
 * host activity's component, chosen by the activity's type.
 */
package com.jalnolin.application.electricaltest.testremind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.electricaltest.ElectricalTestManagerActivity;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsActivity;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsFragment;
import com.jalnolin.common.model.ElectricalTestRemindGroup;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.user.IUserActivity;

/**
 * The stations grouped by when their next electrical test is due. A station opens its test details; in pick
 * mode (a work order being built) it is handed back to the caller in the "electricaltest_data" extra.
 */
public class TestRemindFragment extends MvpLceFragment<ExpandableListView, Container, TestRemindView, TestRemindPresenter>
        implements TestRemindView {
    /**
     * Argument key for pick mode; newInstance writes it and pick reads it.
     */
    private static final String SELECT = "select";
    private final GroupAdapter mAdapter = new GroupAdapter();
    /**
     * Starts with an empty group list, so the adapter reports zero groups before the first load
     * arrives.
     */
    private Container mContainer = new Container();

    /**
     * With select true, a tapped station finishes the host activity with the station as its result
     * instead of opening the details screen.
     */
    public static Fragment newInstance(boolean select) {
        TestRemindFragment fragment = new TestRemindFragment();
        Bundle args = new Bundle();
        args.putBoolean(SELECT, select);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_remind, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the first load, so setData's notifyDataSetChanged has a
        // list to refresh.
        contentView.setAdapter(mAdapter);
        contentView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions index straight into the current Container, which is the same one
                // the adapter drew the rows from.
                pick(mContainer.groups.get(groupPosition).items.get(childPosition));
                // Returning true marks the click as handled.
                return true;
            }
        });
        // Loading starts as soon as the view exists, as a full load rather than a pull-to-refresh.
        loadData(false);
    }

    private void pick(StationElectricalTest test) {
        // Missing arguments count as browse mode, so the details screen opens.
        if (getArguments() != null && getArguments().getBoolean(SELECT)) {
            Intent intent = new Intent();
            intent.putExtra(ElectricalTestDetailsFragment.ELECTRICALTEST_DATA, test);
            // The result goes to whatever started the host activity, and the host is then closed.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), ElectricalTestDetailsActivity.class);
            intent.putExtra(ElectricalTestDetailsFragment.ELECTRICALTEST_DATA, test);
            // Started for a result so that onActivityResult can reload when the details screen
            // reports a change.
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_ELECTRICAL_DETAILS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the details screen returned OK with HAS_CHANGED set to true; a cancel
        // or a result without data leaves the list as it is.
        if (requestCode == RequestCodes.REQUEST_CODE_ELECTRICAL_DETAILS && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra(ElectricalTestDetailsFragment.HAS_CHANGED, false)) {
            // Reloaded as a pull-to-refresh, so a failure keeps the current list on screen.
            loadData(true);
        }
    }

    @Override
    public TestRemindPresenter createPresenter() {
        // Any host other than ElectricalTestManagerActivity is cast to IUserActivity, so the
        // fragment must sit in one of the two. Each call builds a new module, and with it a new
        // component and Container.
        FragmentActivity activity = getActivity();
        TestRemindModule module = new TestRemindModule();
        return activity instanceof ElectricalTestManagerActivity
                ? ((ElectricalTestManagerActivity) activity).getComponent().testRemindComponent(module).presenter()
                : ((IUserActivity) activity).providerComponent().testRemindComponent(module).presenter();
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The view shows the exception's own localized message, whether or not the load was a
        // pull-to-refresh.
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(Container data) {
        // Swapping the reference is enough, because every adapter method reads mContainer at the
        // moment it is called.
        mContainer = data;
        mAdapter.notifyDataSetChanged();
        // Groups are expanded after the data change; expanding first would work against the old
        // group count.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            contentView.expandGroup(i);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Delegates to the presenter, which moves this view through its loading, content and error
        // states.
        presenter.loadData(pullToRefresh);
    }

    /**
     * Holds no copy of the data and reads everything from the outer mContainer field.
     */
    private class GroupAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mContainer.groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mContainer.groups.get(groupPosition).items.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mContainer.groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mContainer.groups.get(groupPosition).items.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group ids are plain positions, and hasStableIds is false, so ids are not relied on
            // across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids come from each station test's id field.
            return mContainer.groups.get(groupPosition).items.get(childPosition).id;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list offers one; otherwise it inflates a new row
            // without attaching it to the parent.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_test_remind_group, parent, false);
            ElectricalTestRemindGroup group = mContainer.groups.get(groupPosition);
            TextView name = (TextView) view.findViewById(R.id.tv_group_name);
            // The title is the group type's string resource followed by the station count; a group
            // holding 3 stations shows the type name then " (3)".
            name.setText(getString(group.type.name) + " (" + group.items.size() + ")");
            name.setTextColor(ElectricalTestRemindGroup.getGroupColor(group.type, getContext()));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_test_remind, parent, false);
            ElectricalTestRemindGroup group = mContainer.groups.get(groupPosition);
            StationElectricalTest test = group.items.get(childPosition);
            ((TextView) view.findViewById(R.id.tv_station_name)).setText(test.name);
            ((TextView) view.findViewById(R.id.tv_due_date)).setText(test.test_due_text);
            TextView remaining = (TextView) view.findViewById(R.id.tv_remaining);
            remaining.setText(test.getRemainingText(getContext()));
            // The remaining-time text takes the same color as its group header, so each row
            // matches the group it sits in.
            remaining.setTextColor(ElectricalTestRemindGroup.getGroupColor(group.type, getContext()));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every station row is selectable, which is what lets onChildClick fire.
            return true;
        }
    }
}
