/*
 * A loading, content and error view whose model is a work order builder container.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface WorkOrderBuilderView<M extends WorkOrderBuilderContainer> extends MvpLceView<M> {
}
