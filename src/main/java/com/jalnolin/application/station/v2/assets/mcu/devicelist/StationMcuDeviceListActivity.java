/*
 * Shows the MCU devices passed in by the starting Intent as a clickable list and opens a detail
 * screen for the tapped one. onCreateImpl reads the parcelable list into mcus, but only once a
 * user session is started. initView must build the adapter before initData runs, because
 * initData's subscriber writes into that adapter and into errorView. initData turns each MCU into
 * a list row on a background thread and hands the rows to the adapter on the main thread.
 * onItemClick then reads back the id stored in each row.
 */
package com.jalnolin.application.station.v2.assets.mcu.devicelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.application.mcu.v2.McuInfoActivity;
import com.jalnolin.common.model.MCU;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.GenericItem;
import com.jalnolin.common.widget.recyclerview.GenericItemBase;
import com.jalnolin.common.widget.recyclerview.GenericRecyclerViewAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StationMcuDeviceListActivity extends BaseUserActivity implements GenericRecyclerViewAdapter.OnItemClickListener {

    public static final Logger mLogger = Logger.getLogger(StationMcuDeviceListActivity.class);
    public static final String MCU_DEVICE_ID = "mcu_device_id";
    public static final String MCU_DEVICE_INFO_LIST = "device_info_list";
    public static final String MCU_DEVICE_NAME = "muc_device_name";
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;
    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Filled from the Intent in onCreateImpl. It stays null when the extra is absent or reading it
     * throws. A null list makes the loop in initData throw, so onNext never runs and no rows
     * appear.
     */
    private ArrayList<MCU> mcus;

    private GenericRecyclerViewAdapter adapter;

    @Override
    protected void onSetupActionBar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title comes from the MCU_DEVICE_NAME extra, so a starter must put the name under
            // that constant's key; getStringExtra gives null when it is missing.
            String title = getIntent().getStringExtra(MCU_DEVICE_NAME);
            actionBar.setTitle(title);

        }

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is laid out or bound, and both initView and initData
        // are skipped.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_station_mcu_device_list);
            //数据拿取
            Intent intent = getIntent();
            // Reading the extra and logging it as JSON share one try. A failure in either is only
            // logged at debug level, and the screen is still built, possibly with mcus null.
            try {
                mcus = intent.getParcelableArrayListExtra(MCU_DEVICE_INFO_LIST);
                Gson gs = new Gson();
                String s = gs.toJson(mcus);
                mLogger.debug(s);
            } catch (Exception e) {
                mLogger.debug(e);
            }
            initView();
            initData();
        }
    }


    private void initView() {
        // The empty-list message is set here but only made visible by initData's subscriber when
        // no rows result.
        errorView.setText("暂未关联相关数据");
        adapter = new GenericRecyclerViewAdapter(this);
        recyclerView.addItemDecoration(new SimpleLinearLayoutItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    private void initData() {
        // Rows are built off the main thread; the adapter and errorView are touched only after
        // observeOn(mainThread).
        Observable.just(mcus)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<ArrayList<MCU>, Observable<List<GenericItemBase>>>() {
                    @Override
                    public Observable<List<GenericItemBase>> call(ArrayList<MCU> mcus) {
                        List<GenericItem> list = new ArrayList<>();
                        for (MCU item : mcus) {
                            GenericItem generItem = new GenericItem(true);
                            generItem.mText1 = item.name;
                            // The MCU id is stored under the key station_id. onItemClick reads it
                            // back from that same key, so both must change together.
                            generItem.mData.putLong("station_id", item.id);
                            list.add(generItem);
                        }


                        // The comparator calls every pair equal, and Collections.sort is stable,
                        // so the rows keep the order of the Intent list.
                        Collections.sort(list, new Comparator<GenericItem>() {
                            @Override
                            public int compare(GenericItem lhs, GenericItem rhs) {
                                return 0;
                            }
                        });
                        List<GenericItemBase> lists = new ArrayList<>();
                        lists.addAll(list);

                        return Observable.just(lists);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<GenericItemBase>>(mLogger) {
                    @Override
                    public void onNext(List<GenericItemBase> genericItems) {
                        // An empty list only reveals errorView; the adapter keeps whatever data it
                        // had before.
                        if (genericItems.isEmpty()) {
                            errorView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setData(genericItems);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {

    }

    @Override
    public void onItemClick(GenericItemBase item) {
        Intent intent = new Intent(this, McuInfoActivity.class);
        // Passes the row's MCU id as mcu_info_id. It also forwards this screen's own station_id
        // extra, which defaults to 0 when the starter did not give it.
        intent.putExtra("mcu_info_id", item.mData.getLong("station_id"));
        intent.putExtra("mcu_name", item.mText1);
        intent.putExtra("station_id", getIntent().getLongExtra("station_id", 0));
        startActivity(intent);
    }
}
