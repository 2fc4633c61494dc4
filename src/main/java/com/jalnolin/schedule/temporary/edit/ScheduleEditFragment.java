/*
 * Shows the edit tab of the roster: a header with team, station and month, and a vertical pager
 * with one page per team member. Everything is driven by the edit mode object kept on the
 * activity. The presenter loads a mode, and setData stores it on the activity with the unsaved
 * changes carried over, after which the pager rebuilds its pages. The edit flag and the pending
 * changes also live on the activity, whose presenter does the save. onViewCreated must run before
 * any load, since it restores the team and sets the adapter that setData notifies.
 */
package com.jalnolin.schedule.temporary.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
import com.jalnolin.schedule.temporary.edit.content.EditContentFragment;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import rx.Observable;
import rx.functions.Func1;

/**
 * The edit tab of the duty roster: a month of the chosen team, one page per member. "编辑" lets a
 * tap on a day give it a duty mode; "保存" sends the changes; a new duty mode can be added.
 */
public class ScheduleEditFragment extends MvpLceFragment<View, ScheduleEditMode, ScheduleEditView, ScheduleEditPresenter>
        implements ScheduleEditView {

    ImageView home;
    TextView titleTeam;
    ImageView workdayUp;
    TextView workdayTvYear;
    TextView workdayTvMouth;
    ImageView workdayNext;
    LinearLayout workdayTag2;
    RelativeLayout workdayTag1;
    VerticalViewPager contentView;
    TextView tvSave;
    TextView tv_add_duty;
    TextView titleStation;

    /**
     * Set in onCreateView. The cast throws ClassCastException if any other activity hosts this
     * fragment.
     */
    private ScheduleReActivity context;
    private EditAdapter adapter;
    /**
     * Set by reFresh and cleared the next time the tab becomes visible, which triggers one reload.
     */
    private boolean isNotify;

    public static ScheduleEditFragment instance() {
        return new ScheduleEditFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = (ScheduleReActivity) getActivity();
        return inflater.inflate(R.layout.fragment_schedule_edit, container, false);
    }

    @Override
    public ScheduleEditPresenter createPresenter() {
        // The presenter comes from the activity's component, which must exist before this is
        // called.
        return ((ScheduleReActivity) getActivity()).getScheduleReComponent().scheduleEditComponent().presenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The saved team is restored first, so the header and the first load use it.
        presenter.getDefaultTeam(context);
        presenter.initHeadData();
        // The adapter must be set before loading, because setData calls
        // adapter.notifyDataSetChanged.
        adapter = new EditAdapter(getChildFragmentManager());
        contentView.setAdapter(adapter);
        // Each new view starts outside edit mode: this resets the activity's flag and hides the
        // add-duty button.
        changeEdit(false);
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the tab's chosen team across restarts.
        presenter.saveDefaultTeam(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pending refresh runs only once, when the tab becomes visible; hints that arrive while
        // the tab is hidden leave it pending.
        if (isVisibleToUser && isNotify) {
            isNotify = false;
            loadData(false);
        }
    }

    /** The roster was saved: reload when the tab is shown next. */
    public void reFresh() {
        isNotify = true;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(context, pullToRefresh);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public void setData(ScheduleEditMode data) {
        // Unsaved changes of the previous mode are copied into the new one before it replaces it,
        // so moving months or switching teams keeps them. Keys are user#ymd, so changes from
        // another month stay in the map.
        data.changeID.putAll(context.getEditMode().changeID);
        context.setEditMode(data);
        // Because getItemPosition returns POSITION_NONE, this recreates every page from the new
        // mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(String teamName) {
        titleTeam.setText(teamName);
    }

    @Override
    public void setHeadDate(int year, int month) {
        workdayTvYear.setText(String.format("%d年", year));
        // %02d pads the month, so 3 shows as "03月".
        workdayTvMouth.setText(String.format("%02d月", month));
    }

    @Override
    public void setStationTitle(String stationName) {
        titleStation.setText(stationName == null ? "" : stationName);
    }

    /** Editing shows "保存"; otherwise the button starts editing, for users who may change the roster. */
    public void changeEdit(boolean edit) {
        // The flag lives on the activity, where the save button reads it back through getIsEdit.
        context.setIsEdit(edit);
        tvSave.setText(edit ? "保存" : "编辑");
        tv_add_duty.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                context.onBackPressed();
                break;
            case R.id.title_team:
                presenter.showTeamList(context);
                break;
            case R.id.workday_up:
                presenter.lastMonth(context);
                break;
            case R.id.workday_next:
                presenter.nextMonth(context);
                break;
            case R.id.tv_save:
                // First tap enters edit mode only if the activity grants change access; otherwise
                // it shows a toast. Second tap leaves edit mode and asks the activity's presenter
                // to save only when changes are pending, so an empty change map sends nothing.
                if (!context.getIsEdit()) {
                    if (context.getChangeAccess()) {
                        changeEdit(true);
                    } else {
                        Toast.makeText(getContext(), "没有修改排班的权限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    changeEdit(false);
                    if (!context.getEditMode().changeID.isEmpty()) context.presenter.saveData();
                }
                break;
            case R.id.title_station:
                Toast.makeText(getContext(), titleStation.getText(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /** Adds a duty mode to the team: its name, then its hours. */
    public void showAddMode() {
        // Read once, so the team id and the list the new duty joins belong to the mode shown when
        // the dialogs opened.
        final ScheduleEditMode mode = context.getEditMode();
        final com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter modePresenter = context.providerComponent()
                .addEditScheduleModeComponent(new AddEditScheduleModeModule(mode.team)).presenter();
        // Name dialog, then hours dialog, then save, each started by flatMap once the step before
        // has emitted. A format error from save reaches onError and is shown as a toast with its
        // message.
        Rx.inputDialog(getChildFragmentManager(), "班次名称", "", "白班")
                .flatMap(new Func1<String, Observable<ScheduleDuty>>() {
                    @Override
                    public Observable<ScheduleDuty> call(final String name) {
                        return Rx.inputDialog(getChildFragmentManager(), "班次时间", "", "08:00-17:00")
                                .flatMap(new Func1<String, Observable<ScheduleDuty>>() {
                                    @Override
                                    public Observable<ScheduleDuty> call(String hours) {
                                        return modePresenter.save(null, name, hours);
                                    }
                                });
                    }
                })
                .subscribe(new SimpleSubscriber<ScheduleDuty>(getClass()) {
                    @Override
                    public void onNext(ScheduleDuty duty) {
                        // The stored duty is appended to this mode's duty list, so it can be
                        // chosen without reloading.
                        if (duty != null) mode.duties.add(duty);
                        context.onSaveDutySuccess(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * One page per member of the activity's current mode; each page is made from its position
     * alone.
     */
    class EditAdapter extends FragmentStatePagerAdapter {
        EditAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return EditContentFragment.instance(position);
        }

        @Override
        public int getCount() {
            // Read on each call, so the count follows whatever mode setData stored last.
            return context.getEditMode().users.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
            // instead of keeping the old fragments.
            return POSITION_NONE;
        }
    }
}
