/*
 * Lets the user pick troubles from a list filtered by station and date range, and hands the picked
 * ones back to the calling activity. The fragment copies the station and id-list extras from the
 * activity intent into a Container that it gets from the presenter. That same container holds the
 * date range, the trouble list the adapter shows and the checked list. The dropdown changes the
 * range or opens a station picker, the presenter loads data and setData refreshes the adapter.
 * Leaving through the done action or the back button puts the checked list into the result intent.
 */
package com.jalnolin.application.workorder.troubleselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.trouble.details.TroubleDetailsActivity;
import com.jalnolin.application.workorder.defectselect.DefectSelectFragment;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.functions.Action1;

public class TroubleSelectFragment
        extends MvpLceFragment<RecyclerView, Container, TroubleSelectView, TroubleSelectPresenter>
        implements TroubleSelectView, BaseActivity.BackPressedCallback {

    /**
     * Intent extra keys: the first three are read from the hosting activity's intent, and DATA
     * carries the checked list back in the result.
     */
    public static final String STATION = "station";
    public static final String STATION_NAME = "station_name";
    public static final String TROUBLE_ID_LIST = "trouble_id_list";
    public static final String DATA = "data";

    private static final Logger mLogger = Logger.getLogger(DefectSelectFragment.class);

    @Nullable
    @BindView(R.id.dropdown)
    DefectDropdownLayout dropdown;

    /**
     * Shared with the presenter and fetched in onViewCreated, so it is null before then and every
     * method that uses it must run after the view is created.
     */
    private Container mContainer;

    public static Fragment newInstane() {
        return new TroubleSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trouble_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        // Binding has to come first because initView uses dropdown; the container is fetched
        // before initView so the adapter and screen can be built from it.
        mContainer = presenter.getContainer();
        // A missing station extra gives -1, and a missing id list is replaced by an empty list so
        // later code needs no null check.
        mContainer.stationId = getActivity().getIntent().getLongExtra(STATION, -1);
        mContainer.stationName = getActivity().getIntent().getStringExtra(STATION_NAME);
        mContainer.troubleIdList = getActivity().getIntent().getIntegerArrayListExtra(TROUBLE_ID_LIST);
        if (mContainer.troubleIdList == null)
            mContainer.troubleIdList = new ArrayList<>();
        // initView builds the adapter that setData later notifies, so it must run before the first
        // load.
        initView();
        loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_defect_select, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // The done action returns the checked list without asking, even when it is not empty.
        if (item.getItemId() == R.id.action_done) {
            backHome(false);
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * Finishes the activity with RESULT_OK and the checked list under DATA. If the list is empty,
     * or dialog is false, it finishes at once. If items are checked and dialog is true, it asks
     * first: a yes clears the list and returns it empty, and a no leaves the screen open with the
     * selection kept.
     */
    public void backHome(boolean dialog) {
        if (mContainer.listChecked.isEmpty()) {
            final Intent intent = getActivity().getIntent();
            intent.putExtra(DATA, mContainer.listChecked);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            if (dialog) {

                Rx.confirmationDialog(getFragmentManager(), "是否放弃已选事项？")
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Clearing before putting the extra means a confirmed discard
                                    // returns an empty list, not the earlier selection.
                                    mContainer.listChecked.clear();
                                    final Intent intent = getActivity().getIntent();
                                    intent.putExtra(DATA, mContainer.listChecked);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                }

                            }

                        });
            } else {
                final Intent intent = getActivity().getIntent();
                intent.putExtra(DATA, mContainer.listChecked);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        }
    }

    private void initView() {
        // The default range runs from the first day of the current month at 00:00:00 up to now.
        // For example, on the 15th at 14:30 the start is the 1st at 00:00:00 and the end is the
        // 15th at 14:30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mContainer.start = calendar.getTimeInMillis();
        mContainer.end = Calendar.getInstance().getTimeInMillis();

        // The screen object seeds the dropdown with the initial station name and range, and it is
        // given the child fragment manager.
        DefectScreen defectScreen = new DefectScreen();
        defectScreen.stationName = mContainer.stationName;
        defectScreen.start = mContainer.start;
        defectScreen.end = mContainer.end;
        defectScreen.fragmentManager = getChildFragmentManager();
        dropdown.setShowMode(3);
        dropdown.setData(defectScreen);
        dropdown.setClickListenerCallBack(new DefectDropdownLayout.ClickListenerCallBack() {
            @Override
            public void callBack(DefectScreen screen) {
                // Stores the range chosen in the dropdown in the container and asks the presenter
                // to reload with it.
                mContainer.start = screen.start;
                mContainer.end = screen.end;
                presenter.freshData();
            }
        });
        dropdown.setOnStationPickerListener(new DefectDropdownLayout.OnStationPickerListener() {
            @Override
            public void onStationClick() {
               set_substation();
            }
        });
        contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(getContext()));
        // The adapter is kept in the container and reads mContainer.troubleList, so a notify is
        // enough to show changes to that list's contents.
        contentView.setAdapter(mContainer.mAdapter = new CommonAdapter<TroubleDisplay>(getContext(),
                R.layout.defect_list_item_detatils_check, mContainer.troubleList) {
            @Override
            public void convert(ViewHolder holder, final TroubleDisplay trouble) {
                // Status chooses the labels and styles of the two badges. Status 1 and 3 both show
                // the prospect label on the second badge, only 3 shows the relieve label on the
                // first, and any other value shows the not-relieve and not-prospect labels.
                if (trouble.status == 1) {
                    holder.setText(R.id.relieve, mContainer.notRelieveString);
                    holder.setText(R.id.affirm, mContainer.prospectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFC9C8C8"));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else if (trouble.status == 3) {
                    holder.setText(R.id.relieve, mContainer.relieveString);
                    holder.setText(R.id.affirm, mContainer.prospectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFC9C8C8"));
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFC9C8C8"));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray);
                } else {
                    holder.setText(R.id.relieve, mContainer.notRelieveString);
                    holder.setText(R.id.affirm, mContainer.notProspectString);
                    holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"));
                    holder.setTextColor(R.id.affirm, Color.parseColor("#FFF5A623"));
                    holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red);
                    holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow);
                }

                holder.setVisible(R.id.defect_level, false);
                holder.setText(R.id.text2_time, trouble.findDateDisplay);
                holder.setText(R.id.text3, trouble.contentText);
                holder.setText(R.id.text1, trouble.typeDisplay);
                // The check mark is recomputed on every bind from listChecked, which compares by
                // the item's equals, so recycled rows do not keep a stale check.
                if (!mContainer.listChecked.contains(trouble)) {     //通过 trouble 判断
                    holder.setChecked(R.id.event_detail, false);
                } else
                    holder.setChecked(R.id.event_detail, true);

                // throttleFirst lets through only the first click in each 500 ms window, so a
                // quick double tap opens the details screen once.
                RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent i = new Intent(TroubleSelectFragment.this.getContext(), TroubleDetailsActivity.class);
                        i.putExtra("trouble_id", trouble.id);
                        startActivity(i);
                    }
                });
                holder.setOnClickListener(R.id.event_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox has already toggled when onClick runs, so its new state
                        // decides between add and remove; the contains checks keep duplicates out
                        // of the list.
                        if (holder.getChecked(R.id.event_detail)) {
                            if (!mContainer.listChecked.contains(trouble))
                                mContainer.listChecked.add(trouble);
                        } else {
                            if (mContainer.listChecked.contains(trouble))
                                mContainer.listChecked.remove(trouble);
                        }
                    }
                });

            }
        }

        );
    }

    /* Opens the station picker */
    void set_substation() {
        // Asks for a station picked by company, with the all-stations option on; the choice comes
        // back in onActivityResult under the same request code.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("All_STATION_ENABLE", true);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_COMPANY);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the station picker request is handled; cancellations and
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            Station station = data.getParcelableExtra("SELECTED_STATION");
            if (station == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
            } else {
                // Updates both the id stored in the container and the name shown in the dropdown.
                mContainer.stationId = station.id;
                dropdown.setStationName(mContainer.stationName = station.name);
            }
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public TroubleSelectPresenter createPresenter() {
        // The presenter comes from the hosting activity's component, so the cast fails unless the
        // host is a TroubleSelectActivity.
        return ((TroubleSelectActivity) getActivity()).getComponent().presenter();
    }

    @Override
    public void setData(Container data) {
        // The argument is not used, because the adapter already reads the trouble list of the
        // shared container; notifying it shows what the container holds now.
        mContainer.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(pullToRefresh);
    }


    @Override
    public boolean onBackPressed() {
        // Back always goes through the confirming path of backHome and returns true whatever the
        // user chooses.
        backHome(true);
        return true;
    }

}
