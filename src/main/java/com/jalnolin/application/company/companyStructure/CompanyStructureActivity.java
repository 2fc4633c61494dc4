/*
 * Shows a company's structure as a breadcrumb row of TextViews in structureLayout, with a
 * CompanyStructureFragment in content_frame listing the selected level. Each crumb is tagged with
 * a StructureBean (id, type, index). Clicking a crumb reloads the fragment for that level and
 * removes every crumb after it, and currentBean tracks the level on screen. Navigation can also be
 * driven through the static mHandler with back, add and refresh messages. Results from
 * member-picking and edit screens return through onActivityResult, which passes them to the
 * injected presenter.
 */
package com.jalnolin.application.company.companyStructure;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codinguser.android.contactpicker.ContactBean;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.common.constant.Customization;
import com.jalnolin.common.model.StructureBean;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.service.impl.sysman.AddUserToTeamArgs;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyStructureActivity extends BaseUserActivity {
    /**
     * Level types, stored in StructureBean.type and passed to the fragment as load_type.
     */
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_TEAM = 2;
    public static final int TYPE_USER = 3;

    /**
     * Message codes handled by StructureHandler; the edit-screen results also use back and refresh
     * as their "flag" values.
     */
    public static final int MESSAGE_FALG_BACK = 1001;
    public static final int MESSAGE_FALG_ADD = 1002;
    public static final int MESSAGE_FALG_REFRESH = 1003;

    /**
     * Static, so it can be reached without a reference to the activity. It is set in onCreateImpl
     * and cleared in onDestroy, but only while it still belongs to this activity.
     */
    public static StructureHandler mHandler;
    /**
     * Level currently shown. Its id is the team id for member results 10019 to 10021, and it is
     * the level that refresh reloads.
     */
    public static StructureBean currentBean;

    @Inject
    CompanyStructurePresenter mPresenter;



    @BindView(R.id.structure_layout)
    @Nullable
    LinearLayout structureLayout;
    CompanyStructureFragment fragment;
    CompanyStructureComponent component;

    //公司名称
    String mCompanyName;
    //公司id
    long mCompanyid;

    /**
     * Optional starting level below the company; initStructureTitle opens it as a second crumb
     * only when both the child id and the child type are non-zero.
     */
    private String mChildName = null;
    private long mChildId;
    private int mChildType;

    //是否为管理员
    boolean manager;

    /**
     * Passed unchanged to every fragment that replaceFragment creates.
     */
    long owner = 0;

    UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    ActionBar actionBar;

    @Override
    protected void onSetupActionBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        assert actionBar != null;
        actionBar.setTitle(mCompanyName);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session nothing is set up, so structureLayout, mPresenter and
        // mHandler stay null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_company_struture);
            Intent intent = getIntent();
            mCompanyName = intent.getStringExtra("company_name");
            mCompanyid = intent.getLongExtra("company_id", 0);
            mChildName = intent.getStringExtra("child_name");
            mChildId = intent.getIntExtra("child_id", 0);
            mChildType = intent.getIntExtra("child_type", 0);
            owner = intent.getLongExtra("owner", 0);
            manager = getIntent().getBooleanExtra("manager", false);

            fragment = (CompanyStructureFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // The component is built for mCompanyid, so the company id has to be read from the
            // intent first; inject then fills mPresenter.
            component = mUserComponent.companyStructureComponent(new CompanyStructureModule(mCompanyid));

            component.inject(this);
            mHandler = new StructureHandler(this);
            initStructureTitle();
        }
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static handler since this one was created. Only
        // this activity's own handler is cleared, and its pending messages are removed first so
        // none runs after destruction.
        if (mHandler != null && mHandler.reference.get() == this) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the root crumb at index 0 for the company and loads its fragment. Clicking the root
     * reloads the company level and removes every later crumb; with three crumbs that is
     * removeViews(1, 2). A child level passed in the intent is then appended through
     * setStructureTitle.
     */
    private void initStructureTitle() {
        TextView textView = new TextView(this);
        textView.setTypeface(Customization.defaultTypeface(this));
        textView.setText(mCompanyName);
        final StructureBean structureBean = new StructureBean();
        structureBean.id = mCompanyid;
        structureBean.index = 0;
        structureBean.title = mCompanyName;
        structureBean.type = TYPE_COMPANY;
        textView.setTag(structureBean);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(mCompanyid, TYPE_COMPANY, owner);
                currentBean = (StructureBean) v.getTag();
                structureLayout.removeViews(1, structureLayout.getChildCount() - 1);
            }
        });
        replaceFragment(structureBean.id, structureBean.type, owner);
        structureLayout.addView(textView);
        currentBean = structureBean;
        if (mCompanyName != null && mChildId != 0 && mChildType != 0) {
            StructureBean bean = new StructureBean();
            bean.id = mChildId;
            bean.title = mChildName;
            bean.type = mChildType;
            setStructureTitle(bean);
        }
    }

    /**
     * Always creates a new fragment instead of updating the shown one. This is how crumb clicks,
     * back and refresh all reload content. The bundle carries the level to load, the manager flag,
     * the company id and owner.
     */
    private void replaceFragment(long id, int type, long owner) {
        fragment = CompanyStructureFragment.newInstance();
        Bundle b = new Bundle();
        b.putLong("load_id", id);
        b.putInt("load_type", type);
        b.putBoolean("manager", manager);
        b.putLong("companyId", mCompanyid);
        b.putLong("owner", owner);
        fragment.setArguments(b);
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
    }

    /**
     * Appends an arrow-marked crumb for a deeper level and loads it. Its index is the child count
     * before it is added, so it matches its position in the row. Clicking it keeps crumbs 0 to
     * index and drops the rest; index 1 of 4 crumbs gives removeViews(2, 2). The caller's bean is
     * tagged as it is, so its index field is overwritten.
     */
    private void setStructureTitle(StructureBean structureBean) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_worksort_arrow_right);
        // Compound drawables are drawn only once their bounds are set; here the bounds are the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView textView = new TextView(this);
        textView.setTypeface(Customization.defaultTypeface(this));
        textView.setText(structureBean.title);
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        final StructureBean bean = structureBean;
        bean.index = structureLayout.getChildCount();
        textView.setTag(bean);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(((StructureBean) v.getTag()).id, ((StructureBean) v.getTag()).type, owner);
                currentBean = ((StructureBean) v.getTag());
                structureLayout.removeViews((((StructureBean) v.getTag()).index + 1), structureLayout.getChildCount() - (((StructureBean) v.getTag()).index + 1));
            }
        });
        replaceFragment(bean.id, bean.type, owner);
        structureLayout.addView(textView);
        currentBean = bean;
    }

    /**
     * Removes the last crumb and reloads the level of the new last one. If the root crumb is the
     * one removed, getChildAt(-1) returns null, getTag throws, and the catch finishes the
     * activity, so going back from the company level leaves the screen.
     */
    private void goBack() {
        try {
            structureLayout.removeViewAt(structureLayout.getChildCount() - 1);
            StructureBean structureBean = (StructureBean) structureLayout.getChildAt(structureLayout.getChildCount() - 1).getTag();
            replaceFragment(structureBean.id, structureBean.type, owner);
            currentBean = ((StructureBean)structureLayout.getChildAt(structureLayout.getChildCount() - 1).getTag());
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Reloads the current level with a fresh fragment; currentBean must already be set, which
     * initStructureTitle does.
     */
    private void refresh() {
        replaceFragment(currentBean.id, currentBean.type, owner);
    }

    // 邀请公司成员
    List<InviteMemberArgs.UsersBean> users = new ArrayList<>();
    /**
     * Both lists are reused: they are cleared before each contacts or team result is converted, so
     * every presenter call receives only the current batch.
     */
    List<AddUserToTeamArgs.Body> teamUsers = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10019 to 10021 act on the level in currentBean, with its id narrowed to int, while
        // 10022 and 10023 pass 0 in that place. Each case does something only on RESULT_OK.
        switch (requestCode) {
            case 10019://邀请班组成员
                if (resultCode == RESULT_OK) {
                    // Same "members" extra that AddMemberByHandActivity returns.
                    InviteMemberArgs args = (InviteMemberArgs) data.getSerializableExtra("members");
                    mPresenter.addUserToCompany(mCompanyid, (int) currentBean.id, args.getUsers());
                }
                break;
            case 10020://邀请班组成员
                if (resultCode == RESULT_OK) {
                    users.clear();
                    // Each picked contact becomes one UsersBean, with its number passed through
                    // Utils.parsePhoneNumber and used as both phone and account.
                    ContactBean contactBean = (ContactBean) data.getSerializableExtra("contact_list");
                    List<ContactBean.Contacts> list = contactBean.list;
                    for (int i = 0; i < list.size(); i++) {
                        ContactBean.Contacts contacts = list.get(i);
                        InviteMemberArgs.UsersBean bean = new InviteMemberArgs.UsersBean();
                        bean.setName(contacts.name);
                        bean.setPhone(Utils.parsePhoneNumber(contacts.number));
                        bean.setAccount(Utils.parsePhoneNumber(contacts.number));
                        users.add(bean);
                    }
                    mPresenter.addUserToCompany(mCompanyid, (int) currentBean.id, users);
                }
                break;
            case 10021://添加班组成员
                if (resultCode == RESULT_OK) {
                    teamUsers.clear();
                    // Each selected SysUser becomes one body pairing the current level's id with
                    // the user's id, and the whole batch is sent in a single addUserToTeam call.
                    ArrayList<SysUser> mSelectList = data.getParcelableArrayListExtra("member_list_bean");
                    for (int i = 0; i < mSelectList.size(); i++) {
                        SysUser companyMember = mSelectList.get(i);
                        AddUserToTeamArgs.Body teamBean = new AddUserToTeamArgs.Body();
                        teamBean.setTeam((int) currentBean.id);
                        teamBean.setUser(companyMember.id);
                        teamUsers.add(teamBean);
                    }
                    mPresenter.addUserToTeam(teamUsers);
                }
                break;
            case 10022://添加公司成员
                if (resultCode == RESULT_OK) {
                    InviteMemberArgs args = (InviteMemberArgs) data.getSerializableExtra("members");
                    mPresenter.addUserToCompany(mCompanyid, 0, args.getUsers());
                }
                break;
            case 10023://添加公司成员
                if (resultCode == RESULT_OK) {
                    users.clear();
                    ContactBean contactBean = (ContactBean) data.getSerializableExtra("contact_list");
                    List<ContactBean.Contacts> list = contactBean.list;
                    for (int i = 0; i < list.size(); i++) {
                        ContactBean.Contacts contacts = list.get(i);
                        InviteMemberArgs.UsersBean bean = new InviteMemberArgs.UsersBean();
                        bean.setName(contacts.name);
                        bean.setPhone(Utils.parsePhoneNumber(contacts.number));
                        bean.setAccount(Utils.parsePhoneNumber(contacts.number));
                        users.add(bean);
                    }
                    mPresenter.addUserToCompany(mCompanyid, 0, users);
                }
                break;
            case RequestCodes.REQUEST_CODE_EDIT_TEAM://编辑班组
                if (resultCode == RESULT_OK) {
                    // A missing flag counts as refresh. Back drops the last crumb; refresh renames
                    // the last crumb to editName and reloads it.
                    int flag = data.getIntExtra("flag", MESSAGE_FALG_REFRESH);
                    String teamName = data.getStringExtra("editName");
                    switch (flag) {
                        case MESSAGE_FALG_BACK:
                            goBack();
                            break;
                        case MESSAGE_FALG_REFRESH:
                            TextView textView = (TextView) structureLayout.getChildAt(structureLayout.getChildCount() - 1);
                            textView.setText(teamName);
                            refresh();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case RequestCodes.REQUEST_CODE_EDIT_COMPANY://编辑公司
                if (resultCode == RESULT_OK) {
                    int flag = data.getIntExtra("flag", MESSAGE_FALG_REFRESH);
                    String companyName = data.getStringExtra("editName");
                    // Any flag other than refresh closes the screen. Refresh renames the last
                    // crumb and the action bar title, then reloads the level.
                    if (flag == MESSAGE_FALG_REFRESH) {
                        TextView textView = (TextView) structureLayout.getChildAt(structureLayout.getChildCount() - 1);
                        textView.setText(companyName);
                        actionBar.setTitle(companyName);
                        refresh();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 树形菜单Handler
     */
    class StructureHandler extends Handler {
        /**
         * onDestroy compares this with the activity to decide whether the static handler is still
         * its own.
         */
        public WeakReference<Context> reference;

        StructureHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Back and refresh reuse goBack and refresh. Add expects a StructureBean in msg.obj
            // and appends it as a new crumb.
            switch (msg.what) {
                case MESSAGE_FALG_BACK:
                    goBack();
                    break;
                case MESSAGE_FALG_ADD:
                    StructureBean structureBean = (StructureBean) msg.obj;
                    setStructureTitle(structureBean);
                    break;
                case MESSAGE_FALG_REFRESH:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }
}
