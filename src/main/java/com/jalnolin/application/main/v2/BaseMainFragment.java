/*
 * Base for the main screen fragment. It inflates a layout with a ViewPager, attaches a BottomBar,
 * and builds the pager and tab badges only once the presenter delivers a locally stored Station.
 * Subclasses supply the page count and pages, the mapping from menu ids to page indices, the
 * station and operation badges, and the action taken on resume. The presenter drives the badges
 * through hideSettingBadge and showEventBadge; both do nothing until initView has created the
 * badges. The station subscription lives from onViewCreated until onDestroyView.
 */
package com.jalnolin.application.main.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarBadge;
import com.roughike.bottombar.OnMenuTabClickListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * V and P bind the Mosby MVP view and presenter types; this class also listens to pager scrolling
 * and bottom-bar tab clicks.
 */
public abstract class BaseMainFragment<V extends BaseMainView, P extends BaseMainPresenter<V>> extends MvpFragment<V, P> implements MainView, ViewPager.OnPageChangeListener, OnMenuTabClickListener {

  @Nullable
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  /**
   * Created by BottomBar.attach rather than bound, so its tab items exist only after initView has
   * run.
   */
  BottomBar mBottomBar;
  /**
   * Both badges stay null until initView runs, which is why the badge callbacks check for null
   * first.
   */
  private BottomBarBadge settingBadge;
  private BottomBarBadge unReadEvent;
  private Subscription stationSubscription;

  /**
   * Runs on every resume, not just the first: the subclass hook comes first, then the presenter is
   * asked to upload local data.
   */
  @Override
  public void onResume() {
    super.onResume();
    resumeToEventPage();
    presenter.uploadLocal();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // attach receives savedInstanceState so the bar can restore its selected tab; this pairs with
    // the save call in onSaveInstanceState.
    mBottomBar = BottomBar.attach(view, savedInstanceState);
    // The station load runs on an I/O thread, while onNext runs on the main thread because it
    // touches views. The Station value itself is ignored; its arrival just gates building the
    // pager and badges.
    stationSubscription = presenter.getStationLocal((this.getContext()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Station>(BaseMainFragment.this.getClass()) {

              @Override
              public void onNext(Station station) {
                initView();
                updateBadgeNumber();
              }
            });
  }

  private void initView() {
    // The pages are managed by this fragment's child fragment manager.
    mViewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
    mViewPager.addOnPageChangeListener(this);
    // Keeps up to four pages on each side of the current one alive, so switching tabs does not
    // recreate their fragments.
    mViewPager.setOffscreenPageLimit(4);
    mBottomBar.useFixedMode();
    // Passing this registers the fragment as the tab listener, so tab taps arrive in
    // onMenuTabSelected.
    mBottomBar.setItemsFromMenu(R.menu.activity_main_bottombar, this);
    makeStationBadge(mBottomBar);
    // The unread badge sits on tab index 3 with an initial count of 99, but it starts invisible;
    // showEventBadge later sets the real count.
    unReadEvent = mBottomBar.makeBadgeForTabAt(3, Color.RED, 99);
    unReadEvent.setTextSize(10.0f);
    unReadEvent.setVisibility(View.INVISIBLE);
    unReadEvent.setAutoShowAfterUnSelection(true);

    // The setting badge on tab 4 uses red text on a red background at 1sp, so no number shows and
    // it acts as a plain dot.
    settingBadge = mBottomBar.makeBadgeForTabAt(4, Color.RED, 0);
    settingBadge.setTextColor(Color.RED);
    settingBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1.0f);
    settingBadge.setAutoShowAfterUnSelection(true);
    settingBadge.setVisibility(View.INVISIBLE);
    // Called only after settingBadge exists, so a hideSettingBadge call that results from it finds
    // a badge to act on.
    presenter.checkForNotification();
  }

  abstract void resumeToEventPage();

  abstract void makeStationBadge(BottomBar bottomBar);

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mBottomBar.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // The subscription is null if onViewCreated never ran; unsubscribing stops onNext from
    // touching a destroyed view.
    if (stationSubscription != null) {
      stationSubscription.unsubscribe();
    }
    super.onDestroyView();
  }

  @Override
  @NonNull
  public abstract P createPresenter();

  @Override
  public void showError(final String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  protected abstract void updateOperationBadge();


  protected abstract int getPageAdapterSize();

  protected abstract Fragment getPageAdapterItem(int position);

  /**
   * Refreshes badge data from the presenter, checks for a new version, then lets the subclass
   * update its own operation badge.
   */
  public void updateBadgeNumber() {
    presenter.updateBadgeNumber();
    presenter.getNewVersion();
    updateOperationBadge();
  }

  @Override
  public void hideSettingBadge(boolean flag) {
    if (settingBadge != null) {
      if (!flag) {
        settingBadge.hide();
        settingBadge.setVisibility(View.INVISIBLE);
      } else {
        settingBadge.show();
        settingBadge.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void showEventBadge(int count) {
    if (unReadEvent != null) {
      if (count == 0) {
        unReadEvent.hide();
        unReadEvent.setVisibility(View.INVISIBLE);

      } else {
        unReadEvent.setCount(count);
        unReadEvent.show();
        unReadEvent.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Translates the menu id to a page index and jumps there without animation, then reapplies the
   * presenter's unread count.
   */
  @Override
  public void onMenuTabSelected(@IdRes int menuItemId) {
    int index = getMenuTabSelectIndex(menuItemId);
    mViewPager.setCurrentItem(index, false);
    if (unReadEvent != null) {
      showEventBadge(presenter.unReadCount);
    }

  }

  protected abstract int getMenuTabSelectIndex(@IdRes int menuItemId);

  @Override
  public void onMenuTabReSelected(@IdRes int menuItemId) {

  }

  /**
   * Delegates the page count and the page fragments to the subclass's abstract methods.
   */
  private class MainPagerAdapter extends FragmentPagerAdapter {

    MainPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return getPageAdapterSize();
    }

    @Override
    public Fragment getItem(int position) {
      return getPageAdapterItem(position);
    }
  }
}
