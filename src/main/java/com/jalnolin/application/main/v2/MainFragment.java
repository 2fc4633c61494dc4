/*
 * Fills BaseMainFragment's hooks for the main screen: five pages built by position, menu ids
 * mapped to the same positions, and two bottom-bar badges. The presenter comes from MainActivity's
 * MainComponent, so the fragment only works inside MainActivity. The badge methods do nothing
 * until makeStationBadge has created the badges. The launching intent can force one page once.
 */
package com.jalnolin.application.main.v2;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.energy.EnergyControlFragment;
import com.jalnolin.application.main.v2.events.EventManagerFragment;
import com.jalnolin.application.main.v2.mine.MineFragment;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlFragment;
import com.jalnolin.application.main.v2.operation.OperationFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarBadge;

/**
 * The main screen: five tabs (monitor, energy, operation, events, me), with a dot on the monitor tab
 * when the station changes and the count of new work on the operation tab.
 */
public class MainFragment extends BaseMainFragment<MainView, MainPresenter> implements MainView {

  /**
   * Must match the cases of getPageAdapterItem and the indexes returned by getMenuTabSelectIndex.
   */
  private static final int PAGE_COUNT = 5;

  private BottomBarBadge mStationBadge;
  private BottomBarBadge mOperationBadge;

  public static MainFragment newInstance() {
    return new MainFragment();
  }

  @NonNull
  @Override
  public MainPresenter createPresenter() {
    // The cast throws ClassCastException when the host activity is not a MainActivity.
    MainComponent component = ((MainActivity) getActivity()).getComponent();
    component.inject(this);
    return component.presenter();
  }

  /**
   * A notification about events opens MainActivity with the extra "page": that tab is shown once.
   */
  @Override
  void resumeToEventPage() {
    Intent intent = getActivity().getIntent();
    int page = intent == null ? -1 : intent.getIntExtra("page", -1);
    // A page of -1 means none was asked for; without an adapter the extra is kept, so a later call
    // can still apply it.
    if (page != -1 && mViewPager != null && mViewPager.getAdapter() != null) {
      mViewPager.setCurrentItem(page, false);
      // Removing the extra makes the jump happen once instead of on every later call.
      intent.removeExtra("page");
    }
  }

  @Override
  void makeStationBadge(BottomBar bottomBar) {
    // With text colored like the badge and sized 1sp, no number is readable, so the badge shows as
    // a plain red dot on the monitor tab.
    mStationBadge = bottomBar.makeBadgeForTabAt(0, Color.RED, 0);
    mStationBadge.setTextColor(Color.RED);
    mStationBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1.0f);
    mStationBadge.setAutoShowAfterUnSelection(true);
    mStationBadge.setVisibility(View.INVISIBLE);

    // The operation badge keeps its default text color, so the count set by showOperationBadge
    // stays readable.
    mOperationBadge = bottomBar.makeBadgeForTabAt(2, Color.RED, 0);
    mOperationBadge.setTextSize(10.0f);
    mOperationBadge.setAutoShowAfterUnSelection(true);
    mOperationBadge.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void updateOperationBadge() {
    presenter.setWorkOrderBadgeDot();
  }

  @Override
  protected int getPageAdapterSize() {
    return PAGE_COUNT;
  }

  @Override
  protected Fragment getPageAdapterItem(int position) {
    // Positions outside 0 to 4 get an empty Fragment.
    switch (position) {
      case 0:
        return MonitorControlFragment.newInstance();
      case 1:
        return EnergyControlFragment.newInstance();
      case 2:
        return OperationFragment.newInstance();
      case 3:
        return new EventManagerFragment();
      case 4:
        return MineFragment.newInstance();
      default:
        return new Fragment();
    }
  }

  @Override
  protected int getMenuTabSelectIndex(@IdRes int menuItemId) {
    // Any id not listed here maps to position 4, the MineFragment page.
    if (menuItemId == R.id.tab_monitor) {
      return 0;
    } else if (menuItemId == R.id.tab_energy) {
      return 1;
    } else if (menuItemId == R.id.tab_operation) {
      return 2;
    } else if (menuItemId == R.id.tab_events) {
      return 3;
    } else {
      return 4;
    }
  }

  @Override
  public void showStationBadge() {
    if (mStationBadge != null) {
      mStationBadge.show();
      mStationBadge.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideStationBadge() {
    if (mStationBadge != null) {
      mStationBadge.hide();
      mStationBadge.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void showOperationBadge(int count) {
    if (mOperationBadge != null) {
      // A count of 0 hides the badge; any other count, e.g. 3, is set and shown as that number.
      if (count == 0) {
        mOperationBadge.hide();
        mOperationBadge.setVisibility(View.INVISIBLE);
      } else {
        mOperationBadge.setCount(count);
        mOperationBadge.show();
        mOperationBadge.setVisibility(View.VISIBLE);
      }
    }
  }
}
