/*
 * Runs the screen that takes one physical node out of store. The node number arrives as an intent
 * extra, either from startActivity's parse of a scanned comma-separated string or from a later
 * in-app rescan. On creation loadData fetches three data-dictionary lists and a SIM card list
 * together and keeps them as DialogItem lists. The click handlers show those lists in dialogs and
 * store the picked items in fields. Each resume re-reads the number from the intent and asks the
 * repository whether that node is already out. Submission checks the required picks, builds a
 * StorePhynode and then either closes or starts a new scan, whose result is written back into the
 * intent for the next resume.
 */
package com.jalnolin.application.node;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jalnolin.application.R;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Simcard;
import com.jalnolin.common.model.StorePhynode;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.LoadingDialogView;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.zxing.activity.ScanActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * 节点出库页面
 */

public class NodeOutboundActivity extends BaseUserActivity {

    /**
     * Intent extra key for the node number, always a string. startActivity and resultQrNew write
     * it, onNewIntent copies it from a newer intent, and onResume and filterNode read it.
     */
    public static final String NODE_NUMBER = "node_number";
    @BindView(R.id.tv_node_number)
    TextItemViewLeft tvNodeNumber;
    @BindView(R.id.tv_node_type)
    TextItemViewLeft tvNodeType;
    @BindView(R.id.tv_node_model)
    TextItemViewLeft tvNodeModel;
    @BindView(R.id.input_node_name)
    TextInputView2 inputNodeName;
    @BindView(R.id.input_simcard)
    TextInputView2 inputSimcard;
    @BindView(R.id.tv_center)
    TextItemViewLeft tvCenter;
    @BindView(R.id.tv_remark)
    TextInputView2 tvRemark;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.linear_foot)
    LinearLayout linearFoot;
    @BindView(R.id.linear_layout_foot)
    LinearLayout linearLayoutFoot;
    @Inject
    DataDictRepository mDataDictRepository;
    @Inject
    PhyNodeRepository mPhyNodeRepository;
    @Inject
    StationsRepository mStationsRepository;
    /**
     * Option lists for the pick dialogs, filled by loadData. Each is cleared before refill, so a
     * reload replaces its items rather than appending. While a list is empty, its click handler
     * only shows a toast.
     */
    List<DialogItem> subtypesItems = new ArrayList<>();
    List<DialogItem> hwmodelsItems = new ArrayList<>();
    List<DialogItem> centerIdsItems = new ArrayList<>();
    List<DialogItem> simcardsItems = new ArrayList<>();
    /**
     * Current dialog picks, null until chosen. hwmodelId and centerId must be set before
     * isCanSubmit passes, and getStorePhyNode casts their ids to int. simcardId is reset to null
     * on each new scan.
     */
    DialogItem subTypeId = null;
    DialogItem hwmodelId = null;
    DialogItem centerId = null;
    DialogItem simcardId = null;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.injectNodeOutboundActivity(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.qr_binding_node_out_repository);
        }
    }

    /**
     * Layout, view binding and the dictionary load happen only when a user session has started.
     */
    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {

            setContentView(R.layout.activity_node_outbound);
            ButterKnife.bind(this);
            loadData();
        }

    }


    /**
     * Runs on every resume, including after onNewIntent. It reloads the node number from the
     * intent, re-checks whether the node is already out of store, and rebuilds the name when a
     * model is already chosen and the number has changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent;
        if ((intent = getIntent()) == null) {
            finish();
        }
        String number = intent.getStringExtra(NODE_NUMBER);
        // The comparison runs before setText, so it compares against the number shown at the
        // previous resume. For example, a rescan from 1024 to 2048 with model "M1" picked renames
        // the node to "2048 M1", while a plain resume with the same number keeps any name the user
        // typed.
        boolean numberChanged = !TextUtils.equals(number, tvNodeNumber.getText());
        tvNodeNumber.setText(number);
        filterNode();
        if (hwmodelId != null && numberChanged) {
            inputNodeName.setText(number + " " + hwmodelId.name);
        }
    }

    /**
     * If the NODE_NUMBER extra is not a decimal integer string in int range, no check is made.
     */
    void filterNode() {
        // Final so the subscriber below can compare each returned entry's id with it.
        final Integer nodeId;
        try {
            nodeId = Integer.valueOf(getIntent().getStringExtra(NODE_NUMBER));
        } catch (NumberFormatException e) {
            return;
        }
        // The lookup runs on the IO scheduler and is handled on the main thread, because the
        // dialog needs the fragment manager.
        mPhyNodeRepository.getStorePhyNode(nodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse<List<StorePhynode>>>(this.getClass()) {

                    @Override
                    public void onNext(CommonResponse<List<StorePhynode>> nodeStationInfo) {
                        // Only a response with code 0 is examined. For each entry whose id matches
                        // the node and whose status is 0, a confirmation dialog opens, and only a
                        // true result starts a new scan.
                        if (nodeStationInfo.code == 0) {
                            for (StorePhynode datum : nodeStationInfo.data) {
                                if (datum.id == nodeId && datum.status == 0) {
                                    Rx.confirmationDialog(getSupportFragmentManager(), "节点已出库", getString(R.string.confirm), "继续")
                                            .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        continueScan();
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a loading dialog and dismisses it on the single emitted value or on error; on error
     * the message also appears as a long toast.
     */
    private void loadData() {
        final LoadingDialogView mLoadView = new LoadingDialogView.Builder(this)
                .builderLoadingView(R.string.common_loadding);

        // zip emits only after all four sources have each emitted, so the lists are filled
        // together. The arguments request the subtype, hardware model and center-id dictionaries
        // plus the unbound SIM card list.
        Observable.zip(
                mDataDictRepository.codeList("PhynodeStore", "subtype"),
                mDataDictRepository.codeList("PhynodeStore", "hwmodel"),
                mDataDictRepository.codeList("PhynodeStore", "centerid"),
                mPhyNodeRepository.getUnbindPhyNodes("1,3,4", 1, 0),
                new Func4<List<DataDictItem>, List<DataDictItem>,
                        List<DataDictItem>, List<Simcard>, Object>() {

                    @Override
                    public Object call(
                            List<DataDictItem> subtypes,
                            List<DataDictItem> hwmodels,
                            List<DataDictItem> centerIds,
                            List<Simcard> simcards) {
                        // The combiner's return value is ignored. Its job is filling the shared
                        // lists before the loading dialog is dismissed.
                        buildDialogItems(subtypesItems, subtypes);
                        buildDialogItems(hwmodelsItems, hwmodels);
                        buildDialogItems(centerIdsItems, centerIds);
                        // SIM cards become items keyed by card id with the ICCID as the shown
                        // name. That name later becomes the node's iccid through the SIM field
                        // text.
                        simcardsItems.clear();
                        if (simcards != null) {
                            for (Simcard simcard : simcards) {
                                simcardsItems.add(new DialogItem(simcard.id, simcard.iccid));
                            }
                        }
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object o) {
                        return Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(NodeOutboundActivity.this
                        .getClass()) {

                    @Override
                    public void onNext(Object object) {
                        if (mLoadView != null) {
                            mLoadView.dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mLoadView != null) {
                            mLoadView.dismiss();
                        }
                        Toast.makeText(NodeOutboundActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Replaces the contents of dialogItems with one item per dictionary entry, using codeValue as
     * id and dispValue as name. A null list leaves it empty. The list is changed in place, so the
     * field reference the click handlers read stays the same.
     */
    public void buildDialogItems(List<DialogItem> dialogItems, List<DataDictItem> dictItemList) {
        dialogItems.clear();
        if (dictItemList != null) {
            for (DataDictItem subtypeItem : dictItemList) {
                dialogItems.add(new DialogItem(subtypeItem.codeValue, subtypeItem.dispValue));
            }
        }
    }

    /**
     * Stores the chosen subtype in subTypeId and shows its name; getStorePhyNode sends its id.
     */
    @OnClick(R.id.tv_node_type)
    public void onTvNodeTypeClicked() {
        if (subtypesItems.size() == 0) {
            Toast.makeText(this, "空数据", Toast.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(this, getString(R.string.node_type), subtypesItems)
                    .subscribe(new SimpleSubscriber<DialogItem>(NodeOutboundActivity.this
                            .getClass()) {
                        @Override
                        public void onNext(DialogItem dialogItem) {
                            subTypeId = dialogItem;
                            tvNodeType.setText(dialogItem.name);

                        }
                    });
        }
    }

    /**
     * Picking a model also overwrites the node name with number, space and model name, replacing
     * any typed text. For example, node 1024 with model "M1" gives "1024 M1".
     */
    @OnClick(R.id.tv_node_model)
    public void onTvNodeModelClicked() {
        if (hwmodelsItems.size() == 0) {
            Toast.makeText(this, "空数据", Toast.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(this, getString(R.string.node_mode), hwmodelsItems)
                    .subscribe(new SimpleSubscriber<DialogItem>(NodeOutboundActivity.this
                            .getClass()) {
                        @Override
                        public void onNext(DialogItem dialogItem) {
                            hwmodelId = dialogItem;
                            tvNodeModel.setText(dialogItem.name);
                            inputNodeName.setText(tvNodeNumber.getText() + " " + dialogItem.name);
                        }
                    });
        }
    }

    /**
     * The SIM field is filled from the loaded list. getStorePhyNode sends the field's shown text
     * as iccid, not simcardId.
     */
    @OnClick(R.id.input_simcard)
    public void onInputSimcardClicked() {
        if (simcardsItems.size() == 0) {
            Toast.makeText(this, "空数据", Toast.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(this, getString(R.string.node_simcard), simcardsItems)
                    .subscribe(new SimpleSubscriber<DialogItem>(NodeOutboundActivity.this
                            .getClass()) {
                        @Override
                        public void onNext(DialogItem dialogItem) {
                            simcardId = dialogItem;
                            inputSimcard.setText(dialogItem.name);

                        }
                    });
        }
    }

    /**
     * The center pick is required by isCanSubmit, and its id becomes the node's centerid.
     */
    @OnClick(R.id.tv_center)
    public void onTvCenterClicked() {
        if (centerIdsItems.size() == 0) {
            Toast.makeText(this, "空数据", Toast.LENGTH_SHORT).show();
        } else {
            Rx.listDialog(this, getString(R.string.center_id), centerIdsItems)
                    .subscribe(new SimpleSubscriber<DialogItem>(NodeOutboundActivity.this
                            .getClass()) {
                        @Override
                        public void onNext(DialogItem dialogItem) {
                            centerId = dialogItem;
                            tvCenter.setText(dialogItem.name);
                        }
                    });
        }
    }

    @OnClick(R.id.tv_cancle)
    public void onTvCancleClicked() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        if (isCanSubmit()) {
            submitOrContinue(false);
        }
    }

    /**
     * The shown node number, trimmed and parsed as a long, keys the store call, and
     * getStorePhyNode supplies the body. With code 0 a success toast shows and the flag chooses
     * between a new scan and closing. Any other code shows the server message and leaves the form
     * as it is.
     */
    private void submitOrContinue(boolean continceScan) {
        mPhyNodeRepository.storePhyNode(Long.parseLong(tvNodeNumber.getText().toString().trim()), getStorePhyNode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                    @Override
                    public void onNext(final CommonResponse commonResponse) {
                        if (commonResponse.code == 0) {
                            Toast.makeText(NodeOutboundActivity.this, "出库成功", Toast.LENGTH_SHORT).show();
                            if (continceScan) {
                                continueScan();
                            } else {
                                finish();
                            }
                        } else {
                            Toast.makeText(NodeOutboundActivity.this, "出库失败=" + commonResponse
                                    .msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Starts the zbar scanner with ScanActivity as the scanning screen and passes a successful
     * scan to resultQrNew. The new number then reaches the form through onResume when this
     * activity returns to the foreground.
     */
    public void continueScan() {

        QrManager.getInstance().init(QrConfig.newBuilder()
                .setScanModel(1004)
                .create()).startScan(this, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                resultQrNew(result.content, true);
            }
        }, ScanActivity.class);
    }

    /**
     * The node number, which onResume shows, is the fourth comma-separated field. For example,
     * "a,b,c,1024" gives "1024".
     * With fewer than four fields the number is cleared, which blocks submission. The SIM choice
     * is reset because it belonged to the previous node.
     */
    private void resultQrNew(String result, boolean isFinish) {
        if (!TextUtils.isEmpty(result)) {
            String[] mData = result.split(",");

            // Unlike startActivity, more than four fields are accepted here, so "a,b,c,1024,x"
            // still yields 1024.
            getIntent().putExtra(NODE_NUMBER, mData.length < 4 || mData[3] == null ? "" : mData[3]);
            inputSimcard.setText("");
            simcardId = null;
        }
    }

    /**
     * Checks fields in order and toasts only the first one missing: number, model, name, then
     * center. Type and SIM are optional.
     */
    public boolean isCanSubmit() {
        boolean canSubmit = false;
        if (TextUtils.isEmpty(tvNodeNumber.getText())) {
            Toast.makeText(this, "节点号为空", Toast.LENGTH_SHORT).show();
        } else if (hwmodelId == null) {
            Toast.makeText(this, "节点型号为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(inputNodeName.getText())) {
            Toast.makeText(this, "节点名称为空", Toast.LENGTH_SHORT).show();
        } else if (centerId == null) {
            Toast.makeText(this, "中心号为空", Toast.LENGTH_SHORT).show();
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * Requires isCanSubmit to have passed, because centerId and hwmodelId are dereferenced without
     * a null check.
     */
    public StorePhynode getStorePhyNode() {
        StorePhynode phynode = new StorePhynode();
        phynode.centerid = (int) centerId.id;
        phynode.hwmodel = (int) hwmodelId.id;
        // iccid is the SIM field text. It is empty when no card was picked or after a rescan
        // cleared the field.
        phynode.iccid = inputSimcard.getText() == null ? "" : inputSimcard.getText()
                .toString();
        phynode.remark = tvRemark.getText() == null ? "" : tvRemark.getText().toString();
        phynode.nodedesc = inputNodeName.getText() == null ? "" : inputNodeName.getText()
                .toString();
        // The subtype is the one picked in the type dialog, 4 when none was picked.
        phynode.subtype = subTypeId == null ? 4 : (int) subTypeId.id;
        return phynode;
    }

    /**
     * Same checks as submit, but a successful store starts a new scan instead of closing.
     */
    @OnClick(R.id.tv_continue)
    public void onTvContinueClicked() {
        if (isCanSubmit()) {
            submitOrContinue(true);
        }
    }

    /**
     * Copies only the node number into the activity's own intent, because onResume reads
     * getIntent(). Other extras of the new intent are not copied.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntent().putExtra(NODE_NUMBER, intent.getStringExtra(NODE_NUMBER));
    }

    /**
     * Opens the screen only for exactly four comma-separated fields with a non-empty fourth.
     * "a,b,c,1024" opens it with number 1024, while "a,b,c" and "a,b,c," return false because
     * split drops the trailing empty field. The return value tells the caller whether the screen
     * was started.
     */
    public static boolean startActivity(Activity application, String result) {
        boolean started = false;
        if (!TextUtils.isEmpty(result)) {
            String[] mData = result.split(",");
            if (mData.length != 0 && mData.length == 4 && !TextUtils.isEmpty(mData[3])) {
                Intent intent = new Intent(application, NodeOutboundActivity.class);
                intent.putExtra(NODE_NUMBER, mData[3]);
                application.startActivity(intent);
                started = true;
            }
        }
        return started;
    }
}
