/*
 * Shows one employee's name, phone, avatar and roles and lets them be edited, acting as the view
 * side of EditEmployeeContract: user actions go to the presenter, and the presenter calls back the
 * setters here. What can be edited depends on static values read from EditEmployeeActivity
 * (MANAGER, PERMISSION, STRUCTURE_TYPE, ID, OWNER, COMPANY). Without both manager and permission,
 * the fields are locked and the remove button is hidden. Role ids from the intent are turned into
 * names through the presenter's role dictionary on a background thread. setPresenter must run
 * before the view is created, because onViewCreated already calls the presenter.
 */
package com.jalnolin.application.company.editemployee;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigActivity;
import com.jalnolin.application.company.role.RoleActivity;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditEmployeeFragment extends Fragment implements EditEmployeeContract.View, OnBackPressedListener {

    /**
     * Bound to the createCustomer id but used as the remove-member button; its label is set in
     * onViewCreated and its visibility there and in showDelete.
     */
    @Nullable
    @BindView(R.id.createCustomer)
    Button delete;
    @Nullable
    @BindView(R.id.employee_name)
    TextInputView2 mEmployeeName;
    @Nullable
    @BindView(R.id.employee_phone)
    TextInputView2 mEmployee_phone;
    @Nullable
    @BindView(R.id.user_avatar)
    AvatarImageView mAvatar;
    /**
     * Shows the role names joined by commas; clicking it opens RoleActivity only in the
     * manager-with-permission branch.
     */
    @Nullable
    @BindView(R.id.user_role)
    TextItemView mEmployee_roles;
    @Nullable
    @BindView(R.id.tv_manager_role)
    TextItemView tv_manager_role;
    /**
     * Must be set through setPresenter before onViewCreated, which already calls it.
     */
    private EditEmployeeContract.Presenter mPresenter;
    /**
     * Copied from EditEmployeeActivity.MANAGER in onViewCreated and unboxed in later checks, so it
     * must be non-null by then.
     */
    private Boolean manger;
    /**
     * Comma-separated role ids taken from the activity intent's roles extra.
     */
    private String roles;
    private Boolean permission;

    public EditEmployeeFragment() {
    }

    public static EditEmployeeFragment newInstance() {
        return new EditEmployeeFragment();
    }

    /**
     * Delegates to the presenter, so avatar loading uses the presenter's image service.
     */
    QiniuService qiniuService() {
        return mPresenter.qiniuService();
    }

    @Override
    public void setPresenter(EditEmployeeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_employee_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roles = getActivity().getIntent().getStringExtra("roles");
        ButterKnife.bind(this, view);
        // Both flags come from static fields, so they reflect whatever the activity set before
        // this view was created.
        manger = EditEmployeeActivity.MANAGER;
        permission = EditEmployeeActivity.PERMISSION;
        // Only a manager with permission sees the manager-role item and can open the role picker;
        // the request code lets onActivityResult refresh the role names afterwards.
        if (permission && manger) {
            tv_manager_role.setVisibility(View.VISIBLE);
            mEmployee_roles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), RoleActivity.class);
                    intent.putExtra("userID", EditEmployeeActivity.ID);
                    intent.putExtra("LOAD_MODE", 2);
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_UPDATE_ROLE_OF_USER);
                }
            });
        } else {
            // Read-only mode: no options menu, locked name and phone fields, a fixed summary
            // colour, no arrow and no remove button, although showDelete can show the button again
            // when manger is true.
            tv_manager_role.setVisibility(View.GONE);
            setHasOptionsMenu(false);
            mEmployee_phone.setCanEdit(false);
            mEmployeeName.setCanEdit(false);
            mEmployee_roles.setSummerTextColor(Color.parseColor("#D2D3D3"));
            mEmployee_roles.showArrow(false);
            delete.setVisibility(View.GONE);
        }
        // STRUCTURE_TYPE 1 selects the company wording and asks the presenter whether the member
        // can be removed from the company; any other value selects the team variant. Both pass
        // COMPANY.
        if (EditEmployeeActivity.STRUCTURE_TYPE == 1) {
            delete.setText("从公司移除");
            mPresenter.canDelMemberFromCompany(EditEmployeeActivity.COMPANY);
        } else {
            delete.setText("从团队移除");
            mPresenter.canDelMemberFromTeam(EditEmployeeActivity.COMPANY);
        }
        showRoles(roles);
    }

    @Optional
    @OnClick(R.id.tv_manager_role)
    void clickManagerRole(View view) {
        // Opens the system-config screen for the employee id the presenter holds.
        Intent intent = new Intent(getActivity(), ApplySystemConfigActivity.class);
        intent.putExtra("user", mPresenter.getEmployeId());
        startActivity(intent);
    }

    /**
     * Fetches the id-to-name role dictionary off the main thread and writes the names on it. Each
     * comma-separated part must parse as an int. Ids missing from the dictionary are skipped: with
     * roles "3,7,9" where only 3 and 9 are known, as A and C, the text becomes "A,C". A null or
     * empty string shows the no-role label instead.
     */
    void showRoles(final String roles) {
        mPresenter.sysRoleDict()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SparseArray<String>>(getClass()) {
                    @Override
                    public void onNext(SparseArray<String> stringSparseArray) {
                        if (roles != null && !"".equals(roles)) {
                            String[] rolesArray = roles.split(",");
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < rolesArray.length; i++) {
                                if (i == rolesArray.length - 1) {
                                    String roles1 = stringSparseArray.get(Integer.parseInt(rolesArray[i]));
                                    if (roles1 != null) {
                                        // A comma is added only when s already holds a name, so
                                        // the result has no leading comma even when the first ids
                                        // are unknown.
                                        s = s.append(s.length() > 0 ? "," : "").append(roles1);
                                    }
                                } else {
                                    String roles1 = stringSparseArray.get(Integer.parseInt(rolesArray[i]));
                                    if (roles1 != null) {
                                        s = s.append(s.length() > 0 ? "," : "").append(roles1);
                                    }
                                }
                            }
                            mEmployee_roles.setText(s);
                        } else {
                            mEmployee_roles.setText("未分配角色");
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables the options menu for managers; this callback follows onViewCreated, so its
        // setting replaces the one made there.
        if (manger) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so presenter.start is called again each time the screen returns to
        // the foreground.
        mPresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, leaving only those from
        // fragment_add_edit_customer.
        menu.clear();
        inflater.inflate(R.menu.fragment_add_edit_customer, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns true only for action_add, which sends the current name and phone text to the
        // presenter; other ids are reported unhandled so the framework can pass them on.
        boolean result = true;
        switch (menuItem.getItemId()) {
            case R.id.action_add:
                mPresenter.updateEmployee(mEmployeeName.getText().toString(), mEmployee_phone.getText().toString());
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Optional
    @OnClick(R.id.user_avatar)
    void switchHead() {
        // Allowed for a manager with permission, or when the presenter's user id equals the
        // activity's ID (&& binds before ||). Storage read permission is requested first; the
        // picker opens only if it is granted, in single-select mode with a camera option.
        if (manger && permission || mPresenter.getUserId() == EditEmployeeActivity.ID) {
            RxPermissions.getInstance(getContext())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean success) {
                            if (success) {
                                ImageConfig config = new ImageConfig.Builder(
                                        new PicassoLoader())
                                        .titleBgColor(ContextCompat.getColor(getActivity(),
                                                R.color.colorPrimary))
                                        .titleSubmitTextColor(ContextCompat.getColor(getActivity(),
                                                R.color.colorPrimary))
                                        .titleTextColor(ContextCompat.getColor(getActivity(),
                                                R.color.white))
                                        .singleSelect()
                                        .showCamera()
                                        .build();
                                ImageSelector.open(getActivity(), config);
                            }
                        }
                    });
        }
    }

    @Override
    public void setEmployeeImageKey(String mAvatarImageKey, String name) {
        if (!TextUtils.isEmpty(mAvatarImageKey)) {
            qiniuService().loadImage(mAvatarImageKey, mAvatar);
        } else {
            if (name.length() > 2) {
                mAvatar.setTextAndColor(name.substring(name.length() - 2, name.length()),
                        mAvatar.getColorBySeed(name));
            } else {
                mAvatar.setTextAndColor(name, mAvatar.getColorBySeed(name));
            }
        }
    }

    @Override
    public void setAvatarImageByKey(String s) {

    }

    /**
     * Asks for confirmation, then calls the presenter's Delete. In the company variant, an ID
     * equal to OWNER shows a toast instead of deleting; the team variant has no such check.
     */
    @Optional
    @OnClick(R.id.createCustomer)
    void delete() {
        if (EditEmployeeActivity.STRUCTURE_TYPE == 1) {
            Rx.confirmationDialog(getChildFragmentManager(),
                    "确认将该员工从公司内移除？").subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        if(EditEmployeeActivity.ID == EditEmployeeActivity.OWNER) {
                            Toast.makeText(getActivity(), "创建者不能从公司移除",Toast.LENGTH_LONG).show();
                        }else {
                            mPresenter.Delete();
                        }
                    }
                }
            });
        } else {
            Rx.confirmationDialog(getChildFragmentManager(),
                    "确认将该员工从团队内移除？").subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        mPresenter.Delete();
                    }
                }
            });
        }
    }

    @Override
    public void showSnackbar(@StringRes int msg) {
        // Shown as a short toast, not a snackbar.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNickName(String nickname) {
        // The tag keeps the loaded value so that onBackPressed can tell whether the user changed
        // the field.
        mEmployeeName.setTag(nickname);
        mEmployeeName.setText(nickname);
    }

    @Override
    public void setPhone(String phone) {
        mEmployee_phone.setTag(phone);
        mEmployee_phone.setText(phone);
    }

    @Override
    public void toast() {
        Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void setToastResult(Boolean result) {
        // True closes the screen and false shows a delete-failed toast; result is unboxed, so it
        // must be non-null.
        if (result == true) {
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setCannotDelete() {
        Toast.makeText(getActivity(), "公司中管理员不能被删除", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDelete(boolean isShow) {
        // Visible only when the presenter allows it and manger is true.
        delete.setVisibility(isShow && manger ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserSchemes(List<AppScheme> appSchemes) {
        // Only the first scheme is shown, as appname:name; a null or empty list leaves the item
        // unchanged.
        if (appSchemes != null && !appSchemes.isEmpty()) {
            AppScheme appScheme = appSchemes.get(0);
            tv_manager_role.setText(appScheme.appname + ":" + appScheme.name);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the role picker refreshes the names, using the roles extra
        // it sends back.
        if (requestCode == RequestCodes.REQUEST_CODE_UPDATE_ROLE_OF_USER && resultCode == Activity.RESULT_OK) {
            String roles = data.getStringExtra("roles");
            showRoles(roles);
        }
    }

    @Override
    public boolean onBackPressed() {
        String oldName = (String) mEmployeeName.getTag();
        String oldPhone = (String) mEmployee_phone.getTag();
        String newName = mEmployeeName.getText().toString();
        String newPhone = mEmployee_phone.getText().toString();

        // Leaves at once when both tags are set and the texts still equal them. Any change, or a
        // field never filled through setNickName or setPhone, asks for confirmation first. Both
        // paths return false.
        if (oldName != null && oldName.equals(newName) && oldPhone != null && newPhone.equals(oldPhone)) {
            getActivity().finish();
        } else {
            Rx.confirmationDialog(getFragmentManager(), getString(R.string.confirmation_quit_edit))
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                getActivity().finish();
                            }
                        }
                    });
        }
        return false;
    }
}
