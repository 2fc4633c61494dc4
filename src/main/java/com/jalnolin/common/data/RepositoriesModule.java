package com.jalnolin.common.data;

import com.jalnolin.common.data.auth.AuthRepositoryModule;
import com.jalnolin.common.data.datadictionary.DataDictRepositoryModule;
import com.jalnolin.common.data.defect.DefectRepositoryModule;
import com.jalnolin.common.data.device.DevicesRepositoryModule;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule;
import com.jalnolin.common.data.graph.GraphRepositoryModule;
import com.jalnolin.common.data.main.MainRepositoryModule;
import com.jalnolin.common.data.objectmodel.ObjectModelModule;
import com.jalnolin.common.data.report.MonthReportRepositoryModule;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule;
import com.jalnolin.common.data.sysman.SysManRepositoryModule;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule;

import dagger.Module;

/**
 * The data sources of the app-wide repositories. The per-user ones (stations, events, vehicles,
 * inspections) are installed by the user component.
 */
@Module(includes = {
        ScheduleRepositoryModule.class,
        TourCheckInRepositoryModule.class,
        DataDictRepositoryModule.class,
        GraphRepositoryModule.class,
        DevicesRepositoryModule.class,
        MainRepositoryModule.class,
        SysManRepositoryModule.class,
        AuthRepositoryModule.class,
        DefectRepositoryModule.class,
        FeedbackRepositoryModule.class,
        WorkOrderRepositoryModule.class,
        MonthReportRepositoryModule.class,
        TroubleRepositoryModule.class,
        ObjectModelModule.class
})
public class RepositoriesModule {
}
