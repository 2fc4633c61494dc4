/*
 * Mosby load-content-error view whose content is a list of users.
 */
package com.jalnolin.application.defect.SysUserPicker;

import com.jalnolin.common.model.SysUser;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface UserPickerView extends MvpLceView<List<SysUser>> {
}
