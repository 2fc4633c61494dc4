/*
 * Mosby loading, content and error view whose content is a list of ToolInspectionTempBean entries.
 */
package com.jalnolin.application.toolinspection;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.ToolInspectionTempBean;

import java.util.List;

public interface ToolsInspectionView extends MvpLceView<List<ToolInspectionTempBean>> {
}
