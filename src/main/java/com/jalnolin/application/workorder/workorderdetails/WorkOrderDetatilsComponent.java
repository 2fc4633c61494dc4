/*
 * Activity-scoped Dagger subcomponent built from WorkOrderDetatilsModule. It supplies the details
 * presenter and injects MaintenanceRecordView.
 */
package com.jalnolin.application.workorder.workorderdetails;

import com.jalnolin.common.dagger.scopes.PerActivity;
import com.jalnolin.common.widget.recordlist.MaintenanceRecordView;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = WorkOrderDetatilsModule.class
)
public interface WorkOrderDetatilsComponent {
    WorkOrderDetatilsPresenter presenter();
    /**
     * Inject dependencies on {@link MaintenanceRecordView}.
     */
    void injectMaintenance(MaintenanceRecordView view);
}
