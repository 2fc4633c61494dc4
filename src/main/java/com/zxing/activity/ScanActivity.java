/*
 * Runs a camera QR scan screen and routes each decoded text by a scan mode. The mode comes from
 * the QrConfig extra of the launching intent and from a radio group. Each decode, or a node ID
 * typed by hand, goes to onScanSuccess. That method either hands the text to the QrManager result
 * callback and closes, starts the outbound screen, or looks the node up and enters a bind or
 * unbind dialog chain. Permission checks run as Rx chains on io threads and deliver on the main
 * thread. Each dialog pauses recognition through startSpot(false) and later resumes it or finishes
 * the screen; binding carries on through the station list result in onActivityResult.
 */
package com.zxing.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.bind.BindActivity;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsFragmentKt;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.operation.OperationFragment;
import com.jalnolin.application.node.NodeOutboundActivity;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * As the QRCodeView.Delegate of zxingView, it receives decoded text, camera open errors and
 * brightness changes from the scanner view.
 */
public class ScanActivity extends BaseUserActivity implements QRCodeView.Delegate {

    static final int REQUEST_IMAGE_GET = 1;
    /**
     * Preference key that onDestroy writes the current selection to, and that onCreateV reads back
     * when the launch mode is 1006.
     */
    public static final String SP_SCAN_MODEL = "sp_scan_model";

    /**
     * radio1 maps to mode 1002 and the node binding flow; it is shown only when canUpdateNodeData
     * allows it for the current company.
     */
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;

    /**
     * Maps to mode 1004; a valid scan under this selection opens NodeOutboundActivity instead of
     * binding.
     */
    @BindView(R.id.radio_out_node)
    RadioButton radioOutNode;

