/*
 * Loading, content and error view whose content is a PathDetaisBean.
 */
package com.jalnolin.application.inspections.pathdetails;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface PathDetailsView extends MvpLceView<PathDetaisBean> {
}
