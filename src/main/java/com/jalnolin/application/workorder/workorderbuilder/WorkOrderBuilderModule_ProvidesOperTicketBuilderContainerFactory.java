/*
 * Adapts the module's OperTicketBuilderContainer provider method to Dagger's Factory interface.
 * Each get() call invokes the method on the wrapped module and rejects a null result with a
 * NullPointerException carrying the given message.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesOperTicketBuilderContainerFactory
        implements Factory<OperTicketBuilderContainer> {
    private final WorkOrderBuilderModule module;

    public WorkOrderBuilderModule_ProvidesOperTicketBuilderContainerFactory(
            WorkOrderBuilderModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module surfaces later as
        // a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public OperTicketBuilderContainer get() {
        return Preconditions.checkNotNull(
                module.providesOperTicketBuilderContainer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OperTicketBuilderContainer> create(WorkOrderBuilderModule module) {
        return new WorkOrderBuilderModule_ProvidesOperTicketBuilderContainerFactory(module);
    }
}
