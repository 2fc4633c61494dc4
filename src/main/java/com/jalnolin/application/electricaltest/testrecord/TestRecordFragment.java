/*
 * Lists one station's electrical test records in a Mosby load-content-error fragment, with a
 * RecyclerView as its content view. The fragment keeps the presenter's Container as mContainer and
 * writes the current station into it. That station comes from the activity's intent or from the
 * station picker, and the menu and the adapter both read from that Container. Each load ends in
 * setData, which builds a fresh RecordAdapter. Picking a station, or coming back from the editor
 * with changes, reloads through the presenter.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.electricaltest.ElectricalTestManagerActivity;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

public class TestRecordFragment extends MvpLceFragment<RecyclerView, Container, TestRecordView, TestRecordPresenter>
        implements TestRecordView {
    /**
     * Intent extra key. When the host activity supplies a station under it, that station is fixed
     * and cannot be picked again.
     */
    public static final String STATION = "station";
    /**
     * setData and onActivityResult write to this field without a null check, so they rely on the
     * layout containing tv_station.
     */
    @Nullable
    @BindView(R.id.tv_station)
    TextView tv_station;
    private RecordAdapter recordAdapter;
    /**
     * The menu reads canAddRecord from this object, and the adapter and editor intents read its
     * station.
     */
    private Container mContainer;


    public static Fragment newInstance() {
        return new TestRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_elec_test_record, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // The intent's station is written into the presenter's container before the first load
        // below.
        mContainer = presenter.getContainer();
        mContainer.station = getActivity().getIntent().getParcelableExtra(STATION);
        // With a fixed station the picker drawables are removed and the view is disabled, so
        // tapping it no longer reaches pickStation.
        if (mContainer.station != null) {
            tv_station.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_station.setEnabled(false);
        }

        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentView.setHasFixedSize(false);
        contentView.setLayoutManager(linearManager);
        // Adds a divider between rows, colored #D8D8D8 with size 1.
        contentView.addItemDecoration(new SimpleLinearLayoutItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, Color.parseColor("#D8D8D8"),
                1));
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list is refreshed on return to it.
        loadData(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_test_remind_add, menu);
        MenuItem item = menu.findItem(R.id.action_add);
        // The add item stays hidden unless the container allows adding. setData calls
        // invalidateOptionsMenu so this check runs again after each load.
        item.setVisible(mContainer.canAddRecord);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            Intent intent = new Intent(getActivity(), EditElecTestActivity.class);
            intent.putExtra("view_mode", EditElecTestActivity.ViewMode.SUBMIT.getValue());
            if (mContainer.station != null) {
                intent.putExtra("station", mContainer.station);
            }
            // Uses the same request code as row taps, so onActivityResult handles a new record and
            // an edited one the same way.
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_EDIT_ELECTEST_REPROT);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Mosby shows this text in its error view. For an empty list it is the no-data string that
        // setData passes in.
        return e.getLocalizedMessage();
    }

    @Override
    public TestRecordPresenter createPresenter() {
        FragmentActivity activity = getActivity();
        // The presenter comes from the host activity's component. The manager activity builds a
        // subcomponent with a new TestRecordModule, while ElecTestRecordActivity's component
        // supplies it directly. Any other host yields null.
        return activity instanceof ElectricalTestManagerActivity
                ? ((ElectricalTestManagerActivity) getActivity())
                .getComponent()
                .testRecordComponent(new TestRecordModule())
                .presener()
                : activity instanceof ElecTestRecordActivity
                ? ((ElecTestRecordActivity) getActivity())
                .getComponent()
                .presener()
                : null;
    }

    @Optional
    @OnClick(R.id.tv_station)
    void pickStation(View view) {
        StationPickActivity2.skipToPickStationByCompany(this, false, StationPickActivity2.PICK_BY_COMPANY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves the station and list as they
        // were.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
                Station station = data.getParcelableExtra("SELECTED_STATION");
                // A result with no station is rejected with a toast, and the current station and
                // list are kept.
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                mContainer.station = station;
                tv_station.setText(station.name);
                // loadDataByPick takes no arguments, so the station just stored in the container
                // is the only new input for this reload.
                presenter.loadDataByPick();
            } else if (requestCode == RequestCodes.REQUEST_CODE_EDIT_ELECTEST_REPROT) {
                // has_changed defaults to false, so an editor result without that extra causes no
                // reload.
                boolean has_changed = data.getBooleanExtra("has_changed", false);
                if (has_changed)
                    presenter.loadDataByPick();
            }
        }
    }

    @Override
    public void setData(Container data) {
        // showContent runs first so that, for an empty list, the showError below can swap the
        // content for the no-data message. data.station must be non-null here.
        showContent();
        tv_station.setText(data.station.name);

        // A new adapter is built on every load and shares mContainer, so row taps use the current
        // station.
        recordAdapter = new RecordAdapter(this, presenter.getQiniu(), mContainer);
        contentView.setAdapter(recordAdapter);
        recordAdapter.setData(data.elecTests);

        if (data.elecTests.isEmpty()) {
            // Passing false as pullToRefresh makes Mosby show the full error view rather than a
            // brief message.
            showError(new Exception(getString(R.string.chart_no_data)), false);
        }
        this.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.saveStation();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loaddata(pullToRefresh);
    }

    /**
     * Reloads with the container's current station for callers outside this fragment, without
     * going through loadData.
     */
    public void freshData() {
        presenter.loadDataByPick();
    }
}
