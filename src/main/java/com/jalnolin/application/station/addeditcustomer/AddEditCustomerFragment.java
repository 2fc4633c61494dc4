/*
 * View half of the add-customer screen. Picking the add menu item reads name, address, contact and
 * phone from the bound inputs, adds the current image key, and passes them with the station id to
 * the presenter. The presenter, supplied through setPresenter, answers through the image-key,
 * cover, snackbar and addSuccess callbacks. The camera button asks for storage permission and then
 * opens the image selector on the host activity, which crops the picture. View fields exist only
 * between onViewCreated and onDestroyView.
 */
package com.jalnolin.application.station.addeditcustomer;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextInputView;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.apache.log4j.Logger;

public class AddEditCustomerFragment extends Fragment
                                                 implements AddEditCustomerContract.View{

    @Nullable @BindView(R.id.image_view) ImageView mCover;
    @Nullable @BindView(R.id.scroll_view) ScrollView mScrollView;
    @Nullable @BindView(R.id.tiv_custom_name) TextInputView mCustomerName;
    @Nullable @BindView(R.id.tiv_custom_address) TextInputView mCustomerAddress;
    @Nullable @BindView(R.id.tiv_custom_contact) TextInputView mCustomerContact;
    @Nullable @BindView(R.id.tiv_custom_phone) TextInputView mCustomerPhone;

    /**
     * Passed to the permission subscriber so that errors from the permission request are logged.
     */
    private Logger mLogger = Logger.getLogger ( getClass () );
    private boolean mHasModifyPermission = false;
    private Long mStationid;
    private AddEditCustomerContract.Presenter mPresenter;
    /**
     * Stays null until setStationImageKey receives a non-empty key, and is sent as-is, possibly
     * null, when the customer is added.
     */
    private String mImageKey;
    private Unbinder mUnbinder;

    public AddEditCustomerFragment() {
    }

    public static AddEditCustomerFragment newInstance() {
        return new AddEditCustomerFragment();
    }

    /**
     * Delegates to the presenter, so it needs setPresenter to have been called first.
     */
    QiniuService qiniuService() {
        return mPresenter.qiniuService ();
    }




    @Override
    public void setPresenter(AddEditCustomerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLong returns 0 if the key is missing; the activity always puts it, using -1 when its
        // own extra was absent.
        mStationid = getArguments ().getLong ( "stationId" );
        return inflater.inflate ( R.layout.fragment_add_edit_customer, container, false );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated ( view, savedInstanceState );
        // The unbinder is kept so onDestroyView can clear the view fields again.
        mUnbinder = ButterKnife.bind ( this, view );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView ();
        // Clearing the reference ensures unbind runs once per binding, since a second unbind
        // throws IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind ();
            mUnbinder = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated ( savedInstanceState );
        setHasOptionsMenu ( true );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only this fragment's menu is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.fragment_add_edit_customer, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // Returning true consumes the add action, and false lets other handlers see any other
        // item.
        switch (item.getItemId()){
            case R.id.action_add:
                addCustomerInfo ();
                result = true;
                break;
            default:
                result = false;
        }

        return result;

    }

    private void addCustomerInfo(){
        Customer member = new Customer ();
        // The views are nullable bindings, so this must run only while the view is bound.
        member.name = mCustomerName.getText ().toString ();
        member.addr = mCustomerAddress.getText ().toString ();
        member.contact = mCustomerContact.getText ().toString ();
        member.tel = mCustomerPhone.getText ().toString ();
        member.imgurl = mImageKey;
        mPresenter.addCustomer ( mStationid,member );
    }
    @Override
    public void setHasModifyPermission(boolean value) {
        mHasModifyPermission = value;
        // Invalidating the menu makes the activity rebuild it after the flag changes.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setStationImageKey(String imageKey) {
        // A null or empty key is ignored, which keeps the previous key and the previous cover
        // image.
        if(!TextUtils.isEmpty(imageKey)) {
            this.mImageKey = imageKey;
            qiniuService().loadImage(imageKey, mCover);
        }
    }

    @Override
    public void showSnackbar(@StringRes final int message) {
        showSnackbar(getString(message));
    }

    @Override
    public void showSnackbar(final String message) {
        // The snackbar is anchored on the scroll view, so this fails if that view is not bound.
        Snackbar.make(mScrollView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setCover(String imageKey) {
        // Unlike setStationImageKey, this only shows the image and does not change the key sent on
        // add.
        qiniuService().loadImage(imageKey, mCover);
    }

    @Override
    public void addSuccess() {
        // Finishing the host activity closes the screen after a successful add.
        getActivity().finish();
    }

    @OnClick(R.id.image_button_camera)
    @Optional
    void onCameraClick(){
        startChooseCoverImage();
    }
    private void startChooseCoverImage(){
        // The selector opens only when permission is granted; a denial simply does nothing.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            ImageConfig imageConfig
                                    = new ImageConfig.Builder(
                                    new PicassoLoader())
                                    .titleBgColor(getResources().getColor(R.color.colorPrimary))
                                    .titleSubmitTextColor(getResources().getColor(R.color.white))
                                    .titleTextColor(getResources().getColor(R.color.white))
                                    .singleSelect()
                                    .showCamera ()
                                    .build();

                            // The selector is opened on the activity, whose onActivityResult picks
                            // up ImageSelector.IMAGE_REQUEST_CODE and starts the crop.
                            ImageSelector.open(getActivity(), imageConfig);


                        }
                    }
                });
    }

}
