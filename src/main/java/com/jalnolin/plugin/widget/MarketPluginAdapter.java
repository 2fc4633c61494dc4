/*
 * Feeds a list of MarketPlugin rows into a RecyclerView and turns a tap on each row's button into
 * a confirmation dialog. A row with status 1 opens a delete dialog, and any other row opens an
 * install dialog. Confirming either dialog calls the activity's ChoosePresenter with the plugin id
 * and marks the activity result OK. notifyData replaces the whole list.
 */
package com.jalnolin.plugin.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.plugin.PluginChooseActivity;
import com.jalnolin.plugin.R;
import com.jalnolin.plugin.model.MarketPlugin;

import java.util.List;

public class MarketPluginAdapter extends RecyclerView.Adapter<ChooseViewHolder> {

    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<MarketPlugin> marketPluginList;
    private Context mContext;
    private PluginChooseActivity mActivity;

    public MarketPluginAdapter(List<MarketPlugin> marketPluginList, PluginChooseActivity chooseActivity) {

        this.marketPluginList = marketPluginList;
        mActivity = chooseActivity;
        // The same activity serves as the Context for inflation and dialogs and as the source of
        // the presenter.
        this.mContext = chooseActivity;

    }

    /**
     * Redraws every row, because notifyDataSetChanged computes no per-item changes.
     */
    public void notifyData(List<MarketPlugin> marketPluginList) {

        this.marketPluginList = marketPluginList;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_plugin_choose, parent, false);

        return new ChooseViewHolder(itemView, mContext);

    }

    @Override
    public void onBindViewHolder(@NonNull ChooseViewHolder holder, int position) {

        // Each bind sets a new listener that captures this position's plugin, replacing the
        // listener left from the holder's previous position.
        final MarketPlugin marketPlugin = marketPluginList.get(position);

        holder.bindDataToUI(marketPlugin);

        holder.btnItemChoosePluginAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks status the same way bindDataToUI does, so the dialog matches the button
                // label.
                if (marketPlugin.status == 1) {
                    showDelPluginDialog(marketPlugin);
                } else {
                    showAddPluginDialog(marketPlugin);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return marketPluginList.size();
    }

    private void showAddPluginDialog(final MarketPlugin marketPlugin) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("安装插件");
        // A null listener means the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mActivity.getChoosePresenter().addPlugin(marketPlugin.id);
                // The result is marked OK as soon as the request is issued, before its outcome is
                // known.
                mActivity.setResultOK();
            }
        });
        builder.show();

    }

    /**
     * Same shape as the install dialog, but it calls delPlugin.
     */
    private void showDelPluginDialog(final MarketPlugin marketPlugin) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("删除插件");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mActivity.getChoosePresenter().delPlugin(marketPlugin.id);
                mActivity.setResultOK();
            }
        });
        builder.show();

    }

}
