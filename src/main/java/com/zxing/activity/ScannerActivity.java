/*
 * Runs a barcode scanner screen by wrapping a journeyapps CaptureManager around a
 * DecoratedBarcodeView and forwarding lifecycle and key events to them once onCreateV has built
 * them. The intent's SCAN_MODEL extra picks the starting mode. A radio group then lets the user
 * switch between binding, defect-log and device-info modes, and each choice is written into static
 * SCAN_MODEL_VALUE fields of several fragment classes. Whether the binding option appears depends
 * on an asynchronous permission check for the current company. A torch button and a manual-entry
 * dialog complete the screen, and the dialog returns its own result and finishes.
 */
package com.zxing.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsFragmentKt;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.operation.OperationFragment;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ScannerActivity extends BaseUserActivity implements DecoratedBarcodeView.TorchListener {


    /**
     * Mode codes are compared against the SCAN_MODEL extra and copied into the fragments' static
     * mode fields; when the permission callback sees MODEL_DEFECT_LOG, it checks the defect radio.
     */
    public static final int MODEL_DEFECT_LOG = 1001;

    /**
     * Binding mode is also the fallback for SCAN_MODEL_VALUE when the intent has no SCAN_MODEL
     * extra, and selecting it is the only radio choice that makes the manual-entry button visible.
     */
    public static final int MODEL_BINDING = 1002;

    /**
     * 设备信息
     */
    public static final int MODEL_DEVICE_INFO = 1003;

    /**
     * When this arrives as SCAN_MODEL, the radio group is hidden; it matches neither earlier
     * branch of the permission callback, so radio3 ends up checked.
     */
    public static final int MODEL_GET_PARAM = 1004;

    /**
     * onCreateV reads this key twice: with -1 as the default for the visibility checks, and with
     * MODEL_BINDING as the default for SCAN_MODEL_VALUE.
     */
    public static final String SCAN_MODEL = "SCAN_MODEL";

    /**
     * The initializer is overwritten in onCreateV before the permission callback reads this field.
     */
    public int SCAN_MODEL_VALUE = MODEL_DEVICE_INFO;

    /**
     * 是否显示绑定节点
     */
    public static final String SHOW_BINDING = "SHOW_BINDING";

    /**
     * 设备信息标题
     */
    public static final String SHOW_DEVICE_INFO_TITLE = "SHOW_DEVICE_INFO_TITLE";

    /**
     * These stay null if onCreateImpl skipped setup, which is why each lifecycle forwarder below
     * null-checks capture.
     */
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    /**
     * The label doubles as torch state: switchFlashlight compares it with the turn-on string, and
     * onTorchOn/onTorchOff replace it.
     */
    private TextView switchFlashlightButton;
    private TextView input_by_hand;

    /**
     * radio1 selects binding, radio2 defect logging and radio3 device info, matching the three
     * branches of the group listener.
     */
    private RadioGroup radiogroup;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;

    /**
     * Used only in the permission chain at the end of onCreateV.
     */
    @Inject
    PermissionsController mPermissionsController;

    @Inject
    UserCompanyManager mUserCompanyManager;

    public static final int REQUEST_CODE = 49374;

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // The layout and scanner are built only when a user session exists; otherwise capture
        // stays null and the lifecycle forwarders skip it.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_custom_scanner);
        onCreateV(savedInstanceState);
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.scannerActivity(this);
    }

    protected void onCreateV(Bundle savedInstanceState) {
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeScannerView.setTorchListener(this);

        switchFlashlightButton = (TextView) findViewById(R.id.switch_flashlight);
        input_by_hand=(TextView)findViewById(R.id.input_by_hand);

        radiogroup = (RadioGroup)findViewById(R.id.radiogroup);
        radio1 = (RadioButton)findViewById(R.id.radio_1);
        radio2 = (RadioButton)findViewById(R.id.radio_2);
        radio3 = (RadioButton)findViewById(R.id.radio_3);

        // A value of -1 means no mode was given, which matches neither check below, so both the
        // manual-entry button and the radio group stay visible.
        int scanModel = getIntent().getIntExtra(SCAN_MODEL,-1);
        if (scanModel==MODEL_DEVICE_INFO){
            input_by_hand.setVisibility(View.GONE);
        }

        // A missing or empty title falls back to the device_info string resource for radio3's
        // label.
        String device_info = getIntent().getStringExtra(SHOW_DEVICE_INFO_TITLE);

        radio3.setText(TextUtils.isEmpty(device_info) ? getString(R.string.device_info) : device_info);



        // INVISIBLE rather than GONE, so the hidden group still takes up its layout space.
        if (scanModel==MODEL_GET_PARAM){
            radiogroup.setVisibility(View.INVISIBLE);
        }

        // Each branch writes the mode to the fragment classes, shows or hides manual entry, and
        // swaps all three top drawables so only the checked button uses its alternate icon.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    MonitorControlFragment.SCAN_MODEL_VALUE = OperationFragment.SCAN_MODEL_VALUE = DefectAddFragment.SCAN_MODEL_VALUE =
                            InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = MODEL_BINDING;
                    input_by_hand.setVisibility(View.VISIBLE);

                    radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_assetsmanageractivity1), null, null);
                    radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_defectmanageractivity), null, null);
                    radio3.setCompoundDrawablesWithIntrinsicBounds(null,ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_more_info), null, null);
                } else if (checkedId == R.id.radio_2) {
                    MonitorControlFragment.SCAN_MODEL_VALUE = OperationFragment.SCAN_MODEL_VALUE = DefectAddFragment.SCAN_MODEL_VALUE =
                            InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = MODEL_DEFECT_LOG;
                    input_by_hand.setVisibility(View.GONE);

                    radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_assetsmanageractivity), null, null);
                    radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_defectmanageractivity1), null, null);
                    radio3.setCompoundDrawablesWithIntrinsicBounds(null,ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_more_info), null, null);
                } else {
                    MonitorControlFragment.SCAN_MODEL_VALUE = OperationFragment.SCAN_MODEL_VALUE =
                    InspectionRecordDetailsFragmentKt.SCAN_MODEL_VALUE = MODEL_DEVICE_INFO;

                    input_by_hand.setVisibility(View.GONE);
                    radio1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_assetsmanageractivity), null, null);
                    radio2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_defectmanageractivity), null, null);
                    radio3.setCompoundDrawablesWithIntrinsicBounds(null,ContextCompat.getDrawable(getApplicationContext(),
                            R.drawable.ic_more_info_select), null, null);
                }
            }
        });

        // Devices without a camera flash never see the torch button.
        if (!hasFlash()) {
            switchFlashlightButton.setVisibility(View.GONE);
        }

        // CaptureManager takes its scanning options from the intent and any saved state from the
        // bundle; decode() then starts decoding.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        // The default here is MODEL_BINDING, unlike the -1 used above, so an intent without a mode
        // starts in binding mode when permission allows.
        SCAN_MODEL_VALUE=getIntent().getIntExtra(SCAN_MODEL,MODEL_BINDING);

        // The company lookup and permission check run on the io scheduler, and the result is
        // delivered on the main thread because the callback changes views.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long currentCompanyId) {
                        return mPermissionsController.canUpdateNodeData(currentCompanyId);                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean canBinding) {
                        // Binding is offered only to users with update rights. Example: mode
                        // MODEL_BINDING, permission true and no SHOW_BINDING extra (default true)
                        // checks radio1; the same mode with permission false falls through to the
                        // last branch and checks radio3. Checking a radio also fires the group
                        // listener, which rewrites the fragments' mode and icons.
                        radio1.setVisibility(canBinding ? View.VISIBLE : View.GONE);
                        if (SCAN_MODEL_VALUE==MODEL_BINDING && canBinding &&getIntent().getBooleanExtra(SHOW_BINDING,true)) {
                            radio1.setChecked(true);
                            radio3.setVisibility(View.VISIBLE);
                        } else if (SCAN_MODEL_VALUE==MODEL_DEFECT_LOG) {
                            radio2.setChecked(true);
                        } else {
                            radio3.setChecked(true);
                            radio3.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the scanner resuming and pausing with the activity; capture is null when setup was
        // skipped for lack of a session.
        if (capture != null) {
            capture.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (capture != null) {
            capture.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (capture != null) {
            capture.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            capture.onSaveInstanceState(outState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at each key press, and default handling runs only
        // if the view is absent or declines it.
        return barcodeScannerView != null && barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Check if the device's camera has a Flashlight.
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlash() {
        // Asks the package manager for the camera-flash feature without opening the camera.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void switchFlashlight(View view) {
        // Torch state is inferred from the label: while it shows the turn-on text the torch counts
        // as off, so this click turns it on. The label changes only in the torch callbacks.
        if (getString(R.string.turn_on_flashlight).equals(switchFlashlightButton.getText())) {
            barcodeScannerView.setTorchOn();
        } else {
            barcodeScannerView.setTorchOff();
        }
    }

    public void scanByHand(View view) {
        // On input, the activity finishes with RESULT_OK and a qr_code extra made by prefixing the
        // fixed FR,1,1000, string, so input 42 gives FR,1,1000,42.
        Rx.inputDialog(getSupportFragmentManager(), "请输入云节点主机ID", "", "").subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                Intent in=new Intent();
                in.putExtra("qr_code", "FR,1,1000,"+s);
                setResult(RESULT_OK, in);
                finish();
            }
        });
    }

    @Override
    public void onTorchOn() {
        // The scanner view calls this when the torch turns on; the label and icon flip so that the
        // next switchFlashlight click turns it off.
        switchFlashlightButton.setText(R.string.turn_off_flashlight);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_light_turn_off);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        switchFlashlightButton.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onTorchOff() {
        switchFlashlightButton.setText(R.string.turn_on_flashlight);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_light_turn_on);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        switchFlashlightButton.setCompoundDrawables(null, drawable, null, null);
    }

}
