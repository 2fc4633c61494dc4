/*
 * Lets the user type a member's name by hand and returns it to the calling screen as a one-item
 * list of SysUser. The optional NAME extra fills in the text field at start. Tapping the save
 * view, which the ButterKnife binding connects, runs save. save checks the field and either shows
 * a Snackbar prompt or sets RESULT_OK with the list under the "member_list_bean" key and closes
 * the activity.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.SysUser;

import java.util.ArrayList;

public class UserByHandActivity extends BaseActivity {
    /**
     * Intent extra key read in onCreateImpl; a non-empty value is copied into the name field.
     */
    public static final String NAME="NAME";
    @Nullable
    @BindView(R.id.add_member_name)
    EditText mName;
    @Nullable
    @BindView(R.id.add_member_save)
    TextView mSave;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("添加成员");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_picker_by_hand);
        String name = getIntent().getStringExtra(NAME);
        // TextUtils.isEmpty treats null as empty, so a missing or empty extra leaves the field
        // blank.
        if (!TextUtils.isEmpty(name)){
         mName.setText(name);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, including items the switch does not match.
        return true;
    }


    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @OnClick(R.id.add_member_save)
    @Optional
    void save() {
        addMember();
    }

    private void addMember() {
        String name = mName.getText().toString();
        // Only an empty string is rejected; a name made only of spaces passes unchanged.
        if (TextUtils.isEmpty(name)){
            Snackbar.make(mName,"请输入姓名",Snackbar.LENGTH_SHORT).show();
        }else {
            SysUser member = new SysUser();
            member.name=name;
            // Every hand-entered member gets id 0; only the name comes from the user.
            member.id=0L;

            ArrayList<SysUser> mSelectList=new ArrayList<>();
            mSelectList.add(member);

            Intent intent = new Intent();
            // Uses the same "member_list_bean" key and list type as the multiple-choice fragment,
            // so the caller can read both results the same way.
            intent.putParcelableArrayListExtra("member_list_bean", mSelectList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
