/*
 * Builds a type-1 work order either from an existing defect or with no defect, then submits it
 * along with the container's defect list. Both load methods share one chain: fetch processing
 * options, fill the shared container's work order, fetch company teams, then report to the view on
 * the main thread. addData rebuilds the task content from the first entry of the container's bean
 * list, so that list must hold at least one defect when it is called.
 */
package com.jalnolin.application.workorder.workorderbuilder.defect;

import android.app.Application;
import android.text.TextUtils;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class DefectBuilderOrderPresenter extends WorkOrderBuilderPresenter<DefectBuilderOrderView,DefectBuilderContainer>
{
    public final DefectRepository mDefectRepository;

    /**
     * Every dependency except the defect repository goes to the base presenter; the defect
     * repository is kept in mDefectRepository.
     */
    @Inject
    public DefectBuilderOrderPresenter(DefectBuilderContainer bean, WorkOrderRepository workOrderRepository
            , QiniuService qiniuService, DataDictRepository dataDictRepository, DefectRepository defectRepository
            , UserCompanyManager userCompanyManager, SysManRepository sysManRepository, Application applicationContext, CheckInUtils checkInUtils, @User SysUser sysUser)
    {
        super(bean, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository, applicationContext, checkInUtils, sysUser);
        this.mDefectRepository = defectRepository;
    }

    /**
     * Prepares an empty type-1 work order: processing options, then base-class defaults, then
     * company teams, before the form is shown.
     */
    public void loadDataNoData()
    {
        // Nothing loads without an attached view, because every later step reports back through
        // it.
        if (getView()==null || !isViewAttached())
            return;
        getView().showLoading(true);
        getProOptionsData(1)
                .flatMap(new Func1<Object, Observable<?>>() {
                             @Override
                             public Observable<?> call(Object o) {
                                 // Filling the work order inside flatMap means it happens only
                                 // after the options request emits, and not at all if that request
                                 // fails.
                                 DefectBuilderOrderPresenter.this.initWithNoDataWorkOrder(1);
                                 return getCompanyTeam();
                             }
                         }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger)
                {
                    @Override
                    public void onNext(Object o)
                    {
                        DefectBuilderOrderPresenter.this.setSuccessData();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // SimpleSubscriber's own error handling runs first, then the view switches
                        // to its error state.
                        super.onError(e);
                        DefectBuilderOrderPresenter.this.setErrorView(e);
                    }
                });
    }

    /**
     * Copies the defect's processing details and the current user into the container's work order,
     * then builds its task content.
     */
    private void initDefectWorkOrder(int taskType,DefectBean defectbean)
    {
        mContainer.workOrder.task_type = taskType;
        mContainer.workOrder.code = WorkOrderUtils.workOrderCode(taskType);
        mContainer.workOrder.create_user = (int) getSysUser().id;
        mContainer.workOrder.create_username = getSysUser().name;
        // proc_option is parsed only when it is non-empty and all digits; "3" gives 3, while null,
        // "" or "3a" give 0.
        mContainer.workOrder.proc_option = !TextUtils.isEmpty(defectbean.proc_option) && TextUtils.isDigitsOnly(defectbean.proc_option)
                ? Integer.parseInt(defectbean.proc_option) : 0;
        mContainer.workOrder.more_option = defectbean.more_option;
        // Creation time is stored in whole seconds; 12345 ms becomes 12.
        mContainer.workOrder.create_date = Calendar.getInstance().getTimeInMillis() / 1000;
        mContainer.workOrder.proc_start_date = defectbean.proc_start_date;
        mContainer.workOrder.proc_end_date = defectbean.proc_end_date;
        mContainer.workOrder.proc_user = String.valueOf(defectbean.proc_user);
        mContainer.workOrder.proc_username = defectbean.proc_username;
        // A null document name or URL, or an empty team name, is stored as a single space.
        mContainer.workOrder.doc_name = defectbean.doc_name == null ? " " : defectbean.doc_name;
        mContainer.workOrder.doc_url = defectbean.doc_url == null ? " " : defectbean.doc_url;
        mContainer.workOrder.proc_teamname = TextUtils.isEmpty(defectbean.proc_teamname) ? " " : defectbean.proc_teamname;
        mContainer.workOrder.proc_team = (int) defectbean.proc_team;
        getWorkContent(defectbean);
    }

    public void loadDataWithData(final DefectBean defectBean)
    {
        if (getView()==null || !isViewAttached())
            return;
        getView().showLoading(false);
        getProOptionsData(1)
                .flatMap(new Func1<Object, Observable<List<Team>>>() {
                    @Override
                    public Observable<List<Team>> call(Object object) {
                        // The given defect becomes the only entry in beanList, so a later addData
                        // builds content from it and submits just this defect.
                        mContainer.defectbean = defectBean;
                        initDefectWorkOrder(1, defectBean);
                        mContainer.beanList.clear();
                        mContainer.beanList.add(defectBean);
                        return getCompanyTeam();
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Team>>(mLogger)
        {
            @Override
            public void onNext(List<Team> o)
            {
                DefectBuilderOrderPresenter.this.setSuccessData();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                DefectBuilderOrderPresenter.this.setErrorView(e);
            }
        });
    }



    /**
     * Task content is the station name in 【】 brackets, then the part, info and extra info, joined
     * by spaces.
     */
    public void getWorkContent(DefectBean defectbean)
    {
        // Object type 1 leaves out the object name: station S, object O, part P, info I, extra M
        // give "【S】P I M" for type 1 and "【S】O P I M" otherwise.
        if (defectbean.obj_type==1L){
            mContainer.workOrder.task_content=defectbean.partDisplay+" "+defectbean.infoDisplay+" "+defectbean.more_info;
        }else{
            mContainer.workOrder.task_content=defectbean.obj_name+" "+defectbean.partDisplay+" "+defectbean.infoDisplay+" "+defectbean.more_info;
        }
        mContainer.workOrder.task_content = String.format(Locale.US,"【%s】%s", defectbean.station_name,mContainer.workOrder.task_content);
    }

    @Override
    public Observable<Boolean> addData(final int checkId)
    {
        // Index 0 must exist, so the bean list cannot be empty here; the content is rebuilt from
        // that first defect, overwriting any earlier value.
        getWorkContent(mContainer.beanList.get(0));
        // A check-in id of zero or below leaves the current check_in value unchanged.
        if (checkId > 0)
            mContainer.workOrder.check_in = checkId;
        return mWorkOrderRepository.add(mContainer.workOrder,mContainer.beanList);
    }
}
