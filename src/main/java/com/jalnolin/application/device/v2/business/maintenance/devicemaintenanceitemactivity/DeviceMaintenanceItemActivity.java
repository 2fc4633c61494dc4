/*
 * Shows the details of one maintenance or log record, taken from string extras on the launching
 * Intent. When a user session has started, onCreateImpl inflates the layout, copies the extras
 * into fields, sets the action bar title and calls initView to fill the views. initView first
 * shows a bundled drawable and replaces it with a remote image through the injected QiniuService
 * only when an image key came with the Intent. The nullable view fields are filled by the
 * ButterKnife binding class, and mQiniuService is filled by the Dagger members injector.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class DeviceMaintenanceItemActivity extends BaseUserActivity {
    private ActionBar actionBar;
    private String dev_his_log_type;
    private String content;
    private String ymd;
    private String hms;
    private String usr_name;
    private String imageUrl;
    @Nullable @BindView(R.id.iv_maintenance_item) ImageView ivMaintenanceItem;
    @Nullable @BindView(R.id.tv_name) TextView tvName;
    @Nullable @BindView(R.id.tv_ymd) TextView tvYmd;
    @Nullable @BindView(R.id.tv_hms) TextView tvHms;
    @Nullable @BindView(R.id.tv_content) TextView tvContent;
    @Inject QiniuService mQiniuService;

    @Override protected void onCreateImpl(Bundle savedInstanceState) {
        // Layout inflation, the extras reads and the view filling all happen only inside this
        // branch, so without a session the activity shows none of this content.
        if (isUserSessionStarted()) {  // Check if user session is started
            setContentView(R.layout.fragment_device_maintenance_item);
            Intent intent = getIntent();
            // These keys must match the ones the launching screen puts on the Intent. A missing
            // key gives null here, and TextView.setText then shows empty text.
            dev_his_log_type = intent.getStringExtra("recyeName");
            content = intent.getStringExtra("recyleRecord");
            ymd = intent.getStringExtra("ymd");
            hms = intent.getStringExtra("hms");
            usr_name = intent.getStringExtra("corder_name");
            imageUrl = intent.getStringExtra("image_key");
            actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The title depends only on whether the "recyeName" extra is present, not on its
                // value. If it is present, the fixed "log details" title is used; otherwise the
                // string resource is used.
                if(dev_his_log_type != null) {
                    actionBar.setTitle("日志详情");
                } else {
                    actionBar.setTitle(R.string.title_activity_device_maintenance_item);
                }

            }
            // initView reads the fields assigned above, so it has to run after them and after
            // setContentView.
            initView();
        }
    }

    @Override protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.inject(this);
    }

    /**
     * Left empty because the action bar is set up in onCreateImpl, where the Intent extras that
     * choose the title are available.
     */
    @Override protected void onSetupActionBar() {
    }

    private void initView() {
        Picasso.with(this).load(R.drawable.maintenance).into(ivMaintenanceItem);
        tvName.setText(usr_name);
        tvYmd.setText(ymd);
        tvHms.setText(hms);
        tvContent.setText(content);
        // TextUtils.isEmpty treats null and "" the same way, so the bundled maintenance drawable
        // stays when there is no key. Otherwise QiniuService loads the keyed image into the same
        // view.
        if (!TextUtils.isEmpty(imageUrl)) {
            mQiniuService.loadImage(imageUrl, ivMaintenanceItem);
        }
    }
}
