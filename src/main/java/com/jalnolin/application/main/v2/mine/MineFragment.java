/*
 * Drives the user's "mine" page: the name, masked phone number, avatar, company logo, customer
 * service number and an expandable list of companies with their teams and employees. The presenter
 * comes from MainActivity's component and sends data back through the MineView callbacks.
 * onViewCreated binds the views, builds the list adapter and subscribes the presenter. onResume
 * asks for a new version and restarts loading, and onDestroy unsubscribes. Clicks open other
 * screens, passing along the owner value that the last setCompanyStructureData call stored.
 */
package com.jalnolin.application.main.v2.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.company.addcompany.AddCompanyActivity;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity;
import com.jalnolin.application.feedback.add.FeedbackActivity;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.settings.SettingsActivity;
import com.jalnolin.application.settings.profile.ProfileActivity;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.StructureExBean;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.MyExpandableListView;
import com.jalnolin.common.widget.QrPopupWindow;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class MineFragment extends MvpFragment<MineView, MinePresenter> implements MineView, MineCompaniesExAdapter.OnManageBtnClickListener, Toolbar.OnMenuItemClickListener {

    @Nullable
    @BindView(R.id.comm_toolbar)
    CommToolbar mCommToolbar;
    @Nullable
    @BindView(R.id.user_avatar)
    AvatarImageView userIvAvatar;
    @Nullable
    @BindView(R.id.user_name)
    TextView mUserName;
    @Nullable
    @BindView(R.id.companies)
    MyExpandableListView expandableListView;
    @Nullable
    @BindView(R.id.companies_container_view)
    LinearLayout mCompaniesContainerView;
    @Nullable
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @Nullable
    @BindView(R.id.setting)
    LinearLayout setting;
    @Nullable
    @BindView(R.id.file_manager)
    TextView file_manager;
    @Nullable
    @BindView(R.id.tv_customer_service)
    LinearLayout tv_customer_service ;
    @Nullable
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Nullable
    @BindView(R.id.linear_layout_head)
    LinearLayout linear_layout_head;
    @Nullable
    @BindView(R.id.admin)
    TextView admin;
    @Nullable
    @BindView(R.id.roles)
    TextView roles;
    @Nullable
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @Nullable
    @BindView(R.id.img_badge_dot)
    ImageView img_badge_dot;
    @Nullable
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @Nullable
    @BindView(R.id.company_avatar)
    AvatarImageView companyAvatar;
    @Nullable
    @BindView(R.id.linear_qr)
    LinearLayout linear_qr;


    private final Logger mLogger = Logger.getLogger(MineFragment.class);

    /**
     * Created in onViewCreated with this fragment as its manage-button listener, so its buttons
     * end up in onManageBtnClick.
     */
    MineCompaniesExAdapter adapter;

    /**
     * Set by each setCompanyStructureData call and sent as the "owner" extra to the team, employee
     * and structure screens; it is 0 until the first data arrives.
     */
    long owner;

    /**
     * Assigned in createPresenter and used again in onViewCreated to inject the toolbar, so the
     * presenter must be created before the view is set up.
     */
    private MineComponent mComponent;

    /**
     * Built on the first QR click and reused afterwards, so the download URL is fixed at that
     * first click.
     */
    QrPopupWindow qrPopupWindow = null;

    @Override
    @NonNull
    public MinePresenter createPresenter() {
        // The cast means this fragment only works when hosted by MainActivity; any other host
        // throws ClassCastException here.
        mComponent = ((MainActivity) getActivity()).getComponent()
                .mineComponent();
        return mComponent.minePresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base call comes first so that presenter, and with it mComponent, exists before the
        // adapter, injection and subscribe below use them.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter is handed the presenter's permissions controller.
        adapter = new MineCompaniesExAdapter(getContext(), this, presenter.mPermissionsController);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Groups are companies and children are their team, department or employee rows;
                // the company's name and id go with the team screen's extras.
                StructureExBean subBean = (StructureExBean) adapter.getGroup(groupPosition);
                CompanyStructure.AdapterBean bean = (CompanyStructure.AdapterBean) adapter.getChild(groupPosition, childPosition);
                // A missing child shows a one-button dialog, and its result is ignored.
                if (bean == null) {
                    Rx.confirmationSingleDialog(getChildFragmentManager(), "数据异常", getString(R.string.confirm)).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
                } else {
                    // type 3 is an employee, everything else is a team/department node
                    if (bean.getType() != 3) {
                        Intent intent = new Intent(getContext(), OwnerTeamActivity.class);
                        intent.putExtra("company_name", subBean.name);
                        intent.putExtra("company_id", subBean.company);
                        intent.putExtra("child_name", bean.getName());
                        intent.putExtra("child_id", bean.getId());
                        intent.putExtra("owner", owner);
                        intent.putExtra("child_type", bean.getType());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), EditEmployeeActivity.class);
                        intent.putExtra("userId", bean.getId());
                        intent.putExtra("owner", owner);
                        // false here, while onManageBtnClick sends true for the same key.
                        intent.putExtra("manager", false);
                        startActivity(intent);
                    }

                }

                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        // The toolbar is injected from the same component before its menu is inflated and its
        // listener is set.
        mComponent.inject(mCommToolbar);
        presenter.subscribe();
        mCommToolbar.inflateMenu(R.menu.fragment_mine);
        mCommToolbar.setOnMenuItemClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page reloads after returning from any screen it opened.
        presenter.getNewVersion();
        presenter.start();
    }

    @Optional
    @OnClick(R.id.linear_qr)
    void clickLinearQr() {
        if (qrPopupWindow == null)
            qrPopupWindow = new QrPopupWindow(getContext(), QrPopupWindow.getDownLoadUrl(presenter.getStaticUrl()));
        qrPopupWindow.showCenterView(linear_qr);
    }

    @Optional
    @OnClick(R.id.linear_layout_head)
    void userInfo() {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.create_company)
    void createCompany() {
        // Invalidated before leaving for a company-changing screen, as onManageBtnClick also does.
        presenter.invalidate();
        Intent intent = new Intent(getActivity(), AddCompanyActivity.class);
        intent.putExtra("SET_UP_FLAG", 1);
        // The new company is created with the presenter's current company id as "pid", and
        // SET_UP_FLAG 1; it starts with request code 0.
        intent.putExtra("pid", presenter.mCompanyId);
        startActivityForResult(intent, 0);
    }

    @Override
    public void setAvatarImageByKey(String key) {
        presenter.loadImageInto(getContext(), key, userIvAvatar);
    }

    @Override
    public void setNickName(String name) {
        try {
            mUserName.setText(name);
            // The avatar shows the last two characters of the name, e.g. "Alice" gives "ce"; names
            // of two characters or fewer are shown whole. The colour is seeded by the full name,
            // so the same name always gets the same colour. Any exception is only logged at debug
            // level.
            if (name.length() > 2)
                userIvAvatar.setTextAndColor(name.substring(name.length() - 2, name.length()), userIvAvatar.getColorBySeed(name));
            else
                userIvAvatar.setTextAndColor(name, userIvAvatar.getColorBySeed(name));
        } catch (Exception e) {
            mLogger.debug(e.getMessage());
        }
    }


    @Override
    public void setCompanyStructureData(List<StructureExBean> data, long mOwner) {
        owner = mOwner;
        adapter.setData(data);
        // A null or empty list hides the whole companies section; one or more entries show it.
        mCompaniesContainerView.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String name) {
        mCommToolbar.setTitle(name);
    }

    @Override
    public void setUserPhone(String userPhone) {
        // Numbers longer than 7 characters keep the first 3 and last 4, e.g. "12345678901" becomes
        // "123****8901". Shorter numbers are shown unmasked.
        if (userPhone.length() > 7) {
            tv_user_phone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(userPhone.length() - 4));
        } else {
            tv_user_phone.setText(userPhone);
        }
    }

    @Override
    public void showRoles(String roleStr) {

    }

    @Override
    public void hideSettingBadge(boolean newVersion) {
        // true shows the dot; false makes it INVISIBLE, so it still takes its space in the layout.
        img_badge_dot.setVisibility(newVersion ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showServiceTel(String serviceTel) {
        // The row appears only for a non-empty number that is not "0" after trimming; for example
        // " 0 " hides it.
        if (!StringUtils.isEmpty(serviceTel) && !serviceTel.trim().equals("0")) {
            tv_customer_service.setVisibility(View.VISIBLE);
            tvServiceTel.setText(serviceTel);
        } else {
            tv_customer_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCompanyLogo(String loginUri) {
        // Picasso loads the logo asynchronously and falls back to ic_default_logo if loading
        // fails.
        Picasso.with(getContext()).load(loginUri).error(R.drawable.ic_default_logo).into(companyAvatar);
    }

    @Override
    public void onManageBtnClick(StructureExBean bean) {
        presenter.invalidate();
        // Opens the structure screen in manager mode (manager true) for the company whose button
        // was pressed.
        Intent intent = new Intent(getContext(), CompanyStructureActivity.class);
        intent.putExtra("company_name", bean.name);
        intent.putExtra("company_id", bean.company);
        intent.putExtra("owner", owner);
        intent.putExtra("manager", true);
        getActivity().startActivity(intent);
    }

    /**
     * Takes no arguments; all data reaches the fragment through the presenter.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Optional
    @OnClick(R.id.feedback)
    void feedback() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.setting)
    void setting() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.file_manager)
    void setFile_manager() {
        Intent intent = new Intent(getContext(), FileManagerActivity.class);
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.tv_customer_service)
    void clickCustomerService(View view) {
        // The number is read back from tvServiceTel, which showServiceTel fills, and is formatted
        // with Locale.US as "label : number".
        Rx.confirmationDialog(getChildFragmentManager(), String.format(Locale.US, "%s : %s", getString(R.string.customer_service_phone), tvServiceTel.getText().toString()), getString(R.string.cancel), getString(R.string.direct_dial))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // ACTION_CALL dials at once, which Android allows only with the
                            // CALL_PHONE permission. It runs only when the user confirms and the
                            // permission is granted; a denial does nothing.
                            RxPermissions.getInstance(getContext()).request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean granted) {
                                            if (granted) {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvServiceTel.getText().toString()));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_feedback is handled; other items return false so that other handlers can
        // take them.
        boolean handled = false;
        if (item.getItemId() == R.id.action_feedback) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
            handled = true;
        }
        return handled;
    }
}
