package com.jalnolin.application.workorder.workorderbuilder.follow;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;

public interface FollowBuilderOrderView extends WorkOrderBuilderView<FollowBuilderContainer> {
}
