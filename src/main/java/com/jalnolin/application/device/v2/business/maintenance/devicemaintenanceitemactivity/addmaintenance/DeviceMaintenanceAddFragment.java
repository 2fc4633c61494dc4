/*
 * A screen for adding a maintenance log entry, built on Mosby's MVP load-content-error fragment.
 * It takes its Dagger component from the host DeviceMaintenanceAddsActivity, uses that component
 * to create the presenter, and asks the presenter to load once the view exists. Tapping the photo
 * view requests permission to read storage and then opens a single-select image picker. Tapping
 * the added-image preview asks for confirmation, hides the preview and tells the presenter to
 * clear the image. The save menu item sends the typed text to the presenter, which calls back
 * through setImage, toast and back.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.apache.log4j.Logger;

public class DeviceMaintenanceAddFragment extends MvpLceFragment<TextView, String,
        DeviceMaintenanceAddView, DeviceMaintenanceAddPresenter>
        implements DeviceMaintenanceAddView {

    /**
     * Extra set to true on the result Intent by back, so the caller can tell that a record was
     * added.
     */
    public static final String HAS_CHANGE = "has_change";
    public static final int REQUEST_CODE = 121;
    /**
     * Has the same value as Activity.RESULT_OK, so a caller that checks that constant sees
     * success.
     */
    public static final int RESULT_OK = -1;
    public static final Logger mLogger = Logger.getLogger(DeviceMaintenanceAddFragment.class);
    private static DeviceMaintenanceMode tag_photo = DeviceMaintenanceMode.FIRST_IMAGE_WILL_FILL;
    private Uri imageUri;
    private DeviceMaintenanceAddComponent component;
    @Nullable @BindView(R.id.iv_photo) ImageView ivPhoto;
    @Nullable @BindView(R.id.iv_add_photo1) ImageView ivAddPhoto1;
    @Nullable @BindView(R.id.et) AppCompatEditText et;
    @Nullable @BindView(R.id.ll) RelativeLayout ll;

    public static DeviceMaintenanceAddFragment instance() {
        return new DeviceMaintenanceAddFragment();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be DeviceMaintenanceAddsActivity. createPresenter reads
        // this component, so it must be set before the presenter is created.
        component = ((DeviceMaintenanceAddsActivity) getActivity()).getComponent();
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the save item
        // would not appear.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_device_maintenance_add, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ll.setVisibility(View.VISIBLE);
        // The pullToRefresh flag is ignored; every load just calls presenter.loadData.
        loadData(false);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //加载menu布局的参照物
        getActivity().getMenuInflater().inflate(R.menu.title_activity_item_maintenance, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_maintenance_record:
                // An empty text shows the "log content must not be empty" toast and skips saving.
                // Only a zero-length text is rejected, so input made only of spaces still gets
                // saved.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    Toast.makeText(getContext(), "日志内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Besides the text, the presenter receives the fragment manager, the activity and
                // the host activity's maintenance type.
                presenter.saveData(et.getText().toString(), getFragmentManager(), getActivity(),
                        ((DeviceMaintenanceAddsActivity) getActivity()).getDeviceTypeMaintain());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void startChooseCoverImage() {
        // The picker opens only when the permission is granted. A denial emits false and nothing
        // else happens.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ImageConfig imageConfig = new ImageConfig.Builder(
                                    new PicassoLoader())
                                    .titleBgColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                    .titleSubmitTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                                    .titleTextColor(ContextCompat.getColor(getContext(), R.color.white))
                                    .singleSelect()
                                    // 第一个是否显示相机
                                    .showCamera()
                                    .build();
                            ImageSelector.open(getActivity(), imageConfig);
                        }
                    }
                });
    }

    @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    @Override public DeviceMaintenanceAddPresenter createPresenter() {
        return component.presenter();
    }

    /**
     * Shows the loaded string in the TextView that Mosby's base fragment provides as the content
     * view.
     */
    @Override public void setData(String data) {
        contentView.setText(data);
    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadData();
    }

    @Optional @OnClick({ R.id.iv_add_photo1, R.id.iv_photo}) public void onClick(
            View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo1:
                // Removing the preview first asks the user to confirm. Then it clears the
                // background, hides the view and drops the image held by the presenter.
                Rx.confirmationDialog(getFragmentManager(), "确认删除？").subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override public void onNext(Boolean aBoolean) {
                        ivAddPhoto1.setBackground(null);
                        ivAddPhoto1.setVisibility(View.GONE);
                        presenter.clearImage();
                    }
                });

                break;
            case R.id.iv_photo:
                startChooseCoverImage();
                break;
            default:
                break;
        }
    }

    /**
     * The presenter calls this with the chosen image URI. Picasso loads it asynchronously, while
     * the preview is made visible right away.
     */
    @Override public void setImage(Uri croppedFileUri) {
        Picasso.with(getActivity()).load(croppedFileUri).into(ivAddPhoto1);
        ivAddPhoto1.setVisibility(View.VISIBLE);
    }

    @Override public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the Intent that started the host activity as the result, adding the changed flag
     * before finishing with RESULT_OK.
     */
    @Override public void back() {
        Intent intent = getActivity().getIntent();
        intent.putExtra(HAS_CHANGE, true);
        getActivity().setResult(RESULT_OK, intent);
        getActivity().finish();
    }
}
