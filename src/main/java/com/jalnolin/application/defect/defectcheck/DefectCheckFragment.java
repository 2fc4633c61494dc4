/*
 * Shows the check screen for one defect and edits the presenter's DefectBean in place.
 * onViewCreated binds the lists to the presenter's bean, fills the fields from the defect and asks
 * the presenter to load; showInfo refreshes once the data arrive. Dialogs and pickers write the
 * chosen option, team, person and dates straight into the defect, with dates kept in seconds, and
 * save copies the level and note before the presenter sends it. A successful save, delete or
 * work-order build finishes the activity with RESULT_OK and a boolean extra.
 */
package com.jalnolin.application.defect.defectcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectRecord;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.ProcessListView;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.docview.DocView;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.FullListView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Checks a registered defect: disposal option, executing team and person, planned dates and level,
 * then saves the check or goes on to a work order for the defect.
 */
public class DefectCheckFragment extends MvpFragment<DefectCheckView, DefectCheckPresenter>
        implements DefectCheckView {
    private static final Logger mLogger = Logger.getLogger(DefectCheckFragment.class);
    /**
     * Seconds in one day (86 400). The defect's dates are stored in seconds, so this turns an
     * option's plan days into an end date.
     */
    private static final long DAY = 24 * 60 * 60;

    Toolbar toolbar1;
    AppBarLayout tl;
    TextView stationName;
    ProcessListView lvDefecthistory;
    FullListView lv_info;
    TextView tvDetele;
    PhotoGridView image_grid;
    TextItemViewLeft tvDisposeIdea;
    EditText tvDisposeSupplementIdea;
    TextView tvPlanSolveStart;
    TextView tvPlanSolveEnd;
    TextItemViewLeft tvExecuteUser;
    RadioButton radioDegree1;
    RadioButton radioDegree2;
    RadioGroup defectDegree;
    TextItemViewLeft tvCheckUser;
    TextView tvSave;
    LinearLayout linearLayoutFoot;
    LinearLayout linearLayoutFoot1;
    TextView tvDelete1;
    TextView tvTo;
    TextView tv_create_work_order1;
    TextView tv_create_work_order;
    TextItemViewLeft tv_execute_team;
    DocView docView;
    TextView tvAuditTime;

    /**
     * The presenter's own defect object, not a copy, so every edit made here is what save() sends.
     */
    private DefectBean mDefect;

    @NonNull
    @Override
    public DefectCheckPresenter createPresenter() {
        // Depends on the host being DefectCheckActivity with its component already built;
        // getComponent() is null before the user session starts.
        return ((DefectCheckActivity) getActivity()).getComponent().presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defect_check, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken first because every step below reads or writes this defect.
        mDefect = presenter.getDefect();
        toolbar1.setTitle(R.string.defect_check);
        toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        stationName.setText(mDefect.station_name);
        // The adapter holds the bean's strinfo list itself; the presenter refills that same list,
        // so showInfo only has to notify.
        lv_info.setAdapter(new CommonAdapter<TempBean>(getActivity(), R.layout.defect_up_list_items, presenter.getBean().strinfo) {
            @Override
            protected void convert(com.jalnolin.common.widget.listView.ViewHolder viewHolder, TempBean item, int position) {
                viewHolder.setText(R.id.text, item.text);
                viewHolder.setText(R.id.tv_property_name, item.property);
            }
        });
        // Same sharing as the info list: the process view keeps the bean's records list, which
        // loadData fills.
        new ProcessListView.Builder<DefectRecord>(this).setData(presenter.getBean().records).build(lvDefecthistory);
        // The checker is the signed-in user until another is picked; the plan starts today.
        SysUser user = presenter.getUser();
        // A missing user shows an empty checker.
        tvCheckUser.setText(user == null ? "" : user.name);
        tvExecuteUser.setText(mDefect.proc_username);
        // Zero or negative means no plan yet; both start and end become the current time in
        // seconds, e.g. 90 061 500 ms gives 90 061.
        if (mDefect.proc_start_date <= 0) {
            mDefect.proc_start_date = mDefect.proc_end_date = Calendar.getInstance().getTimeInMillis() / 1000;
        }
        // Multiplying by 1000L turns the stored seconds back into the milliseconds that timeFormat
        // takes, in long arithmetic.
        tvPlanSolveStart.setText(TimeUtils.timeFormat(mDefect.proc_start_date * 1000L, "yyyy.MM.dd"));
        tvPlanSolveEnd.setText(TimeUtils.timeFormat(mDefect.proc_end_date * 1000L, "yyyy.MM.dd"));
        // The audit date is shown as today but is not written into the defect; pickDate for it is
        // called with null.
        tvAuditTime.setText(TimeUtils.timeFormat(Calendar.getInstance().getTimeInMillis(), "yyyy.MM.dd"));
        tvDisposeIdea.setText(mDefect.proc_option);
        tvDisposeSupplementIdea.setText(mDefect.more_option);
        tv_execute_team.setText(mDefect.proc_teamname);
        // Levels 0 and 1 select the first two radios; any other value, negatives included, selects
        // the third.
        defectDegree.check(mDefect.level == 0 ? R.id.radio_degree_1 : mDefect.level == 1 ? R.id.radio_degree_2 : R.id.radio_degree_3);
        // Stays hidden until showInfo knows the permission and the defect's work-order state.
        tv_create_work_order.setVisibility(View.GONE);
        tv_execute_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean.teams is empty until loadData's result arrives, so an early tap lists no
                // teams.
                Rx.listDialog(getContext(), getString(R.string.defect_execute_team), presenter.getBean().teams)
                        .subscribe(new SimpleSubscriber<DialogItem>(mLogger) {
                            @Override
                            public void onNext(DialogItem team) {
                                mDefect.proc_team = team.id;
                                mDefect.proc_teamname = team.name;
                                tv_execute_team.setText(team.name);
                            }
                        });
            }
        });
        tvExecuteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10036 marks the executing person and 10035 the checker;
                // onActivityResult tells them apart.
                pickUser(10036);
            }
        });
        tvDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only when the confirmation emits true.
                Rx.confirmationDialog(getFragmentManager(), getString(R.string.defect_delete_confirm))
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean sure) {
                                if (sure) {
                                    presenter.delete();
                                }
                            }
                        });
            }
        });
        // Loading starts last, so the adapters and views exist before showInfo can be called.
        presenter.loadData();
    }

    @Override
    public void showInfo() {
        ((android.widget.BaseAdapter) lv_info.getAdapter()).notifyDataSetChanged();
        lvDefecthistory.notifyDataSetChanged();
        // The work-order button appears only when the user may create work orders and the defect
        // has none yet (work_order 0 or below).
        tv_create_work_order.setVisibility(presenter.getBean().canCreateWorkOrder && mDefect.work_order <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the user picker in single-pick mode; the chosen user comes back in onActivityResult
     * under requestCode.
     */
    private void pickUser(int requestCode) {
        Intent intent = new Intent(getContext(), UserPickerActivity.class);
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER);
        startActivityForResult(intent, requestCode);
    }

    void clickCheckUser(View view) {
        pickUser(10035);
    }

    void clickAuditView(View view) {
        pickDate(tvAuditTime, null);
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dispose_idea:
                Rx.listDialog(getContext(), getString(R.string.defect_dispose_idea), presenter.getBean().procOptions)
                        .subscribe(new SimpleSubscriber<DefectCommBean>(mLogger) {
                            @Override
                            public void onNext(DefectCommBean option) {
                                mDefect.proc_option = option.name;
                                tvDisposeIdea.setText(option.name);
                                // An option with a plan fixes the end: that many days after the start.
                                if (option.plan > 0) {
                                    // With start 86 400 and plan 3 the end is 86 400 + 3 × 86 400
                                    // = 345 600. A plan of 0 keeps the previous end, and changing
                                    // the start later does not move the end.
                                    mDefect.proc_end_date = mDefect.proc_start_date + option.plan * DAY;
                                    tvPlanSolveEnd.setText(TimeUtils.timeFormat(mDefect.proc_end_date * 1000L, "yyyy.MM.dd"));
                                }
                            }
                        });
                break;
            case R.id.tv_plan_solve_start:
                pickDate(tvPlanSolveStart, true);
                break;
            case R.id.tv_plan_solve_end:
                pickDate(tvPlanSolveEnd, false);
                break;
            case R.id.tv_save:
            case R.id.tv_save1:
                // A disposal option is required; a null or empty one stops the save, and the toast
                // reuses the option label as the prompt.
                if (mDefect.proc_option == null || mDefect.proc_option.isEmpty()) {
                    Toast.makeText(getContext(), R.string.defect_dispose_idea, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The note and level are read from the widgets only now; the option, team, person
                // and dates were already written into the defect.
                mDefect.more_option = tvDisposeSupplementIdea.getText().toString();
                int checked = defectDegree.getCheckedRadioButtonId();
                // None checked (-1) falls through to level 2, the same as the third radio.
                mDefect.level = checked == R.id.radio_degree_1 ? 0 : checked == R.id.radio_degree_2 ? 1 : 2;
                presenter.save();
                break;
            case R.id.tv_create_work_order:
            case R.id.tv_create_work_order1:
                Intent intent = new Intent(getActivity(), WorkOrderBuilderActivity.class);
                // Passes the defect as currently edited, saved or not; a successful build result
                // closes this screen too.
                intent.putExtra("order_data", mDefect);
                intent.putExtra(WorkOrderBuilderFragment.CREATE_MODE, WorkOrderBuilderFragment.MODE_DEFECT_WITH_DATA);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_BUILDER);
                break;
        }
    }

    /**
     * start: the plan's start (true) or end (false), kept in seconds; null only shows the date.
     */
    private void pickDate(final TextView target, final Boolean start) {
        SublimeOptions options = new SublimeOptions()
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        SublimePickerFragment.show(getFragmentManager(), options, new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // The selection's start in milliseconds; dividing by 1000 truncates to whole
                // seconds, and the hour and minute arguments are not used.
                long time = selectedDate.getStartDate().getTimeInMillis();
                target.setText(TimeUtils.timeFormat(time, "yyyy.MM.dd"));
                if (Boolean.TRUE.equals(start)) {
                    mDefect.proc_start_date = time / 1000;
                } else if (Boolean.FALSE.equals(start)) {
                    mDefect.proc_end_date = time / 1000;
                }
            }
        });
    }

    @Override
    public void saved(boolean success) {
        // Success closes the screen; failure keeps it open with the edits still in the defect, so
        // the user can retry.
        if (success) {
            back("change");
        } else {
            Toast.makeText(getContext(), R.string.submit_false, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deleted(boolean success) {
        if (success) {
            back("change");
        } else {
            Toast.makeText(getContext(), R.string.submit_false, Toast.LENGTH_SHORT).show();
        }
    }

    private void back(String extra) {
        // Reuses the activity's launch intent, so the caller gets the original extras back plus
        // the flag.
        Intent intent = getActivity().getIntent();
        intent.putExtra(extra, true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCodes.REQUEST_CODE_WORKORDER_BUILDER) {
            // A built work order closes this screen with its own flag in place of "change".
            back("workorder_builder");
            return;
        }
        // Any other request code is treated as a user pick; only the first returned user is used,
        // and a missing or empty list changes nothing.
        List<SysUser> users = data == null ? null : data.<SysUser>getParcelableArrayListExtra("member_list_bean");
        if (users == null || users.isEmpty()) {
            return;
        }
        // Only the executing person is stored in the defect; a picked checker is only shown.
        if (requestCode == 10036) {
            mDefect.proc_user = users.get(0).id;
            mDefect.proc_username = users.get(0).name;
        }
        (requestCode == 10035 ? tvCheckUser : tvExecuteUser).setText(users.get(0).name);
    }
}