    /**
     * Shown only while radio1 is checked; the onCheckedChanged branches and the 1003/1005 setup
     * hide it otherwise.
     */
    @BindView(R.id.input_by_hand)
    TextView input_by_hand;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.switch_flashlight)
    TextView switchFlash;

    /**
     * Scanner view: onStart starts its camera and recognition, startSpot pauses and resumes
     * recognition, onStop and onDestroy release it.
     */
    @BindView(R.id.zxing_view)
    ZXingView zxingView;

    /**
     * These repositories and controllers are filled by userComponent.scanActivity in
     * onUserComponentSetup, and must be in place before onCreateV subscribes to them.
     */
    @Inject
    PhyNodeRepository mPhyNodeRepository;
    @Inject
    UserCompanyManager mUserCompanyManager;
    @Inject
    PermissionsController mPermissionsController;
    @Inject
    StationsRepository mStationsRepository;

    /**
     * Config from the launch intent; its SCAN_MODEL field is overwritten in onCreateV when mode
     * 1006 loads the saved value, and onScanSuccess reads it later.
     */
    private QrConfig options;

    /**
     * Set only when launched with mode 1006, so only those launches save their final selection in
     * onDestroy.
     */
    boolean isRemember = false;//是否记住上次选择
    /**
     * Local flashlight state flipped on each toggle click; it starts false, meaning the light is
     * off.
     */
    boolean isOpen = false;
    private float oldDist = 1.0f;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.scanActivity(this);
    }

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {

        // Without a started user session it returns before any layout is set or views are bound.
        if (!isUserSessionStarted()) return;

        if (Build.VERSION.SDK_INT >= 21) {
            // The translucent status bar is requested only on API 21 and above.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Precondition: the intent must carry extras with a QrConfig under "extra_this_config";
        // onCreateV dereferences options right away.
        options = (QrConfig) getIntent().getExtras().get("extra_this_config");

        // The layout has to be set before onCreateV, because ButterKnife.bind and findViewById
        // need these views.
        setContentView(R.layout.activity_qr_scan);
        onCreateV(savedInstanceState);
    }

    private void onCreateV(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // The flash toggle needs two things: the config's show_light flag, and a camera flash on
        // the device, which is checked next.
        switchFlash.setVisibility(options.isShow_light() == true ? View.VISIBLE : View.GONE);
        zxingView.setDelegate(this);
        if (!hasFlash()) {
            switchFlash.setVisibility(View.GONE);
        }

        // 1006: 使用上次保存的扫描模式
        if (options.SCAN_MODEL == 1006) {
            isRemember = true;
            // Replaces the mode with the saved one, defaulting to 1006. Example: nothing saved
            // gives 1006, and when binding is allowed the later 1002/1006 check selects radio1. A
            // saved 0, written when nothing was checked, falls through to radio3.
            options.SCAN_MODEL = SharePreferenceUtil.getInteger(this, SP_SCAN_MODEL, 1006);
        }

        // Mode 1005 hides the radio group and manual input, and onScanSuccess then forwards every
        // result to the callback without any filtering.
        if (options.SCAN_MODEL == 1005) {
            ((Toolbar) findViewById(R.id.tool_bar)).setTitle("摄像头绑定");
            input_by_hand.setVisibility(View.GONE);
            radiogroup.setVisibility(View.GONE);
        } else {
            ((Toolbar) findViewById(R.id.tool_bar)).setTitle(R.string.scanning);
            // Mode 1003 hides manual input from the start; the radio listener can still show it
            // again when radio1 is checked.
            if (options.SCAN_MODEL == 1003) {
                input_by_hand.setVisibility(View.GONE);
            }

            // The radio3 label comes from the config's device info title, or from the device_info
            // string when that title is empty.
            radio3.setText(TextUtils.isEmpty(options.getSHOW_DEVICE_INFO_TITLE()) ? getString(R.string.device_info) : options.getSHOW_DEVICE_INFO_TITLE());

            // Each branch publishes the selected mode to the static SCAN_MODEL_VALUE fields of
            // other screens. It then swaps the top drawables so only the checked button shows its
            // selected icon.
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The outbound selection publishes 1004 and hides manual input.
                    if (checkedId == R.id.radio_out_node) {
                        MonitorControlFragment.SCAN_MODEL_VALUE = 1004;
                        OperationFragment.SCAN_MODEL_VALUE = 1004;
                        DefectAddFragment.SCAN_MODEL_VALUE = 1004;
                        InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = 1004;

                        input_by_hand.setVisibility(View.GONE);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_assetsmanageractivity), null, null);
                        radioOutNode.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_out_stroe_select), null, null);
                        radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_defectmanageractivity), null, null);
                        radio3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_info), null, null);
                    } else if (checkedId == R.id.radio_1) {
                        MonitorControlFragment.SCAN_MODEL_VALUE = 1002;
                        OperationFragment.SCAN_MODEL_VALUE = 1002;
                        DefectAddFragment.SCAN_MODEL_VALUE = 1002;
                        InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = 1002;

                        input_by_hand.setVisibility(View.VISIBLE);
                        radioOutNode.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_out_stroe), null, null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_assetsmanageractivity1), null, null);
                        radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_defectmanageractivity), null, null);
                        radio3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_info), null, null);
                    } else if (checkedId == R.id.radio_2) {
                        // radio2 publishes 1001.
                        MonitorControlFragment.SCAN_MODEL_VALUE = 1001;
                        OperationFragment.SCAN_MODEL_VALUE = 1001;
                        DefectAddFragment.SCAN_MODEL_VALUE = 1001;
                        InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = 1001;
                        input_by_hand.setVisibility(View.GONE);
                        radioOutNode.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_out_stroe), null, null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_assetsmanageractivity), null, null);
                        radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_defectmanageractivity1), null, null);
                        radio3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_info), null, null);
                    } else {
                        // Any other id, in practice radio3, publishes 1003.
                        MonitorControlFragment.SCAN_MODEL_VALUE = 1003;
                        OperationFragment.SCAN_MODEL_VALUE = 1003;
                        InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = 1003;
                        input_by_hand.setVisibility(View.GONE);
                        radioOutNode.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_out_stroe), null, null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_assetsmanageractivity), null, null);
                        radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_defectmanageractivity), null, null);
                        radio3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_more_info_select), null, null);
                    }
                }
            });
            getIntent();

            // Two permission checks are nested so canBinding is known before the initial selection
            // is made. Checking a button here fires the listener above, which publishes the static
            // mode values.
            mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Long aLong) {
                            return mPermissionsController.canUpdateNodeData(aLong);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(final Boolean canBinding) {
                            // Without node update permission the binding option is removed
                            // entirely.
                            radio1.setVisibility(canBinding ? View.VISIBLE : View.GONE);

                            mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                                    .flatMap(new Func1<Long, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(Long aLong) {
                                            return mPermissionsController.canPhyNodeOutRepository(aLong);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // Permission true makes the outbound option visible;
                                            // false leaves its visibility as it was.
                                            if (aBoolean) {
                                                radioOutNode.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                                            }
                                            // Priority: outbound, then binding, then radio2 for
                                            // mode 1001, then radio3. Example: mode 1002 without
                                            // binding permission fails both first checks, is not
                                            // 1001, and so checks radio3.
                                            if (options.SCAN_MODEL == 1004 && aBoolean) {
                                                radioOutNode.setVisibility(View.VISIBLE);
                                                radioOutNode.setChecked(true);
                                            } else if ((options.SCAN_MODEL == 1002 || options.SCAN_MODEL == 1006) && canBinding) {
                                                radio1.setChecked(true);
                                                radio3.setVisibility(View.VISIBLE);
                                            } else {
                                                if (options.SCAN_MODEL == 1001) {
                                                    radio2.setChecked(true);
                                                } else {
                                                    radio3.setChecked(true);
                                                    radio3.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Pauses recognition and asks for a node ID. The ID is wrapped as a four-field comma string so
     * it goes through the same path as a scan. Example: "123" becomes "FR,1,1000,123", which
     * passes filterResult, and bindNode then calls querNode(123) when radio1 is checked. Input
     * containing a comma changes the field count and is rejected.
     */
    public void scanByHand(View view) {
        startSpot(false);
        Rx.inputDialog(getSupportFragmentManager(), "请输入云节点主机ID", "", "")
                .subscribe(new SimpleSubscriber<String>(getClass()) {
                    @Override
                    public void onNext(String s) {
                        ScanResult scanResult = new ScanResult();
                        scanResult.content = "FR,1,1000," + s;
                        // A false result means the text was rejected, so the invalid-code dialog
                        // is shown; that dialog resumes recognition when it closes.
                        if (!onScanSuccess(scanResult)) {
                            dialogOk("【无效二维码】", "确定");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cancelling or failing the input dialog resumes recognition.
                        startSpot(true);
                    }
                });
    }

    /**
     * Returns true only for exactly four comma-separated fields with a non-empty last field.
     * String.split drops trailing empty strings, so "A,B,C," gives three fields and fails. ","
     * splits to an empty array, which is the length-zero case.
     */
    public boolean filterResult(String result) {
        boolean isCanResult = false;
        if (TextUtils.isEmpty(result)) {
            isCanResult = false;
        } else {
            String[] mData = result.split(",");
            if (mData.length == 0) {
                isCanResult = false;
            } else if (mData.length == 4 && !TextUtils.isEmpty(mData[3])) {
                isCanResult = true;
            }
        }
        return isCanResult;
    }

    /**
     * Returns false only when the text is rejected, and callers then show the invalid-code dialog.
     * True also covers cases handed off to asynchronous flows. Mode 1005 is checked before the
     * radios.
     */
    public boolean onScanSuccess(final ScanResult result) {
        boolean isCanResult = true;
        if (options.SCAN_MODEL == 1005) {//扫描回调
            // The callback is taken from the QrManager singleton, and the screen closes right
            // after delivery.
            QrManager.getInstance().getResultCallback().onScanSuccess(result);
            finish();
            return isCanResult;
        }
        //绑定站
        if (radio1.isChecked()) {
            // Binding requires the four-field format; the field values are checked next, in
            // bindNode.
            if (filterResult(result.content)) {
                bindNode(result.content);
            } else {
                isCanResult = false;
            }
        } else if (radioOutNode.isChecked()) {
            if (filterResult(result.content)) {
                // The outbound screen's start method reports whether it accepted the code. Only
                // then does this screen close; otherwise the code counts as invalid.
                if (NodeOutboundActivity.startActivity(this, result.content)) {
                    finish();
                } else {
                    isCanResult = false;
                }
            } else {
                isCanResult = false;
            }
        } else {
            // Any other selection, or none, forwards the raw result to the callback and closes.
            QrManager.getInstance().getResultCallback().onScanSuccess(result);
            finish();
        }
        return isCanResult;
    }

    /**
     * Dispatches on fields 1 and 2. "2","24" passes the whole code to BindActivity. "1","1000"
     * parses field 3 as an int and looks the node up. Anything else shows the invalid dialog.
     * Fewer than four fields does nothing, but callers filter to exactly four first.
     */
    private void bindNode(String mQrCode) {
        String[] mData = mQrCode.split(",");
        if (mData.length >= 4) {
            if ("2".equals(mData[1]) && "24".equals(mData[2])) {
                BindActivity.Helper.INSTANCE.skipToBindActivity(this, mQrCode);
            } else if ("1".equals(mData[1]) && "1000".equals(mData[2])) {
                int node;
                try {
                    // Example: "X,1,1000,42" queries node 42. "X,1,1000,abc", or a number past the
                    // int range, throws NumberFormatException and shows the invalid dialog.
                    node = Integer.parseInt(mData[3]);
                } catch (NumberFormatException e) {
                    dialogOk("无效二维码", "确定");
                    return;
                }
                querNode(node);
            } else {
                dialogOk("无效二维码", "确定");
            }
        }
    }

    /**
     * Synchronized so callbacks from dialogs and Rx subscribers toggle recognition one at a time.
     * Only recognition stops; the camera preview keeps running.
     */
    public synchronized void startSpot(boolean b) {
        if (b) {
            zxingView.startSpot();
        } else {
            zxingView.stopSpot();
        }
    }

    /**
     * A false dialog result closes the screen; true or an error resumes scanning.
     */
    void showDialog(String message) {
        Rx.confirmationDialog(getSupportFragmentManager(), message, "返回", "继续")
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ScanActivity.this.finish();
                        } else {
                            startSpot(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startSpot(true);
                    }
                });
    }

    /**
     * A single-button notice: recognition is paused while it is shown and resumes on any outcome.
     */
    public void dialogOk(String message, String btn) {
        startSpot(false);
        Rx.confirmationSingleDialog(getSupportFragmentManager(), message, btn)
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        startSpot(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startSpot(true);
                    }
                });
    }

    /**
     * Like dialogOk, except acknowledging closes the screen; only an error resumes scanning.
     */
    public void dialogBack(String message, String btn) {
        startSpot(false);
        Rx.confirmationSingleDialog(getSupportFragmentManager(), message, btn)
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ScanActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startSpot(true);
                    }
                });
    }


    /**
     * The node from the latest querNode. Later unbind input checks and onActivityResult read it,
     * so a query must finish before those steps run.
     */
    NodeStationInfo mNodeStationInfo;

    /**
     * Looks the node up off the main thread and branches on the result. A missing node gives a
     * notice. A substation of zero or less goes toward binding, unless isInvalid is false. A
     * positive substation goes through the unknown, subtype and used checks, and only a used node
     * reaches the unbind flow.
     */
    private void querNode(final int node) {
        startSpot(false);
        mStationsRepository.queryNode(node)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NodeStationInfo>(mLogger) {
                    @Override
                    public void onNext(NodeStationInfo nodeStationInfo) {
                        // Stored before the null check, so a null result also replaces any earlier
                        // node.
                        mNodeStationInfo = nodeStationInfo;
                        if (nodeStationInfo == null) {
                            dialogOk("节点【未注册】", "确定");
                        } else {
                            if (nodeStationInfo.getSubstation() <= 0) {
                                if (!nodeStationInfo.isInvalid()) {
                                    dialogOk(nodeStationInfo.getInvalidHidden(), "确定");
                                } else {
                                    bindNode(mNodeStationInfo);
                                }
                            } else {
                                if (nodeStationInfo.isUnkown()) {
                                    dialogOk(nodeStationInfo.getUnkownToast(), "确定");
                                } else if (!nodeStationInfo.isValidSubType()) {
                                    dialogOk(nodeStationInfo.isNotValidSubTypeHidden(), "确定");
                                } else if (nodeStationInfo.isUsed()) {
                                    unBindNode(mNodeStationInfo);
                                } else {
                                    // A node with a positive substation that is neither unknown,
                                    // an invalid subtype nor used gets the unknown notice.
                                    dialogOk(nodeStationInfo.getUnkownToast(), "确定");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures show the error text; dismissing it resumes scanning.
                        dialogOk(e.getLocalizedMessage(), "确定");
                    }
                });
    }

    /**
     * Fetches the node-management permission first, then asks for confirmation. The permission is
     * checked only after the user confirms: a denied user sees the no-permission notice, and an
     * allowed one goes on to pick a station.
     */
    void bindNode(final NodeStationInfo nodeStationInfo) {
        startSpot(false);
        canUpdateNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(final Boolean canBind) {
                        startSpot(false);
                        Rx.confirmationDialog(getSupportFragmentManager(), "确认现在绑定?", "取消", "绑定").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (!canBind) {
                                        dialogNoPermissin();
                                    } else {
                                        // The picked station comes back through onActivityResult
                                        // with RequestCodes.GET_STATION_ID.
                                        setIntentStationList();
                                    }
                                } else {
                                    startSpot(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                startSpot(true);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialogOk(e.getMessage(), "确定");
                    }
                });
    }

    /**
     * Single-button no-permission notice; recognition resumes on any outcome.
     */
    public void dialogNoPermissin() {
        startSpot(false);
        Rx.confirmationSingleDialog(getSupportFragmentManager(), "【没有解绑权限】", "确定")
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        startSpot(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startSpot(true);
                    }
                });
    }

    /**
     * Runs the permission check and the station ownership lookup side by side. A dialog then
     * offers unbind or view. Unbinding needs the permission, ownership of the station and a typed
     * node ID that matches; viewing needs ownership only.
     */
    public void unBindNode(final NodeStationInfo nodeStationInfo) {

        // Written inside the zip function on an io thread and read later in main-thread callbacks.
        // An atomic is used because a final local cannot be reassigned from an anonymous class.
        final AtomicBoolean hasStation = new AtomicBoolean(false);

        startSpot(false);

        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        // zip emits once both sources have emitted, and it passes on only the
                        // permission flag.
                        return Observable.zip(canUpdateNode(), mStationsRepository
                                .ownStationInfo(aLong, nodeStationInfo.getSubstation(), "id"), new Func2<Boolean, CommonResponse<Station>, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean, CommonResponse<Station> stations) {
                                // The station counts as owned only when the response succeeded,
                                // has data, and the id is above zero.
                                hasStation.set(stations.success && stations.data != null && stations.data.id > 0);
                                return aBoolean;
                            }
                        }).map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                return aBoolean;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(final Boolean canBind) {
                        startSpot(false);
                        Rx.confirmationDialog(getSupportFragmentManager(), String.format("节点已与【%s】绑定", nodeStationInfo.getStation_name()), "解绑", "查看").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                // A false result is the unbind choice; true is the view choice.
                                if (!aBoolean) {
                                    if (!canBind) {
                                        dialogNoPermissin();
                                    } else {
                                        if (!hasStation.get()) {
                                            dialogBack("【无该站权限】", "返回");
                                        } else {
                                            startSpot(false);
                                            Rx.inputDialog(getSupportFragmentManager(), getString(R.string.confirm_unbind), "", getString(R.string.confirm_unbind_hint), getString(R.string.confirm))
                                                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                                                        @Override
                                                        public void onNext(String input) {
                                                            // The typed text must equal the node ID in decimal
                                                            // exactly. Example: node 42 needs "42"; "042" or "
                                                            // 42" fails and shows the mismatch notice.
                                                            if (input.equals("" + mNodeStationInfo.getId())) {
                                                                unRelNode(mNodeStationInfo.getId(), mNodeStationInfo.getSubstation());
                                                            } else {
                                                                dialogOk("【节点号不一致】", "确定");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            startSpot(true);
                                                        }
                                                    });
                                        }
                                    }
                                } else {
                                    if (hasStation.get()) {//查看
                                        // Opens the station view with the queried node's
                                        // substation and station name.
                                        StationActivityV2.startStationActivity(ScanActivity.this, mNodeStationInfo.getSubstation(), mNodeStationInfo.getStation_name());
                                    } else {
                                        dialogBack("【无该站权限】", "返回");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                startSpot(true);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startSpot(false);
                        Rx.confirmationSingleDialog(getSupportFragmentManager(), e.getMessage(), "确定")
                                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        startSpot(true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        startSpot(true);
                                    }
                                });
                    }
                });
    }


    /**
     * Success needs code 0 and data whose text parses as "true"; Boolean.parseBoolean ignores
     * case. A success notice closes the screen; a failure notice resumes scanning.
     */
    private void unRelNode(final int node, long station_id) {
        startSpot(false);
        mPhyNodeRepository.unBindPhynode(node, station_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                    @Override
                    public void onNext(CommonResponse nodeStation) {
                        if (nodeStation.code == 0) {
                            if (Boolean.parseBoolean(nodeStation.data.toString())) {
                                dialogBack("【解绑成功】", "返回");
                            } else {
                                dialogOk("【解绑失败】", "确定");
                            }

                        } else {
                            dialogOk("【解绑失败】", "确定");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialogOk("【解绑失败】" + e.getMessage(), "确定");
                    }
                });
    }


    /**
     * Starts the station picker for a result, handled in onActivityResult.
     */
    private void setIntentStationList() {
        Intent intent = new Intent(ScanActivity.this, StationListActivity.class);
        startActivityForResult(intent, RequestCodes.GET_STATION_ID);
    }

    /**
     * Emits whether the current company may manage physical nodes. bindNode and unBindNode both
     * call it.
     */
    public Observable<Boolean> canUpdateNode() {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canManagerPhyNode(aLong);
                    }
                });
    }

    /**
     * 判断设备是否支持闪光灯
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setSeekBarColor(SeekBar seekBar, int color) {
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }


    /**
     * Each click flips the flashlight and isOpen together, so the next click does the opposite.
     */
    @OnClick(R.id.switch_flashlight)
    void clickSwitchFlashLight() {
        if (isOpen) {
            zxingView.closeFlashlight();
            isOpen = false;
        } else {
            zxingView.openFlashlight();
            isOpen = true;
        }
    }

    @Override
    protected void onStart() {
        // Camera start runs on every onStart, paired with stopCamera in onStop, so the camera is
        // held only while the screen is visible.
        super.onStart();
        zxingView.startCamera(); // 后置摄像头预览
        zxingView.startSpotAndShowRect(); // 显示扫描框并开始扫描
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the mode is saved and before super.onDestroy.
        zxingView.onDestroy(); // 销毁二维码扫描控件

        if (isRemember) {
            // radio1 is saved as 1006, not 1002, and 1006 is matched together with 1002 when the
            // mode is restored. With nothing checked, 0 is saved, which restores to radio3.
            int curReme = 0;
            if (radio1.isChecked()) {
                curReme = 1006;
            } else if (radioOutNode.isChecked()) {
                curReme = 1004;
            } else if (radio2.isChecked()) {
                curReme = 1001;
            } else if (radio3.isChecked()) {
                curReme = 1003;
            }
            SharePreferenceUtil.saveInteger(this, SP_SCAN_MODEL, curReme);
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration confirms each decode.
        vibrator.vibrate(200);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /*** stationlist***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only a successful station pick with data. The station id defaults to 0 when the
        // extra is missing, and the node comes from mNodeStationInfo.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodes.GET_STATION_ID && data != null) {
                String stationName = data.getStringExtra("name");
                final long stationId = data.getLongExtra("substation_info_id", 0);

                final String bindingFormat = getResources().getString(R.string.dialog_qr_binding_1);
                // The format takes the node ID first and the station name second.
                final String bindingMessage = String.format(bindingFormat, mNodeStationInfo.getId(), stationName);

                startSpot(false);
                Rx.confirmationDialog(getSupportFragmentManager(), bindingMessage)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Confirming binds the node to the picked station; declining
                                    // resumes scanning.
                                    rel_node_station(mNodeStationInfo.getId(), stationId);
                                } else {
                                    startSpot(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialogOk(e.getMessage(), "确定");
                            }
                        });
            }
        }
    }

    /**
     * Success needs code 0 and data that parses as "true". The success dialog either opens the
     * station view or closes the screen. On failure, the server message is appended when it is not
     * empty.
     */
    private void rel_node_station(final int node, long station_id) {
        startSpot(false);
        mPhyNodeRepository.bindPhynode(node, station_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                    @Override
                    public void onNext(CommonResponse nodeStation) {
                        if (nodeStation.code == 0 && Boolean.parseBoolean(nodeStation.data.toString())) {
                            startSpot(false);
                            Rx.confirmationDialog(getSupportFragmentManager(), getString(R.string.dialog_qr_binding_5), "返回", "查看")
                                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                StationActivityV2.startStationActivity(ScanActivity.this, mNodeStationInfo.getSubstation(), mNodeStationInfo.getStation_name());
                                            } else {
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            startSpot(true);
                                        }
                                    });

                        } else {
                            dialogOk(getString(R.string.dialog_qr_binding_6) +
                                    (TextUtils.isEmpty(nodeStation.msg) ? "" : nodeStation.msg), "确定");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialogOk(getString(R.string.dialog_qr_binding_6) + e.getMessage(), "确定");
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        ScanResult scanResult = new ScanResult();
        scanResult.content = result;
        vibrate();
        if (!onScanSuccess(scanResult)) {
            dialogOk("【无效二维码】", "确定");
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Shows a camera error notice; the dialog result is ignored and recognition is not
        // restarted here.
        Rx.confirmationDialog(getSupportFragmentManager(), "打开相机出错").subscribe(new SimpleSubscriber<Boolean>(getClass()) {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }
}
