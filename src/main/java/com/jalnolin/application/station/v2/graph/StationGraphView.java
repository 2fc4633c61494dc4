/*
 * Callbacks the graph presenter uses to load the built URL, mark the selected graph, refresh the
 * menu and open a context menu.
 */
package com.jalnolin.application.station.v2.graph;

import com.jalnolin.common.model.Graph;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface StationGraphView extends MvpLceView<List<Graph>> {

    void loadUrl(String url);

    void onGraphSelected(int graph_picture_id);

    void updateOptionsMenu();

    void showContextMenu(int canChild);

    boolean isNewGraph();
}
