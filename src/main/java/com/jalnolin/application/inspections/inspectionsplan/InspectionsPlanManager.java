/*
 * Hosts the inspection hub. Once a user session has started, it builds its DI component and
 * injects itself through it, shows InspectionManagerFragmentKt in the content area, and clears one
 * badge type in the background. The options menu either swaps in the route list on the back stack
 * or starts the route and plan editors. Other screens come back through backManager, which raises
 * the existing hub with FRESH set. onNewIntent then walks every fragment tree and calls
 * refrshFragment on each RefreshChildFragment. Pages can only get the component through
 * getComponent after it has been built.
 */
package com.jalnolin.application.inspections.inspectionsplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalnolin.application.R;
import com.jalnolin.application.inspections.addpath.AddPathActivity;
import com.jalnolin.application.inspections.dateplan.DatePlanFragment;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanActivity;
import com.jalnolin.application.inspections.pathmaplist.PathMapListFragment;
import com.jalnolin.application.inspections.manager.InspectionManagerFragmentKt;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.event.InspectionBadgeDot;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import me.yokeyword.rxbus.RxBus;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * The inspection hub opened from the operation grid: InspectionManagerFragmentKt with its pages (my inspection,
 * profile, plans, report). Opening it clears the inspection badge of the grid.
 */
public class InspectionsPlanManager extends BaseUserActivity {
    /**
     * Boolean extra read in onNewIntent; when true, every reloadable page is refreshed.
     * backManager is where it is set to true.
     */
    public static final String FRESH = "fresh";

    @Inject
    BadgeNumberManager badgeNumberManager;
    @Inject
    PermissionsController mPermissionsController;
    @Inject
    UserCompanyManager mUserCompanyManager;

    private InspectionsPlanManagerComponent component;
    /**
     * Starts as false and is set and read only through the two accessors below.
     */
    private boolean EXIST_PAHT;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Built before the pages are added, so that they find it through getComponent.
        component = userComponent.inspectionsPlanManagerComponent(new InspectionsPlanManagerModule());
        component.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.inspection_manager);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session, no page is added and no badge is cleared.
        if (!isUserSessionStarted()) {
            return;
        }
        // On recreation the fragment manager restores the earlier page into this slot. A new page
        // is added only when the slot is empty, so two hub pages never stack.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new InspectionManagerFragmentKt(),
                    android.R.id.content);
        }
        // The same type the operation grid shows on the hub's entry.
        badgeNumberManager.deleteBadgeNumberByType(131075).subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // No observeOn is applied, so this post is made from the io thread that
                        // ran the delete. It is posted for every emitted value, true or false.
                        RxBus.getDefault().post(new InspectionBadgeDot());
                    }
                });
    }

    /**
     * The routes (shown over the hub's pages until back), a new route, and a new plan.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inspection_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_path) {
            // replace takes the hub page out of the content area, and addToBackStack(null) lets
            // back restore it.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, PathMapListFragment.newInstance())
                    .addToBackStack(null).commit();
            return true;
        } else if (item.getItemId() == R.id.action_add_path) {
            startActivity(new Intent(this, AddPathActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_add_plan) {
            Intent intent = new Intent(this, EditInspectionPlanActivity.class);
            intent.putExtra("come_from", "come_from_inspectionsplanmanager");
            intent.putExtra(DatePlanFragment.ADD_MODE, DatePlanFragment.MODDE_ADD);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public InspectionsPlanManagerComponent getComponent() {
        return component;
    }

    public void setEXIST_PAHT(boolean existPath) {
        EXIST_PAHT = existPath;
    }

    public boolean isEXIST_PAHT() {
        return EXIST_PAHT;
    }

    /**
     * Asks every page that can reload (RefreshChildFragment) to do so, pages inside other fragments included.
     */
    public void refreshChild() {
        refresh(getSupportFragmentManager().getFragments());
    }

    /**
     * Walks depth first and refreshes a fragment before visiting its children. For a top fragment
     * A holding child pages B and C, the calls run A, B, C.
     */
    private void refresh(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof RefreshChildFragment) {
                ((RefreshChildFragment) fragment).refrshFragment();
            }
            // A null entry fails both this check and the instanceof test, so it is skipped. A
            // fragment that is not added is still refreshed if it qualifies, but its children are
            // not visited.
            if (fragment != null && fragment.isAdded()) {
                refresh(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    /**
     * Goes back to the hub from a plan, route or record screen, which is finished; the hub's pages reload.
     */
    public static void backManager(Activity activity) {
        Intent intent = new Intent(activity, InspectionsPlanManager.class);
        intent.putExtra(FRESH, true);
        // If a hub is already in the task, CLEAR_TOP finishes every activity above it, and
        // SINGLE_TOP delivers this intent to that hub's onNewIntent. With no hub in the task, a
        // new one starts and onCreateImpl does not read FRESH.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The default is false, so an intent without the extra triggers no refresh.
        if (intent.getBooleanExtra(FRESH, false)) {
            refreshChild();
        }
    }
}
