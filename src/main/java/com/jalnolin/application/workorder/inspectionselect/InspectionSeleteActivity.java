/*
 * Loads the current company's inspection plans on an IO thread, turns each day of each plan into
 * one list row and one answer Intent, and returns the tapped row's Intent to the caller. The rows
 * and mResults are filled in the same loop, so list position i always belongs to result i. Days of
 * plans without days are skipped in both, and plans without route info still list their days under
 * an empty route name.
 */
package com.jalnolin.application.workorder.inspectionselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Picks one day of one of the company's inspection plans for an inspection work order; answers plan_id, route_id,
 * date (the plan day) and route_name.
 */
public class InspectionSeleteActivity extends BaseUserActivity {

    /**
     * Filled by the user component's inject call in onUserComponentSetup.
     */
    @Inject InspectionRepository mInspectionRepository;
    @Inject UserCompanyManager mUserCompanyManager;

    /**
     * One ready answer Intent per shown row, in row order; cleared on every new plan list so no
     * stale result can sit behind a row.
     */
    private final List<Intent> mResults = new ArrayList<>();

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session no view is set and no plans are loaded.
        if (!isUserSessionStarted()) {
            return;
        }
        final ListView listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mResults directly, which is only correct because rows and
                // results are appended together.
                setResult(RESULT_OK, mResults.get(position));
                finish();
            }
        });
        // The company id is swapped through flatMap for that company's plan list; the work runs on
        // the IO scheduler and the result arrives on the main thread, where the list view may be
        // touched.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<InspectionPlanDetails>>>() {
                    @Override
                    public Observable<List<InspectionPlanDetails>> call(Long company) {
                        return mInspectionRepository.getInspectionPlanList(company);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<InspectionPlanDetails>>(mLogger) {
                    @Override
                    public void onNext(List<InspectionPlanDetails> plans) {
                        List<String> rows = new ArrayList<>();
                        // Cleared before refilling so a second emission replaces the results
                        // instead of appending after old ones.
                        mResults.clear();
                        for (InspectionPlanDetails plan : plans) {
                            String routeName = plan.route_info == null ? "" : plan.route_info.name;
                            // A plan with null days adds neither a row nor a result, keeping the
                            // two lists aligned.
                            if (plan.proc_date == null) {
                                continue;
                            }
                            for (Integer date : plan.proc_date) {
                                // A plan with days {d1, d2} gives two results, both carrying its
                                // plan_id, route_id and route name, each with its own date.
                                mResults.add(new Intent().putExtra("plan_id", plan.id).putExtra("route_id", plan.route)
                                        .putExtra("date", (int) date).putExtra("route_name", routeName));
                                // The day is kept in seconds; the 1000L literal makes the product
                                // a long, so a seconds value above about 2.1 million cannot
                                // overflow int arithmetic when turned into milliseconds.
                                rows.add(routeName + "  " + TimeUtils.timeFormat(date * 1000L, "yyyy-MM-dd"));
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(InspectionSeleteActivity.this,
                                android.R.layout.simple_list_item_1, rows));
                    }
                });
    }
}
