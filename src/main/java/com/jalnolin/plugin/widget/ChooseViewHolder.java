/*
 * Holds the child views of one row in the plugin chooser list and fills them from a MarketPlugin.
 * The constructor looks up each child view once, so a recycled row reuses them on every rebind.
 * bindDataToUI then switches the action button and the loaded marker by status, and copies the
 * name, version and description into their text views.
 */
package com.jalnolin.plugin.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.plugin.R;
import com.jalnolin.plugin.model.MarketPlugin;

public class ChooseViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivItemChoosePlugin;
    public TextView tvItemChoosePluginTitle;
    public TextView tvItemChoosePluginVersion;
    public TextView tvItemChoosePluginDes;
    public TextView btnItemChoosePluginAdd;
    public ImageView ivItemChoosePluginIsLoaded;

    private Context mContext;

    /**
     * context supplies the resources for the button backgrounds; the adapter passes its activity
     * here.
     */
    public ChooseViewHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;

        this.ivItemChoosePlugin = itemView.findViewById(R.id.iv_item_choose_plugin);
        this.tvItemChoosePluginTitle = itemView.findViewById(R.id.tv_item_choose_plugin_title);
        this.tvItemChoosePluginVersion = itemView.findViewById(R.id.tv_item_choose_plugin_version);
        this.tvItemChoosePluginDes = itemView.findViewById(R.id.tv_item_choose_plugin_des);
        this.btnItemChoosePluginAdd = itemView.findViewById(R.id.btn_item_choose_plugin_add);
        this.ivItemChoosePluginIsLoaded = itemView.findViewById(R.id.iv_item_choose_plugin_is_loaded);

    }

    public void bindDataToUI(MarketPlugin marketPlugin) {

        // Status 1 gives the delete label, the delete background and a visible loaded icon. Any
        // other value, such as 0, gives the install label and hides the icon with GONE so it takes
        // no space. Both branches set all three properties, so a recycled row never keeps the
        // previous plugin's state.
        if (1 == marketPlugin.status) {
            this.btnItemChoosePluginAdd.setText("删除");
            this.btnItemChoosePluginAdd.setBackground(mContext.getResources().getDrawable(R.drawable.item_choose_plugin_del_bg));
            this.ivItemChoosePluginIsLoaded.setVisibility(View.VISIBLE);
        } else {
            this.btnItemChoosePluginAdd.setText("安装");
            this.btnItemChoosePluginAdd.setBackground(mContext.getResources().getDrawable(R.drawable.item_choose_plugin_bg));
            this.ivItemChoosePluginIsLoaded.setVisibility(View.GONE);
        }

        this.tvItemChoosePluginTitle.setText(marketPlugin.name);
        this.tvItemChoosePluginVersion.setText(marketPlugin.version);
        this.tvItemChoosePluginDes.setText(marketPlugin.text);

    }

}
