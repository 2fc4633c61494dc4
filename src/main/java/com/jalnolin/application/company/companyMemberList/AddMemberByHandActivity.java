/*
 * Lets the user type in one member's name and mobile number, checks both, and returns them to the
 * calling activity as a result. Butter Knife wires the save button to save, which calls addMember.
 * addMember either shows a Snackbar for the first check that fails, or wraps the entry in an
 * InviteMemberArgs under the "members" extra and finishes with RESULT_OK. Dagger injection is
 * requested through setupActivityComponent.
 */
package com.jalnolin.application.company.companyMemberList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddMemberByHandActivity extends BaseActivity {
	@BindView(R.id.add_member_name)
	@Nullable
	EditText mName;
	@BindView(R.id.add_member_tel)
    @Nullable
	EditText mTel;
	@BindView(R.id.add_member_save)
    @Nullable
	Button mSave;
	/**
	 * List that args wraps; addMember appends the new entry here just before it sets the result
	 * and finishes.
	 */
	List<InviteMemberArgs.UsersBean> users = new ArrayList<>();
	InviteMemberArgs args = new InviteMemberArgs();
	@Override
	protected void onSetupActionBar() {
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setTitle("添加成员");
		}
	}

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_member_by_hand);
	}

	/**
	 * Maps the action bar's up arrow to the back action. Every item, handled or not, is reported
	 * as consumed by returning true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		}
		return true;
	}

	@Override
	protected void setupActivityComponent(MainApplicationComponent appComponent) {
		appComponent.inject(this);
	}

    @Optional
    @OnClick(R.id.add_member_save)
    void save() {
        addMember();
    }

	private void addMember() {
		String name = mName.getText().toString();
		String tel = mTel.getText().toString();
		InviteMemberArgs.UsersBean bean ;
		if (TextUtils.isEmpty(name)) {
			Snackbar.make(mName, "请输入姓名", Snackbar.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(tel)) {
			Snackbar.make(mName, "请输入手机号", Snackbar.LENGTH_SHORT).show();
		} else if (!Utils.isMobile(tel)) {
			Snackbar.make(mName, "请输入正确的手机号", Snackbar.LENGTH_SHORT).show();
		} else {
			bean = new InviteMemberArgs.UsersBean();
			bean.setAccount(tel);
			bean.setName(name);
			bean.setPhone(tel);
			users.add(bean);
			args.setUsers(users);
			Intent intent = new Intent();
			intent.putExtra("members", args);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
