/*
 * Shows one MCU, picked by the id in the launching intent, as two tabs (properties and real data)
 * and lets users whose company has the right edit its TransforRatio values. onCreateImpl builds
 * McuInfoComponent from the intent extras, injects this activity, wires the pager to the tabs and
 * starts loadData. loadData asks PermissionsController on an IO thread, stores the answer in
 * canEditTransforRatio and rebuilds the menu so the edit item appears. The edit dialog parses
 * three numbers and sends them through DataSetRepository.updPointOfMcu. onDestroy closes both
 * dialogs and cancels the permission request.
 */
package com.jalnolin.application.mcu.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesFragment;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataFragment;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.model.TransforRatio;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ProgressDialog;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class McuInfoActivity extends BaseUserActivity {
    /**
     * Falls back to 0 when the intent has no KEY_MCU_INFO_ID extra; it is also the mcu value sent
     * in TransforRatio.
     */
    private long mcu_info_id;
    public static final String KEY_MCU_INFO_ID = "mcu_info_id";
    public static final String KEY_MCU_NAME = "mcu_name";
    public static final String WORKSPACE = "workspace";

    @Inject PermissionsController mPermissionsController;
    @Inject UserCompanyManager mUserCompanyManager;
    @Inject DataSetRepository mDataSetRepository;

    @Nullable @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @Nullable @BindView(R.id.view_pager) ViewPager mViewPager;
    @Nullable @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Must be set through onUserComponentSetup before onCreateImpl runs, because the
     * McuInfoComponent is built from it.
     */
    UserComponent mUserComponent;
    McuInfoComponent mMcuInfoComponent;
    private AlertDialog mDialog;
    private ProgressDialog progressDialog;
    private Subscription mPermissionSubscription;

    @Override protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override protected void onCreateImpl(Bundle savedInstanceState) {
        // With no started session nothing is created: the layout, component and pager stay unset,
        // and mcuInfoComponent() returns null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_mcu_info);
            // Each missing extra defaults to 0.
            mcu_info_id = getIntent().getLongExtra(KEY_MCU_INFO_ID, 0);
            long statin_id = getIntent().getLongExtra("station_id", 0);
            int workspace = getIntent().getIntExtra(WORKSPACE, 0);
            mLogger.debug(String.format(Locale.US, "mcu_info_id = %d", mcu_info_id, statin_id));
            mMcuInfoComponent = mUserComponent.mcuInfoComponent(new com.jalnolin.application.mcu.v2.McuInfoModule(mcu_info_id, statin_id, workspace));
            // Injection has to come before loadData, which uses mUserCompanyManager and
            // mPermissionsController.
            mMcuInfoComponent.inject(this);
            mViewPager.setAdapter(new InternalPagerAdapter(getSupportFragmentManager()));
            // With only two pages, a limit of 1 keeps both fragments alive while the user switches
            // tabs.
            mViewPager.setOffscreenPageLimit(1);
            mTabLayout.setupWithViewPager(mViewPager);
            loadData();
        }
    }

    private void loadData(){
         mPermissionSubscription = mUserCompanyManager.currentCompanyId()//得到人员所在的公司
                 .subscribeOn(Schedulers.io())
                 .observeOn(Schedulers.io())
                 .flatMap(new Func1<Long, Observable<Boolean>>() {
                     @Override
                     public Observable<Boolean> call(Long company) {
                         return mPermissionsController.eidtTransforRatio(company);//判断该人员所属公司，是否对该单位有修改变比的权限
                     }
                 })
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                     @Override
                     public void onNext(Boolean canEdit) {
                         // A null answer counts as no permission.
                         canEditTransforRatio = canEdit == null ? false : canEdit;
                         // Forces onCreateOptionsMenu to run again so the edit item picks up the
                         // new flag.
                         invalidateOptionsMenu();
                     }
                 });
    }

    /**
     * Starts false, so the edit item stays hidden until the permission answer arrives, and stays
     * hidden if the request fails.
     */
    boolean canEditTransforRatio = false;
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_mcu, menu);
        MenuItem item = menu.findItem(R.id.edit_transfor_ratio);
        item.setVisible(canEditTransforRatio);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit_transfor_ratio) {
           showEditTransforRatio();
        }
        // Still delegates to super, so items other than the edit item, such as home/up, are
        // handled by the base activity.
        return super.onOptionsItemSelected(item);
    }

    private void showEditTransforRatio(){
        // The dialog is built once and reused, so the three fields keep their earlier text when it
        // is opened again.
        if(mDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View view = LayoutInflater.from(this).inflate(R.layout.activity_mcu_edit, null);
            final EditText etCt = (EditText)view.findViewById(R.id.et_ct);
            final EditText etPt = (EditText)view.findViewById(R.id.et_pt);
            final EditText etI0ct = (EditText)view.findViewById(R.id.et_ioct);
            mDialog = builder.setView(view)
                    .setCancelable(true)
                    .setTitle(R.string.edit_transfor_ratio)
                    .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.submit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            try{
                                etCt.getText();
                                // An empty field is parsed as "0"; text that is not a number
                                // throws and ends in the catch block. Example: ct "200", pt "" and
                                // ioct "" give 200, 0 and 0, which passes the check below; ct
                                // "abc" shows check_input.
                                double ct = Double.parseDouble(etCt.getText().toString().isEmpty() ? "0" : etCt.getText().toString());
                                double pt = Double.parseDouble(etPt.getText().toString().isEmpty() ? "0" : etPt.getText().toString());
                                double ioct = Double.parseDouble(etI0ct.getText().toString().isEmpty() ? "0" : etI0ct.getText().toString());
                                // The input is rejected only when all three values are zero; any
                                // single non-zero value is enough to submit.
                                if(ct == 0.0 && pt == 0.0 && ioct == 0.0){
                                    Toast.makeText(getContext(), R.string.check_input, Toast.LENGTH_SHORT).show();
                                }else{
                                    final TransforRatio transforRatio = new TransforRatio();
                                    transforRatio.mcu = mcu_info_id;
                                    transforRatio.ct = ct;
                                    transforRatio.pt = pt;
                                    transforRatio.i0ct = ioct;
                                    // A new progress dialog is created for each submit and
                                    // replaces the field, which onDestroy later dismisses.
                                    progressDialog = new ProgressDialog(getContext());
                                    progressDialog.show(getString(R.string.saving));
                                    // The update request runs on IO and its response is handled on
                                    // the main thread, where the toasts and dialogs are touched.
                                    mDataSetRepository.updPointOfMcu(transforRatio)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new SimpleSubscriber<CommonResponse>(mLogger){
                                                @Override public void onNext(CommonResponse commonResponse) {
                                                    // On success the edit dialog closes; on failure it
                                                    // stays open with the user's input so they can
                                                    // correct it and submit again.
                                                    if(commonResponse.success){
                                                        Toast.makeText(getContext(), R.string.save_success, Toast.LENGTH_SHORT).show();
                                                        dialogInterface.dismiss();
                                                        progressDialog.msg(getString(R.string.save_success));
                                                    }else{
                                                        Toast.makeText(getContext(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                                                        progressDialog.msg(getString(R.string.save_fail));
                                                    }
                                                }
                                            });
                                }
                            }catch(Exception e){
                                mLogger.debug(e);
                                Toast.makeText(getContext(), R.string.check_input, Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .create();
        }
        mDialog.show();
    }

    @Override protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The intent's name replaces the toolbar title only when it is non-empty; otherwise
            // the title from the base setup stays.
            String title = getIntent().getStringExtra(KEY_MCU_NAME);
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Returns null until onCreateImpl has built the component in a started session.
     */
    public McuInfoComponent mcuInfoComponent() {
        return mMcuInfoComponent;
    }

    /**
     * Gives the anonymous listeners and the adapter the activity as a Context, since `this` inside
     * them refers to the listener or adapter itself.
     */
    private Context getContext(){
        return this;
    }

    private class InternalPagerAdapter extends FragmentPagerAdapter {

        public InternalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixes the pager at two pages, positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Fragment.instantiate creates the fragment from its class name with no
                    // arguments.
                    fragment = Fragment.instantiate(getContext(), McuPropertiesFragment.class.getName());
                    break;
                case 1:
                    fragment = Fragment.instantiate(getContext(), McuRealDataFragment.class.getName());
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions without a case get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.title_fragment_mcu_properties);
                    break;
                case 1:
                    title = getString(R.string.title_fragment_mcu_real_data);
                    break;
                case 2:
                    title = getString(R.string.title_fragment_mcu_business_data);
                    break;
            }
            return title;
        }
    }

    @Override protected void onDestroy() {
        // Dismissing the dialogs avoids leaking their windows, and unsubscribing stops the
        // permission callback from calling invalidateOptionsMenu on a destroyed activity.
        super.onDestroy();
        if(mDialog != null){
            mDialog.dismiss();
        }
        if (progressDialog != null)
            progressDialog.dismiss();
        if (mPermissionSubscription != null)
            mPermissionSubscription.unsubscribe();
    }
}
