/*
 * Shows the contents of one company or team node and the management actions for it, using Mosby's
 * LCE base with a CompanyStructurePresenter taken from the host activity's component. Arguments
 * read in onCreateView decide whether company children or team users are loaded and whether the
 * management panel appears. CompanyStructureActivity's static currentBean decides which buttons,
 * dialogs and intents apply. Each onResume reloads the list and starts permission checks, and the
 * presenter's answers come back through the show* methods that toggle buttons. Edit and delete
 * clicks from the adapter pass through the presenter or a confirmation dialog before an activity
 * is started or a removal is requested.
 */
package com.jalnolin.application.company.companyStructure;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.company.addTeam.AddTeamActivity;
import com.jalnolin.application.company.addcompany.AddCompanyActivity;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.application.company.role.RoleActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StructureBean;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.service.impl.sysman.DeleteMemberFromTeamArgs;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CompanyStructureFragment extends MvpLceFragment<RecyclerView, List<CompanyStructure.AdapterBean>, CompanyStructureView, CompanyStructurePresenter>
        implements CompanyStructureView {

    @Nullable
    @BindView(R.id.roles_manager)
    LinearLayout roles_manager;
    @Nullable
    @BindView(R.id.company_manager_layout)
    LinearLayout company_manager_layout;
    @Nullable
    @BindView(R.id.add_team)
    LinearLayout add_team;
    @Nullable
    @BindView(R.id.add_member)
    LinearLayout add_member;
    @Nullable
    @BindView(R.id.add_structure_setting)
    LinearLayout add_structure_setting;
    @Nullable
    @BindView(R.id.add_structure_setting_text)
    TextView add_structure_setting_text;
    @Nullable
    @BindView(R.id.add_station_to_team_text)
    TextView add_station_to_team_text;
    @Nullable
    @BindView(R.id.add_station_to_team)
    LinearLayout add_station_to_team;
    @Nullable
    @BindView(R.id.add_child_company)
    LinearLayout add_child_company;

    /**
     * These are copied from the fragment arguments. A loadType of 1 loads a company's children and
     * any other value loads a team's users; manager controls the management panel.
     */
    long loadId;
    int loadType;
    boolean manager;
    long companyId;
    long currCompany;
    long owner;
    /**
     * Set by the edit listener and read afterwards by showMember, which has no parameters for the
     * member's id or owner flag.
     */
    int id;
    boolean isOwner;

    @Nullable
    @BindView(R.id.contentView)
    RecyclerView mRecyclerView;
    CompanyStructureAdapter mAdapter;


    public static CompanyStructureFragment newInstance() {
        CompanyStructureFragment f = new CompanyStructureFragment();
        return f;
    }

    @NonNull
    @Override
    public CompanyStructurePresenter createPresenter() {
        // The presenter comes from the host's component, so the host must be a
        // CompanyStructureActivity or the cast fails.
        return ((CompanyStructureActivity) getActivity()).component.providesCompanyStructurePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default of zero or false. Traced through
        // loadData, that asks for the users of team 0 with owner 0 and hides the panel.
        if (bundle != null) {
            this.loadId = bundle.getLong("load_id");
            this.loadType = bundle.getInt("load_type");
            this.manager = bundle.getBoolean("manager");
            this.companyId = bundle.getLong("companyId", 0);
            this.currCompany = bundle.getLong("currCompany", 0);
            this.owner = bundle.getLong("owner", 0);
        }
        return inflater.inflate(R.layout.fragment_company_struture, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before use. The panel's visibility relies on manager, which onCreateView
        // has already read because it runs first.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        company_manager_layout.setVisibility(manager ? View.VISIBLE : View.GONE);
        mAdapter = new CompanyStructureAdapter(getActivity());
        mAdapter.setOnDeleteClickListener(new CompanyStructureAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(final int id) {
                // The node on screen is read from the activity's static currentBean at click time.
                // With no node, or a type other than company or team, a delete click does nothing.
                final StructureBean currentBean = CompanyStructureActivity.currentBean;
                if (currentBean != null) {
                    switch (currentBean.type) {
                        case CompanyStructureActivity.TYPE_COMPANY:
                            // The removal is requested only when the dialog emits true.
                            Rx.confirmationDialog(getFragmentManager(), "确认将该员工从公司内移除？")
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                presenter.remUserFromCompany(id, currentBean.id);
                                            }
                                        }
                                    });
                            break;
                        case CompanyStructureActivity.TYPE_TEAM:
                            Rx.confirmationDialog(getFragmentManager(), "确认将该员工从团队内移除？")
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                // Team removal takes a list of team and user pairs;
                                                // here the list holds a single pair for this member
                                                // and the current team.
                                                List<DeleteMemberFromTeamArgs.Body> list = new ArrayList<>();
                                                DeleteMemberFromTeamArgs.Body body = new DeleteMemberFromTeamArgs.Body();
                                                body.setTeam(currentBean.id);
                                                body.setUser(id);
                                                list.add(body);
                                                presenter.remUserFromTeam(list);
                                            }
                                        }
                                    });
                            break;
                    }
                }
            }
        });
        mAdapter.setOnEditClickListener(new CompanyStructureAdapter.OnEditClickListener() {
            @Override
            public void onEdit(int mId, boolean mIsOwner, String roles) {
                // The member is stored in fields before the permission check, because the
                // presenter's answer arrives through showMember.
                id = mId;
                isOwner = mIsOwner;
                presenter.canEditMember(companyId, roles);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        presenter.attachView(this);
    }

    @Override
    public void showMember(boolean flag, String roles) {
        // Opens the employee editor with the stored member id, the current node's type and id, and
        // the permission flag and role ids from the presenter. currentBean must be set here, since
        // its fields are read directly.
        final StructureBean currentBean = CompanyStructureActivity.currentBean;
        Intent intent = new Intent(getContext(), EditEmployeeActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("company", companyId);
        intent.putExtra("structureType", currentBean.type);
        intent.putExtra("structureId", currentBean.id);
        intent.putExtra("manager", manager);
        intent.putExtra("permission", flag);
        intent.putExtra("roles", roles);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("owner", owner);
        getActivity().startActivity(intent);
    }

    @Override
    public void setAllUserOfCompany(List<SysUser> users, int requestCode) {
        // Sends the phone numbers of existing company users to the contact picker as
        // company_haslist. The picker is started from the activity, so its result is delivered
        // there under the given request code.
        Intent intent = new Intent(getContext(), ContactsPickerActivity.class);
        ArrayList<String> phones = new ArrayList<>();
        for (SysUser sysUser : users) {
            phones.add(sysUser.phone);
        }
        intent.putStringArrayListExtra("company_haslist", phones);
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from any add or edit
        // screen. showTextByFlag then reapplies labels and permission checks.
        loadData(false);
        showTextByFlag();
    }

    private void showTextByFlag() {
        // currentBean must be set before onResume. Company nodes get the edit-company label, the
        // add-team button and four permission checks. Team nodes hide add-team and role
        // management, show station linking and run three checks. The show* answers can hide these
        // buttons again afterwards.
        switch (CompanyStructureActivity.currentBean.type) {
            case CompanyStructureActivity.TYPE_COMPANY:
                add_structure_setting_text.setText("编辑公司");
                add_station_to_team.setVisibility(View.GONE);
                add_team.setVisibility(View.VISIBLE);
                presenter.canAddToCompany(companyId);
                presenter.canCreateTeam(companyId);
                presenter.canModifyCompany(companyId);
                presenter.canManagerRole(companyId);
                break;
            case CompanyStructureActivity.TYPE_TEAM:
                add_structure_setting_text.setText("编辑团队");
                add_station_to_team.setVisibility(View.VISIBLE);
                add_team.setVisibility(View.GONE);
                roles_manager.setVisibility(View.GONE);
                presenter.canAddToTeam(companyId);
                presenter.canModifyTeam(companyId);
                presenter.canLinkStations(companyId);
                break;
        }
    }

    @Override
    public void setData(List<CompanyStructure.AdapterBean> data) {

    }

    @Override
    public void loadData(long id) {
        // Loads company children for an explicitly given id, independent of the arguments.
        presenter.getChildrenOfCompany(id);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A loadType of 1 asks for the children of company loadId. Any other value asks for the
        // users of team loadId and passes the owner argument along.
        if (loadType == 1) {
            presenter.getChildrenOfCompany(loadId);
        } else {
            presenter.getUserOfTeam(loadId, owner);
        }
    }

    ArrayList<Integer> hasUserIds = new ArrayList<>();

    @Override
    public void setData(List<CompanyStructure.AdapterBean> list, int structureType, SparseArray<String> stringSparseArray) {
        // The adapter receives the list and the role dictionary. hasUserIds is rebuilt from the
        // user rows only: rows of a team and two users with ids 5 and 9 give [5, 9], which is
        // later passed as hasList.
        mAdapter.setData(list, stringSparseArray);
        hasUserIds.clear();
        for (CompanyStructure.AdapterBean bean : list) {
            if (bean.getType() == CompanyStructureActivity.TYPE_USER) {
                hasUserIds.add(bean.getId());
            }
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The throwable's localized message becomes the LCE error text.
        return e.getLocalizedMessage();
    }

    @Override
    public void setIntent(long company, List<Station> stationList) {
        ArrayList<Station> stations = new ArrayList<>();
        if (stationList != null && stationList.size() > 0) {
            stations.addAll(stationList);
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAddMember(boolean show) {
        // The show* methods receive the presenter's permission answers and switch a button between
        // VISIBLE and GONE.
        add_member.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddTeam(boolean show) {
        add_team.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEditCompany(boolean show) {
        add_structure_setting.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLinkStations(boolean show) {
        add_station_to_team.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showManagerRole(boolean show) {
        roles_manager.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.add_child_company)
    @Optional
    void addChildCompany() {
        Intent intent = new Intent(getContext(), AddCompanyActivity.class);
        intent.putExtra("SET_UP_FLAG", 1);
        intent.putExtra("pid", CompanyStructureActivity.currentBean.id);
        getActivity().startActivity(intent);
    }


    @OnClick(R.id.add_team)
    @Optional
    void addTeam() {
        Intent intent = new Intent(getContext(), AddTeamActivity.class);
        // loadId is passed as the company and the current node's id as currCompany.
        intent.putExtra("company", loadId);
        intent.putExtra("currCompany", CompanyStructureActivity.currentBean.id);
        intent.putExtra("SET_UP_FLAG", 2);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.roles_manager)
    @Optional
    void managerRole() {
        Intent intent = new Intent(getContext(), RoleActivity.class);
        intent.putExtra("LOAD_MODE", 1);
        startActivity(intent);
    }

    @OnClick(R.id.add_member)
    @Optional
    void setAddMember() {
        final StructureBean currentBean = CompanyStructureActivity.currentBean;
        // A company offers two choices and a team a third. The chosen index goes to the matching
        // helper.
        switch (currentBean.type) {
            case CompanyStructureActivity.TYPE_COMPANY:
                Rx.listDialog(getContext(), "添加员工", new String[]{"手动输入添加", "从手机通讯录添加"})
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                addMemToCompany(integer);
                            }
                        });
                break;
            case CompanyStructureActivity.TYPE_TEAM:
                Rx.listDialog(getContext(), "添加员工", new String[]{"手动输入添加", "从手机通讯录添加", "邀请同事加入本部门"})
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                addMemToTeam(integer);
                            }
                        });
                break;
        }
    }

    /**
     * Index 0 opens manual entry with request code 10022. Index 1 hands code 10023 to the
     * presenter instead of starting anything here; setAllUserOfCompany starts the picker with
     * whatever code it receives. Both results reach the activity because both flows start from
     * getActivity().
     */
    private void addMemToCompany(int which) {
        switch (which) {
            case 0:
                Intent intent = new Intent(getContext(), AddMemberByHandActivity.class);
                getActivity().startActivityForResult(intent, 10022);
                break;
            case 1:
                presenter.loadAllUserOfCompany(false, companyId, 10023);
                break;
        }
    }

    /**
     * Follows the company flow with codes 10019 and 10020. Index 2 opens the member manager with
     * hasUserIds and the company id under code 10021.
     */
    private void addMemToTeam(int which) {
        switch (which) {
            case 0:
                Intent intent = new Intent(getContext(), AddMemberByHandActivity.class);
                getActivity().startActivityForResult(intent, 10019);
                break;
            case 1:
                presenter.loadAllUserOfCompany(false, companyId, 10020);
                break;
            case 2:
                Intent intent1 = new Intent(getContext(), CompanyMemberManagerActivity.class);
                intent1.putIntegerArrayListExtra("hasList", hasUserIds);
                intent1.putExtra("company", companyId);
                getActivity().startActivityForResult(intent1, 10021);
                break;
        }
    }

    @OnClick(R.id.add_structure_setting)
    @Optional
    void setting() {
        final StructureBean currentBean = CompanyStructureActivity.currentBean;
        Intent intent;
        // A company is edited through AddCompanyActivity with SET_UP_FLAG 2. A team is edited
        // through AddTeamActivity with SET_UP_FLAG 1 plus the team's id and title. Each uses its
        // own RequestCodes constant.
        switch (currentBean.type) {
            case CompanyStructureActivity.TYPE_COMPANY:
                intent = new Intent(getContext(), AddCompanyActivity.class);
                intent.putExtra("SET_UP_FLAG", 2);
                intent.putExtra("currCompany", CompanyStructureActivity.currentBean.id);
                getActivity().startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_COMPANY);
                break;
            case CompanyStructureActivity.TYPE_TEAM:
                intent = new Intent(getContext(), AddTeamActivity.class);
                intent.putExtra("company", companyId);
                intent.putExtra("team_id", CompanyStructureActivity.currentBean.id);
                intent.putExtra("team_name", CompanyStructureActivity.currentBean.title);
                intent.putExtra("SET_UP_FLAG", 1);
                getActivity().startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_TEAM);
                break;
        }
    }

    @OnClick(R.id.add_station_to_team)
    @Optional
    void setAdd_station_to_team() {
        // Opens the station picker in the team-relating mode, scoped to the current node's id.
        StationPickActivity2.skipToPickStationByCompany(getActivity(), false, StationPickActivity2.PICK_RELATE_STATION_OF_TEAM, CompanyStructureActivity.currentBean.id);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, pairing with the
        // explicit attachView in onViewCreated.
        presenter.setViewToDetach(this);
        super.onDestroyView();
    }
}
