/*
 * Shows a station's node-check errors as grouped rows with counts, and lets the user choose how
 * they are grouped and whether ignored errors are included. Each resume reads the station id from
 * the host activity's intent and asks the presenter to fetch and group the errors. The presenter
 * pushes results back through setData and the LCE show methods. Changing the grouping in the
 * dialog or toggling the checkbox only asks the presenter to regroup the errors it already holds.
 * Tapping a row opens the detail screen for that group.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorActivity;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

public class NodeCheckErrorGroupFragment extends MvpLceFragment<RecyclerView, List<NodeError.NodeErrorGroup>, NodeCheckErrorGroupView, NodeCheckErrorGroupPresenter>
        implements NodeCheckErrorGroupView {

    /**
     * Backing list handed to the adapter once; setData replaces its contents in place so the
     * adapter keeps the same reference.
     */
    List<NodeError.NodeErrorGroup> datas = new ArrayList<>();

    CheckBox checkBox = null;

    long stationId = 0;

    /**
     * Current grouping id, matching the presenter's GroupType constants; 1 is rule grouping, the
     * first entry of getShowGroup.
     */
    long groupType = 1;//默认按 规则类型 分组

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_node_check_error_group, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run first: the base LCE fragment binds contentView and sets up the presenter here,
        // and both are used below.
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.linear_group).setVisibility(View.VISIBLE);
        final TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
        checkBox = (CheckBox) view.findViewById(R.id.cb_filter);
        List<? extends DialogItem> showGroup = presenter.getShowGroup();
        // Starts the label at the first option so it agrees with the default groupType of 1.
        tvRule.setText(showGroup.get(0).name);

        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        contentView.setAdapter(new CommonAdapter<NodeError.NodeErrorGroup>(getContext(), R.layout.item_node_errors, datas) {
            @Override
            public void convert(ViewHolder holder, final NodeError.NodeErrorGroup nodeErrorGroup) {
                holder.setText(R.id.tv_name, nodeErrorGroup.name);
                holder.setText(R.id.tv_count, nodeErrorGroup.count + "");
                holder.setOnClickListener(R.id.linear_group, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the checkbox state along with the group, so the detail screen
                        // gets the same ignored-error filter as this list.
                        NodeCheckErrorActivity.toGo(getContext(), getActivity().getIntent().getLongExtra(NodeCheckErrorGroupActivity.STATION_ID, 0), nodeErrorGroup, checkBox.isChecked());
                    }
                });
            }
        });

        view.findViewById(R.id.linear_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Rx.listDialog(getContext(), "选择组织方式", presenter.getShowGroup()).subscribe(new SimpleSubscriber<DialogItem>(NodeCheckErrorGroupFragment.class) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        // Regroups only when a different option is picked and some groups are
                        // already shown; picking the current option, or choosing while the list is
                        // empty, leaves both the label and groupType unchanged.
                        if (!dialogItem.name.equals(tvRule.getText().toString())&&datas.size()>0) {// 数据不一样
                            tvRule.setText(dialogItem.name);
                            groupType = dialogItem.id;
                            presenter.changeData(dialogItem.id, checkBox.isChecked());
                        }
                    }
                });
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Regroups the cached errors under the current grouping instead of fetching again;
                // checked leaves ignored errors out.
                presenter.changeData(groupType,isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail screen fetches fresh data.
        loadData(false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public NodeCheckErrorGroupPresenter createPresenter() {
        // Relies on the host being NodeCheckErrorGroupActivity with its subcomponent already set;
        // any other host activity throws ClassCastException here.
        return ((NodeCheckErrorGroupActivity) getActivity()).nodeCheckErrorGroupComponent.presenter();
    }

    @Override
    public void setData(List<NodeError.NodeErrorGroup> data) {
        // A null list, which the presenter returns before any response is stored, leaves the
        // current rows untouched.
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            contentView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        stationId = getActivity().getIntent().getLongExtra(NodeCheckErrorGroupActivity.STATION_ID, 0);
        // An id of 0 means the extra was missing; the user gets a toast and no request is made.
        if (stationId <= 0) {
            Toast.makeText(getContext(), "stationId error=" + stationId, Toast.LENGTH_LONG).show();
        } else {
            presenter.loadData(checkBox.isChecked(),getActivity().getIntent().getLongExtra(NodeCheckErrorGroupActivity.STATION_ID, 0),groupType);
        }
    }
}
