/*
 * Shows a customer's name, contact, address, phone and image, or an empty panel instead, driven by
 * an injected presenter. The presenter is started on each resume and answers through the setter
 * methods. Delete asks for confirmation before calling the presenter, and both the create button
 * and the add menu item open the customer list screen with the station id. The options menu is
 * turned on once the activity exists, and the presenter can switch it off or on again through
 * setMenu.
 */
package com.jalnolin.application.station.customer.customers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.widget.TextCustomerInfoView;

import javax.inject.Inject;

import rx.functions.Action1;

public class CustomerInfosFragment extends Fragment implements CustomerInfosContract.View{


    /**
     * This must be injected before onResume, which calls start on it, and before setImage, which
     * takes the image service from it.
     */
    @Inject
    CustomerInfosPresenter mPresenter;

    /**
     * The station id is supplied by injection under the StationId qualifier. The add menu item
     * uses this value, while the create button asks the presenter instead.
     */
    @StationId
    @Inject
    long mStationId;
    @Nullable
    @BindView(R.id.tiv_custom_name)
    TextCustomerInfoView mCustomName;
    @Nullable
    @BindView(R.id.tiv_custom_contact)
    TextCustomerInfoView mCustomContact;
    @Nullable
    @BindView(R.id.tiv_custom_address)
    TextCustomerInfoView mCustomAddress;
    @Nullable
    @BindView(R.id.tiv_custom_phone)
    TextCustomerInfoView mCustomPhone;
    @Nullable
    @BindView(R.id.customer_none)
    LinearLayout mCustomerNone;
    @Nullable
    @BindView(R.id.customer_info)
    LinearLayout mCustomerInfo;

    @Nullable
    @BindView(R.id.deleteCustomer)
    Button mDeleteCustomer;

    @Nullable
    @BindView(R.id.image_view)
    ImageView mImgView;

    QiniuService qiniuService() {
        return mPresenter.qiniuService();
    }

    public static CustomerInfosFragment newInstance() {
        return new CustomerInfosFragment();
    }


    @Override
    public void setPresenter(CustomerInfosContract.Presenter presenter) {

    }

    @OnClick(R.id.deleteCustomer)
    @Optional
    void delete() {
        // The dialog's observable emits the user's answer. Only true calls Delete; a false answer
        // does nothing.
        Rx.confirmationDialog(getChildFragmentManager(), "确定删除？").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean){
                    mPresenter.Delete();
                }
            }
        });
    }

    @OnClick(R.id.create_New_Customer)
    @Optional
    void create() {
        Intent intent = new Intent(getActivity(), CustomerInfoListActivity.class);
        // This uses the same "station_id" extra as the menu item, but the value comes from the
        // presenter rather than from the injected field.
        intent.putExtra("station_id", mPresenter.getmStationId());
        startActivity(intent);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_customer_info, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables the options menu by default; the presenter can change this later through
        // setMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void setImage(String imgKey) {
        // The image loads into mImgView, which is null until the view is bound, so this call
        // belongs after onViewCreated.
        qiniuService().loadImage(imgKey, mImgView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_customer_info, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // Only action_add is handled and reported as consumed. Any other item returns false, so
        // the host activity or other fragments can handle it.
        switch (item.getItemId()) {
            case R.id.action_add: {
                    consumed = true;
                    Intent intent = new Intent(getActivity(), CustomerInfoListActivity.class);
                    intent.putExtra("station_id", mStationId);
                    startActivity(intent);
                }
                break;
        }
        return consumed;
    }

    @Override
    public void setName(String name) {
        mCustomName.setText(name);
    }

    @Override
    public void setAddr(String addr) {
        mCustomAddress.setText(addr);
    }

    @Override
    public void setContact(String contact) {
        mCustomContact.setText(contact);
    }

    @Override
    public void setPhone(String phone) {
        mCustomPhone.setText(phone);
    }

    @Override
    public void setMenu(Boolean menu) {
        // Passing false hides this fragment's menu items, and passing true brings them back.
        setHasOptionsMenu(menu);
    }

    @Override
    public void setResult(Boolean result) {
        // The two panels are always opposite: true hides the customer details and shows the empty
        // panel, and false does the reverse. Hidden panels use INVISIBLE, so they still take up
        // layout space.
        mCustomerInfo.setVisibility(result ? View.INVISIBLE : View.VISIBLE);
        mCustomerNone.setVisibility(!result ? View.INVISIBLE : View.VISIBLE);
    }
    @Override
    public void setDeleteFalse() {
        Toast.makeText(getActivity(), "删除失败",Toast.LENGTH_SHORT).show();
    }
}
