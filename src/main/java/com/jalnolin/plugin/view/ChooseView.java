/*
 * A screen contract for the plugin chooser: show market plugins, reload after an add or delete,
 * and report a failure.
 */
package com.jalnolin.plugin.view;

import com.jalnolin.plugin.model.MarketPlugin;

import java.util.List;

public interface ChooseView extends IView {

    void setData(List<MarketPlugin> marketPlugins, boolean refresh);

    void refreshPluginData();

    void toastError();

}
