/*
 * Lets a signed-in user add a manual report record. The user picks a station, uploads a document
 * to that station's workspace, enters a name, year and month, and submits a ReportManual. Control
 * runs through the click handlers and onActivityResult. The picked station and the uploaded
 * resource are kept in fields and read again on submit. Order matters: a file can only be uploaded
 * after a station is picked, and submit is refused until an upload has produced a resource.
 * Network calls run on the io scheduler and report back on the main thread.
 */
package com.jalnolin.application.statisticsreport.customreport.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.UploadFile;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.docview.DocView;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportManualAddActivity extends BaseUserActivity {

    @Inject
    ResourceRepository resourceRepository;
    @Inject
    QiniuService qiniuService;
    @UserId
    @Inject
    long userId;
    @Inject
    UserContext userContext;
    @Inject
    MonthReportRepository reportRepository;

    @BindView(R.id.tv_report_name)
    TextInputView2 tvName;
    @BindView(R.id.tv_type)
    TextItemViewLeft tvType;
    @BindView(R.id.tv_obj_type)
    TextItemViewLeft tvObjType;
    @BindView(R.id.tv_type_name)
    TextItemViewLeft tvTypeName;
    @BindView(R.id.tv_doc)
    TextItemViewLeft docView;
    @BindView(R.id.tv_ym)
    TextInputView2 tv_ym;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_m)
    TextInputView2 tvM;

    /**
     * Progress dialog for the current upload. A new one is built for each upload and dismissed by
     * that upload's subscriber.
     */
    private LoadingDialogView mLoadView;
    /**
     * First resource from the last successful upload. It stays null until then, and while it is
     * null submit stops at the document check.
     */
    private UploadFile.Resource resource;
    /**
     * Station from the latest picker result. It gates file choosing, and its workspace is both the
     * upload target and the saved record's workspace.
     */
    private Station station;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Fills the @Inject fields; userId, repositories and userContext are read only after this
        // has run.
        userComponent.injectReportManualAddActivity(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.report_manual_add);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a user session the layout is never set and no views are bound, so the default
        // year and month below are not filled in either.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_report_manual_add);
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        tv_ym.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, hence the +1: in March get(MONTH) is 2 and the field
        // shows "3".
        tvM.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
    }

    @OnClick(R.id.tv_doc)
    void clickTvDoc() {
        DocView.skipToChooseFile(this);
    }

    @OnClick(R.id.tv_type)
    void clickTvType() {
        // Ids 1 and 2 are the dialog item ids. The chosen id goes into the view's tag, while
        // clickSubmitName writes type 1 itself.
        List<DialogItem> dialogItems = new ArrayList<>();
        DialogItem item = new DialogItem(1, "月报");
        dialogItems.add(item);
        item = new DialogItem(2, "年报");
        dialogItems.add(item);
        Rx.listDialog(this, "定制月报类型", dialogItems).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
            @Override
            public void onNext(DialogItem dialogItem) {
                tvType.setText(dialogItem.name);
                tvType.setTag(dialogItem.id);
            }
        });
    }

    @OnClick(R.id.tv_obj_type)
    void clickObjType() {
        // Same pattern as the type dialog, with ids 600 and 1. clickSubmitName sets objtype to 1
        // rather than reading this tag.
        List<DialogItem> dialogItems = new ArrayList<>();
        DialogItem item = new DialogItem(600, "公司");
        dialogItems.add(item);
        item = new DialogItem(1, "站点");
        dialogItems.add(item);
        Rx.listDialog(this, "关联目标类型", dialogItems).subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
            @Override
            public void onNext(DialogItem dialogItem) {
                tvObjType.setText(dialogItem.name);
                tvObjType.setTag(dialogItem.id);
            }
        });
    }

    @OnClick(R.id.tv_type_name)
    void clickTypeName() {
        // Opens the picker for a single station from the user's company, with the all-stations
        // choice off. It asks only for id, name and workspace, which are the fields
        // onActivityResult and submit read.
        Intent intent = new Intent(ReportManualAddActivity.this, StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
        intent.putExtra("All_STATION_ENABLE", false);
        intent.putExtra("STATION_MULTIPLE", false);
        intent.putExtra("STATION_FIELDS", "id, name, workspace");
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @OnClick(R.id.tv_cancle)
    void clickCancle(){
        finish();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmitName(){
        // Checks run in this order and stop at the first failure with a toast. Year and month are
        // only tested for emptiness here; their number parsing happens in the try block below.
        if(TextUtils.isEmpty(tvName.getText())){
            Toast.makeText(ReportManualAddActivity.this,"月报名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvTypeName.getText())){
            Toast.makeText(ReportManualAddActivity.this,"月报关联目标名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null resource means no upload has succeeded yet on this screen.
        if(resource == null){
            Toast.makeText(ReportManualAddActivity.this,"文档不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tv_ym.getText())){
            Toast.makeText(ReportManualAddActivity.this,"年份不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvM.getText())){
            Toast.makeText(ReportManualAddActivity.this,"月份不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        ReportManual reportManual = new ReportManual();

        // An exception while building the record, such as a non-numeric year or month or a missing
        // tag, is shown as a toast with its message, and nothing is sent.
        try {
            reportManual.name = tvName.getText().toString();
            reportManual.type = 1;//只可以选择月报
            reportManual.objtype = 1;//只可以选择站点
            reportManual.objname = tvTypeName.getText().toString();
            // The tag holds station.id, set by the picker branch of onActivityResult.
            reportManual.objid = Integer.valueOf(tvTypeName.getTag().toString());
            reportManual.status = 0;
            // Seconds since the epoch, narrowed to int.
            reportManual.create_time = (int) (Calendar.getInstance().getTimeInMillis()/1000);
            reportManual.create_user = userId;
            reportManual.workspace = station.workspace;
            reportManual.uri = resource.uri;
            reportManual.filename = resource.name;
            // Packs year, month and day 1 as yyyymmdd. For example, year 2000 and month 7 give
            // 2000*10000 + 7*100 + 1 = 20000701.
            reportManual.ymd = Integer.valueOf(tv_ym.getText().toString())*10000+(Integer.valueOf(tvM.getText().toString()))*100+1;
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // On success the screen shows a toast and closes. On failure only a toast is shown and the
        // form stays filled, so the user can submit again.
        reportRepository.addReportManual(reportManual).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<CommonResponse>
                (getClass()) {
            @Override
            public void onNext(CommonResponse o) {
                if(o.success){
                    Toast.makeText(getApplication(), R.string.save_success,
                            Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(getApplication(), R.string.save_fail,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // document chosen: upload it to the selected station's workspace
            if (requestCode == RequestCodes.CHOOSE_FILE) {
                // The upload needs station.workspace, so choosing a file before picking a station
                // only shows a toast.
                if (null == station) {
                    Toast.makeText(ReportManualAddActivity.this,"请先选择站点",Toast.LENGTH_SHORT).show();
                } else {
                    Uri file_uri = data.getData();

                    // A URI that yields no file, or a file that does not exist, ends in the
                    // invalid-file toast below.
                    File file = FileUtils.getFile(ReportManualAddActivity.this, file_uri);
                    if (file != null && file.exists()) {
                        // The dialog is dismissed in onNext or onError, so it closes when a result
                        // or an error is delivered.
                        mLoadView = new LoadingDialogView.Builder(ReportManualAddActivity.this).builderLoadingView(R.string.uploading);

                        // Uploads by absolute path under the fixed "report-file" key, the user's
                        // client id and the station's workspace.
                        resourceRepository.uploadReportFile("report-file", userContext.clientid, station.workspace,file.getAbsolutePath())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<CommonResponse<UploadFile>>(getClass()) {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (mLoadView != null)
                                            mLoadView.dismiss();
                                    }

                                    @Override
                                    public void onNext(CommonResponse<UploadFile> commonResponse) {

                                        // The dialog is dismissed before the success check, so it
                                        // closes on both outcomes.
                                        if (mLoadView != null)
                                            mLoadView.dismiss();
                                        if (!commonResponse.success) {
                                            // A failed response is toasted, and the resource list
                                            // is not read.
                                            Toast.makeText(getApplication(), "2131756629" + commonResponse.msg, Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // Only the first resource is kept. An empty list leaves
                                        // the earlier resource and the document label unchanged.
                                        if(commonResponse.data.resources.size() > 0){
                                            resource = commonResponse.data.resources.get(0);
                                            docView.setText(resource.name);
                                        }
                                    }
                                });

                    } else {
                        Toast.makeText(this, "文件无效", Toast.LENGTH_SHORT).show();
                    }

                }
            }else if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION){
                // The field takes the extra before the null check. On null the toast shows, and
                // the label and tag keep whatever they held before.
                station = data.getParcelableExtra("SELECTED_STATION");
                if (null == station) {
                    Toast.makeText(this, "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvTypeName.setText(station.name);
                tvTypeName.setTag(station.id);
            }else if (requestCode == 10084){
                station = data.getParcelableExtra("SELECTED_STATION");
                if (null == station) {
                    Toast.makeText(this, "无效的公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvTypeName.setText(station.name);
                tvTypeName.setTag(station.id);
            }
        }
    }
}
