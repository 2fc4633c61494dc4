/*
 * Screen for creating a team, or for renaming or deleting an existing one. Its arguments choose
 * the mode. Flag 1 shows the passed name, reveals the delete button and asks the presenter to load
 * the team, whose reply arrives in showTeamInfo. Flag 2 adds a team under currCompany. The
 * presenter reports outcomes through showMessage, showSnackbar and setIntent, and setIntent
 * returns a result to the calling activity and closes it.
 */
package com.jalnolin.application.company.addTeam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.widget.TextInputView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import org.apache.log4j.Logger;

import rx.functions.Action1;

public class AddTeamFragment extends MvpFragment<AddTeamView, AddTeamPresenter>
        implements AddTeamView,OnBackPressedListener {
    private Logger mLogger = Logger.getLogger(getClass());
    @Nullable
    @BindView(R.id.team_name) TextInputView mName;
    @Nullable @BindView(R.id.delete_team) Button mDelete;
    /**
     * Mode read from the SET_UP_FLAG argument: 1 edits an existing team and 2 adds a new one. It
     * stays 0 when no arguments are given, and then neither the setup branch nor the add branch of
     * save applies.
     */
    int flag;
    int teamId;
    long currCompany;
    /**
     * Team loaded by the presenter in edit mode. It is null until showTeamInfo runs, and saving in
     * a non-add mode does nothing while it is null.
     */
    Team currTeam;
    long company;
    String teamName;
    /**
     * Codes that the presenter passes to setIntent to pick which result is sent back to the
     * caller.
     */
    public static final int MESSAGE_FALG_DELETE = 1002;
    public static final int MESSAGE_FALG_EDIT = 1003;
    long pid;
    public static AddTeamFragment newInstance() {
        AddTeamFragment fragment = new AddTeamFragment();
        return fragment;
    }

    @Override
    @NonNull
    public AddTeamPresenter createPresenter() {
        // Assumes the host is AddTeamActivity, whose component supplies the presenter; any other
        // host activity would fail this cast.
        AddTeamActivity addCompanyActivity = (AddTeamActivity) getActivity();
        return addCompanyActivity.component.providesAddTeamPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_team, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the argument handling below, because edit mode writes into
        // mName and mDelete.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Bundle getters return 0 or null for missing keys, so a bundle without SET_UP_FLAG leaves
        // the fragment in neither mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("SET_UP_FLAG");
            teamId = bundle.getInt("team_id");
            teamName = bundle.getString("team_name");
            company = bundle.getLong("company");
            currCompany = bundle.getLong("currCompany");
            pid = bundle.getLong("pid");
        }
        // The passed name is shown at once and is replaced when the presenter's lookup of teamId
        // calls showTeamInfo.
        if(flag==1){//编辑
            mName.setText(teamName);
            mDelete.setVisibility(View.VISIBLE);
            presenter.getTeamInfo(teamId);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.activity_add_company, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.add_company_save:
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = getActivity().getCurrentFocus();
                if (focus != null) {
                    im.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String name = mName.getText().toString();
                // An empty name shows a prompt asking for the team name and reports the menu item
                // as not handled.
                if (TextUtils.isEmpty(name)){
                    Snackbar.make(mName, "请输入团队名称", Snackbar.LENGTH_SHORT).show();
                    return false;
                }else {
                    // Add mode sends the name with currCompany as a string. Edit mode renames the
                    // loaded team in place and hands that same object to the presenter, so
                    // currTeam holds the new name whatever the presenter's outcome.
                    if (flag == 2) {
                        presenter.addTeam(name, String.valueOf(currCompany));
                    } else if (currTeam != null) {
                        currTeam.name = name;
                        presenter.editTeam(currTeam);
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mName, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackbar(@StringRes int resId) {
        Snackbar.make(mName, getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setIntent(int flag, String teamName) {
        Intent intent = new Intent();
        // MESSAGE_FALG_DELETE returns flag 1001 to the caller, and MESSAGE_FALG_EDIT returns 1003
        // with the new name in editName. Any other code sets no result and leaves the activity
        // open.
        switch (flag){
            case MESSAGE_FALG_DELETE:
                intent.putExtra("flag", 1001);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case MESSAGE_FALG_EDIT:
                intent.putExtra("flag", 1003);
                intent.putExtra("editName", teamName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void showTeamInfo(Team team) {
        currTeam = team;
        // The tag keeps the name as loaded, and onBackPressed compares it with the current text to
        // detect unsaved edits.
        mName.setTag(team.name);
        mName.setText(team.name);
    }

    @Optional
    @OnClick(R.id.delete_team)
    void deleteTeam(){
        // The team is deleted only when the user confirms the deletion dialog; declining does
        // nothing.
        Rx.confirmationDialog(getFragmentManager(), "确认删除？").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    presenter.delTeam(teamId);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // For example, a team loaded as "Sales" whose text still reads "Sales" closes at once. If
        // the text reads "Sales 2", or no team was loaded so the tag is null, a quit confirmation
        // is shown first.
        String oldName = (String) mName.getTag();
        String newName = mName.getText().toString();
        if (oldName!=null && oldName.equals(newName)){
            getActivity().finish();
        }else {
            Rx.confirmationDialog(getFragmentManager(), getString(R.string.confirmation_quit_edit)).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean){
                        getActivity().finish();
                    }
                }
            });
        }
        return false;
    }
}
