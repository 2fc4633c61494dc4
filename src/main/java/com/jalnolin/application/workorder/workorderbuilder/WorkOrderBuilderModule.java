/*
 * Supplies the seven work-order builder containers to Dagger. Each container is created once, when
 * the module object is built. Every @Provides method returns that same field, so all objects
 * injected through a component holding this module instance share one container per type, in
 * addition to the @PerActivity scope. A presenter and a view that receive the same container
 * therefore read and write the same data.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderContainer;
import com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderContainer;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkOrderBuilderModule {

    /**
     * Created eagerly together with the module. Building a new WorkOrderBuilderModule is the only
     * way to get fresh containers, since nothing here resets them.
     */
    DefectBuilderContainer defectBuildContainer = new DefectBuilderContainer();
    ElecTestBuilderContainer elecTestBuilderContainer = new ElecTestBuilderContainer();
    EventBuilderContainer eventBuilderContainer = new EventBuilderContainer();
    FollowBuilderContainer followBuilderContainer = new FollowBuilderContainer();
    TroubleBuilderContainer troubleBuilderContainer = new TroubleBuilderContainer();
    InspectionBuilderContainer inspectionBuilderContainer = new InspectionBuilderContainer();
    OperTicketBuilderContainer operTicketBuilderContainer = new OperTicketBuilderContainer();


    /**
     * Returns the stored field rather than building a new object, so repeated provisions yield the
     * same instance. The other six provider methods follow the same pattern.
     */
    @Provides
    @PerActivity
    DefectBuilderContainer providesDefectBuildContainer() {
        return defectBuildContainer;
    }

    @Provides
    @PerActivity
    ElecTestBuilderContainer providesElecTestBuilderContainer() {
        return elecTestBuilderContainer;
    }

    @Provides
    @PerActivity
    EventBuilderContainer providesEventBuilderContainer() {
        return eventBuilderContainer;
    }

    @Provides
    @PerActivity
    FollowBuilderContainer providesFollowBuilderContainer() {
        return followBuilderContainer;
    }

    @Provides
    @PerActivity
    TroubleBuilderContainer providesTroubleBuilderContainer() {
        return troubleBuilderContainer;
    }

    @Provides
    @PerActivity
    InspectionBuilderContainer providesInspectionBuilderContainer() {
        return inspectionBuilderContainer;
    }

    @Provides
    @PerActivity
    OperTicketBuilderContainer providesOperTicketBuilderContainer() {
        return operTicketBuilderContainer;
    }
}
