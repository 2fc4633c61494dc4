/*
 * Lists the node errors of one station and error group in a swipeable card list with a filter
 * checkbox; the presenter loads the errors. The host activity's intent supplies the station id,
 * the group and the initial filter state. loadData reads them and asks the presenter, which
 * answers through setData, refilling the list the adapter renders. Each card opens the device's
 * info screen and has a button that sends the card's ignore state to the presenter, while toggling
 * the checkbox asks the presenter to change the data for the current group.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class NodeCheckErrorFragment extends MvpLceFragment<RecyclerView, List<NodeError>, NodeCheckErrorView, NodeCheckErrorPresenter> implements NodeCheckErrorView {
    /**
     * Backing list shared with the adapter; setData refills it in place so the adapter keeps the
     * same reference.
     */
    List<NodeError> datas = new ArrayList<>();
    CheckBox checkBox;
    /**
     * Stays null until loadData reads it from the intent; the checkbox listener checks it before
     * calling the presenter.
     */
    NodeError.NodeErrorGroup group;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_node_check_error_group, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The LCE superclass sets up contentView here, so it must run before contentView is used
        // below.
        super.onViewCreated(view, savedInstanceState);
        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        checkBox = (CheckBox) view.findViewById(R.id.cb_filter);
        // Without the extra the filter starts checked.
        boolean filter = getActivity().getIntent().getBooleanExtra(NodeCheckErrorActivity.FILTER,true);
        checkBox.setChecked(filter);
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        contentView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        contentView.setAdapter(new CommonAdapter<NodeError>(getContext(), R.layout.item_node_error_group, datas) {
            @Override
            public void convert(ViewHolder holder, final NodeError node) {
                holder.setText(R.id.rule_name_title, "事项规则");
                holder.setText(R.id.rule_name, node.rule_name.trim());
                holder.setText(R.id.warn_level_title, "事项等级");
                holder.setText(R.id.warn_level, node.warn_level + "");
                holder.setText(R.id.objtype_title, "设备类型");
                holder.setText(R.id.objtype, node.objtype + "");
                holder.setText(R.id.objid_title, "设备编号");
                holder.setText(R.id.objid, node.objid + "");
                holder.setText(R.id.pt_objtype_title, "测点类型");
                holder.setText(R.id.pt_objtype, node.getRdptType());
                holder.setText(R.id.pt_objid_title, "测点编号");
                holder.setText(R.id.value_title, "采集值");
                // Rows are recycled, so the point id, value and info fields are cleared and the
                // info row hidden before the info string may fill them.
                holder.setText(R.id.pt_objid, "");
                holder.setText(R.id.value, "");
                holder.setText(R.id.info, "");
                holder.setVisible(R.id.linear_info, false);
                if (node.info != null) {
                    // info is split on "&nbsp" into point id, collected value and optional extra
                    // text. For example, "7&nbsp3.5&nbspx" gives three parts and shows the info
                    // row, while "7&nbsp3.5" gives two parts and hides it.
                    String[] split = node.info.trim().split("&nbsp");
                    if(split.length >0) {
                        holder.setText(R.id.pt_objid, split[0]);
                    }
                    if(split.length >1) {
                        holder.setText(R.id.value, split[1]);
                    }
                    if(split.length >2) {
                        holder.setText(R.id.info, split[2]);
                        holder.setVisible(R.id.linear_info,true);
                    } else {
                        holder.setVisible(R.id.linear_info,false);
                    }
                }
                holder.itemView.findViewById(R.id.linear_group).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the presenter's device lookup for this node's type and id to the
                        // device info screen.
                        DeviceInfoActivity.skipFromScanQr(getActivity(), presenter.getDevInfoObserable(node.objtype, node.objid), node.objtype);
                    }
                });
                boolean isIgnore;
                // A checked filter box treats every row as ignored; otherwise the presenter
                // decides per node.
                if (checkBox.isChecked()) {
                    isIgnore = true;
                } else {
                    isIgnore = presenter.isIgnore(node);
                }
                // Ignored rows get a white card and a gray button labelled with the common_dismiss
                // string; others get a light gray card and a blue button labelled with the
                // back_set string.
                if (isIgnore) {
                    holder.setBackgroundColor(R.id.linear_group, ContextCompat.getColor(getContext(), R.color.white));
                    holder.setBackgroundColor(R.id.btn_confirm, ContextCompat.getColor(getContext(), R.color.gray));
                    holder.setText(R.id.btn_confirm, getString(R.string.common_dismiss));
                } else {
                    holder.setText(R.id.btn_confirm, getString(R.string.back_set));
                    holder.setBackgroundColor(R.id.btn_confirm, ContextCompat.getColor(getContext(), R.color.blue_pressed));
                    holder.setBackgroundColor(R.id.linear_group, ContextCompat.getColor(getContext(), R.color.lightgray));
                }
                // The click handler needs a final copy, and it reports the state shown when the
                // row was bound.
                final boolean finalIsIgnore = isIgnore;
                holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.updateIgnoreNode(node, finalIsIgnore);
                    }
                });
            }
        });
        // Runs after the adapter is set, so data coming back through setData has an adapter to
        // notify.
        loadData(false);
        // The listener is attached after setChecked above, so setting the initial state does not
        // trigger changeData.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (group != null) {
                    presenter.changeData(group, isChecked);
                }
            }
        });
    }


    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public NodeCheckErrorPresenter createPresenter() {
        // Works only when hosted by NodeCheckErrorActivity after its onUserComponentSetup has
        // stored the subcomponent.
        return ((NodeCheckErrorActivity) getActivity()).nodeCheckErrorComponent.presenter();
    }

    @Override
    public void setData(List<NodeError> data) {
        // Replaces the contents rather than the list, since the adapter was built around this
        // list.
        datas.clear();
        datas.addAll(data);
        contentView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        final long stationId = getActivity().getIntent().getLongExtra(NodeCheckErrorActivity.STATION_ID, 0l);
        // A missing station id reads as 0, which shows a toast and loads nothing; group is then
        // not read either.
        if (stationId <= 0) {
            Toast.makeText(getContext(), "stationId error=" + stationId, Toast.LENGTH_LONG).show();
            return;
        }
        group = (NodeError.NodeErrorGroup) getActivity().getIntent().getSerializableExtra(NodeCheckErrorActivity.GROUP);
        if (group == null) {
            Toast.makeText(getContext(), "group is null", Toast.LENGTH_LONG).show();
        } else {
            // The checkbox state is passed as the filter flag.
            presenter.loadData(checkBox.isChecked(), stationId, group, 1);
        }
    }

    /**
     * Lets the presenter read the current filter state and group.
     */
    @Override
    public boolean getIsChecked() {
        return checkBox.isChecked();
    }

    @Override
    public NodeError.NodeErrorGroup getGroupItem() {
        return group;
    }
}
