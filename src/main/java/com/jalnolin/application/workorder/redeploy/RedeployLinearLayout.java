/*
 * Shows and edits the executing team and executing users of one WorkOrder as a Mosby MVP view
 * backed by RedeployPresenter. initData fills the two text items and stores their starting text as
 * view tags, and isChanged compares against those tags to decide whether leaving needs
 * confirmation. Picking a team replaces the work order's team and clears its users. Users are
 * picked through UserPickerActivity, whose result the activity feeds back through setProUser. Save
 * sends the work order through the presenter; on success it finishes the activity with RESULT_OK
 * and SEND_SUCCESS on the intent.
 */
package com.jalnolin.application.workorder.redeploy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class RedeployLinearLayout extends MvpLinearLayout<RedeployView, RedeployPresenter> implements RedeployView {
    @BindView(R.id.tv_execute_team)
    @Nullable
    TextItemViewLeft tvExecuteTeam;
    @BindView(R.id.tv_execute_user)
    @Nullable
    TextItemViewLeft tvExecuteUser;
    @BindView(R.id.tv_cancle)
    @Nullable
    TextView tvCancle;
    @BindView(R.id.tv_save)
    @Nullable
    TextView tvSave;
    @BindView(R.id.linear_layout_foot)
    @Nullable
    LinearLayout linearLayoutFoot;
    @BindView(R.id.ll_dispose)
    @Nullable
    LinearLayout llDispose;
    private WorkOrder mWorkOrder;
    /**
     * Host activity, set only in createPresenter; toasts, dialogs, results and finishing all go
     * through it.
     */
    private RedeployActivity context;
    /**
     * Boolean extra put on the result intent after a successful save.
     */
    public static final String SEND_SUCCESS = "send_success";

    public RedeployLinearLayout(Context context) {
        this(context, null, 0);
    }

    public RedeployLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RedeployLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.linearlayout_workorder_redeploy, this);//绑定布局
        ButterKnife.bind(this);//绑定视图
    }

    /**
     * workOrder must be non-null; each tag keeps the value as loaded, so later edits can be
     * detected.
     */
    public void initData(WorkOrder workOrder) {
        this.mWorkOrder = workOrder;
        tvExecuteTeam.setText(workOrder.proc_teamname);
        tvExecuteTeam.setTag(workOrder.proc_teamname);

        tvExecuteUser.setText(workOrder.proc_username);
        tvExecuteUser.setTag(workOrder.proc_username);
        // If no presenter is attached yet, setPresenter performs this load later using the stored
        // work order.
        if (presenter != null) {
            presenter.loadData(workOrder);
        }
    }

    @Override
    public void setPresenter(RedeployPresenter presenter) {
        super.setPresenter(presenter);
        // Together with initData this means that, with one call of each, loadData runs once both
        // the presenter and the work order are present, whichever order they arrive in.
        if (presenter != null && mWorkOrder != null) {
            presenter.loadData(mWorkOrder);
        }
    }

    @Override
    public RedeployPresenter createPresenter() {
        // The cast means this layout can only be hosted by RedeployActivity, and that activity's
        // component must already exist.
        context = (RedeployActivity) getContext();
        return context.getComponent().presenter();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save, R.id.tv_execute_team, R.id.tv_execute_user})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Disabling Save first blocks repeated sends while the request runs; this handler
                // re-enables it only when the result is false.
                tvSave.setEnabled(false);
                // The result is observed on the main thread because the toast, the button and the
                // activity calls below touch the UI.
                presenter.sendWorkOrder(mWorkOrder).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                            Intent intent = context.getIntent();
                            intent.putExtra(SEND_SUCCESS, true);
                            context.setResult(Activity.RESULT_OK, intent);
                            context.finish();
                        } else {
                            tvSave.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.tv_execute_team:
                List<DialogItem> teamDialog = presenter.getTeamDialog();
                // A null team list shows a toast and opens no dialog.
                if (teamDialog == null) {
                    Toast.makeText(context, R.string.team, Toast.LENGTH_SHORT).show();
                    return;
                }
                Rx.listDialog(context, context.getString(R.string.team_list), teamDialog).subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        if (dialogItem != null) {
                            // Reselecting the current team changes nothing. Example: if proc_team
                            // is 5 and team 8 is picked, proc_team becomes 8, the users are
                            // emptied, and Save stays disabled until setProUser supplies new
                            // users.
                            if (mWorkOrder.proc_team.intValue() != dialogItem.id) {
                                mWorkOrder.proc_team = Integer.parseInt(String.valueOf(dialogItem.id));
                                mWorkOrder.proc_teamname = dialogItem.name;
                                tvExecuteTeam.setText(dialogItem.name);
                                mWorkOrder.proc_user = "";
                                mWorkOrder.proc_username = "";
                                tvExecuteUser.setText("");
                                tvSave.setEnabled(false);
                            }

                        }
                    }
                });
                break;
            case R.id.tv_execute_user:
                // User picking requires a chosen team, meaning proc_team above zero and a
                // non-empty team name; otherwise only a toast is shown.
                if (mWorkOrder.proc_team > 0 && !TextUtils.isEmpty(mWorkOrder.proc_teamname)) {
                    Intent intent = new Intent(getContext(), UserPickerActivity.class);
                    intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER);
                    // HAS_LIST carries the presenter's list of the users currently on the work
                    // order.
                    intent.putExtra("HAS_LIST", presenter.getProcUsers(mWorkOrder));
                    intent.putExtra("team", mWorkOrder.proc_team);
                    // The result goes to RedeployActivity.onActivityResult under this request
                    // code, which then calls setProUser.
                    context.startActivityForResult(intent, 10086);
                } else {
                    Toast.makeText(getContext(), "请先选择执行团队", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when either item's text differs from the tag stored by initData. The tags are never
     * updated here, so a change that is later undone counts as unchanged.
     */
    public boolean isChanged() {
        return !tvExecuteTeam.getTag().toString().equals(tvExecuteTeam.getText()) || !tvExecuteUser.getTag().toString()
                .equals(tvExecuteUser.getText());
    }

    @Override
    public void showEmptyTeam() {
        Toast.makeText(getContext(), R.string.empty_team, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes the activity finishes only if the user confirms the dialog; without
        // changes it finishes at once.
        if (isChanged()) {
            Rx.confirmationDialog(context.getSupportFragmentManager(), this.context.getString(R.string.confirmation_it_edit)).subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                @Override
                public void onNext(Boolean back) {
                    if (back) {
                        context.finish();
                    }
                }
            });
            return;
        }
        context.finish();
    }


    /**
     * Empty ids or names are ignored. Otherwise the work order and the user item are updated, and
     * Save is re-enabled after a team change disabled it.
     */
    public void setProUser(String users, String usernames) {
        if (!users.isEmpty() && !usernames.isEmpty()) {
            mWorkOrder.proc_user = users;
            mWorkOrder.proc_username = usernames ;
            tvExecuteUser.setText(usernames);
            tvSave.setEnabled(true);
        }
    }
}
