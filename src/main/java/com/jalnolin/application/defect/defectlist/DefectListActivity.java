/*
 * Shows a list of defects for a station or for a given set of ids. Once a user session exists it
 * sets up a RecyclerView backed by mDefects. It then asks the presenter of a DefectListModule
 * built from the intent for the defects, and on the main thread refills mDefects and toggles the
 * empty view. The subscription is kept so onDestroy can cancel it.
 */
package com.jalnolin.application.defect.defectlist;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;
import com.jalnolin.common.widget.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 缺陷列表：extras "title"、"stationName"（或 "stationname"），以及 "defect_ids"，或 "stationid"、"start"、"end"、"status"。
 */
public class DefectListActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than replaced.
     */
    private final List<Defect> mDefects = new ArrayList<>();
    private Subscription mSubscription;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("title"));
            // stationName takes precedence whenever it is present, even if empty; the lowercase
            // stationname extra is used only when it is absent.
            String stationName = getIntent().getStringExtra("stationName");
            actionBar.setSubtitle(stationName != null ? stationName : getIntent().getCharSequenceExtra("stationname"));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session no layout is set and nothing is loaded.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_defect_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final TextView empty = (TextView) findViewById(R.id.errorView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(this));
        final CommonAdapter<Defect> adapter = new CommonAdapter<Defect>(this, R.layout.item_defect_list, mDefects) {
            @Override
            public void convert(ViewHolder holder, Defect defect) {
                // The first line falls back to the station name when obj_name is null or empty.
                holder.setText(R.id.text1, TextUtils.isEmpty(defect.obj_name) ? defect.station_name : defect.obj_name);
                holder.setText(R.id.text2, defect.more_info);
                // find_date is in seconds; times 1000L gives milliseconds, e.g. 90 becomes 90000.
                holder.setText(R.id.text3, TimeUtils.timeFormat(defect.find_date * 1000L, "yyyy.MM.dd HH:mm"));
            }
        };
        recyclerView.setAdapter(adapter);
        // Extras can be null, but the module's Bundle provider rejects null, so an empty Bundle is
        // passed instead.
        Bundle bean = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // A missing stationid extra gives -1; the component and presenter are not kept, only the
        // subscription is.
        mSubscription = mUserComponent.defectListComponent(new DefectListModule(getIntent().getLongExtra("stationid", -1), bean)).presenter()
                .loadDefects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Defect>>(mLogger) {
                    @Override
                    public void onNext(List<Defect> defects) {
                        // A null result is treated as an empty list, which makes the empty view
                        // show.
                        mDefects.clear();
                        if (defects != null) {
                            mDefects.addAll(defects);
                        }
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(mDefects.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the empty view is shown while mDefects keeps its previous
                        // rows.
                        empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when onCreateImpl returned early without a session.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
