/*
 * Shows a station's assets as two tabs, circuit and MCU, with menu actions to send a node-data
 * update command, pick another station, or open the node-check error screen. createPresenter
 * checks the host activity to decide customer mode, which selects the Dagger component, whether
 * the app bar shows, and where the station id and name come from. The pager is built the first
 * time the fragment becomes user-visible, and that also asks the presenter for update permission.
 * When the presenter grants it through visibleMenu, canUpdataNodeDB and isVisible decide which
 * menu items onPrepareOptionsMenu shows. A station picked in the picker is passed to the main
 * container, which then updates the presenter.
 */
package com.jalnolin.application.station.v2.assets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitFragment;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuFragment;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupActivity;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.TimingDialog;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import org.apache.log4j.Logger;

import rx.Subscription;

public class StationAssetsFragment extends MvpFragment<StationAssetsView, StationAssetsPresenter> implements
    StationAssetsView {

  private static final Logger mLogger = Logger.getLogger(StationAssetsFragment.class);

  public static final String STATION_ID = "station_id";
  public static final String WORKSPACE = "workspace";

  /**
   * All view fields are optional bindings, so each is null if the inflated layout lacks that id.
   */
  @Nullable @BindView(R.id.tab_layout) TabLayout myTableLayout;
  @Nullable @BindView(R.id.view_pager) ViewPager myviewpager;
  @Nullable @BindView(value = R.id.tool_bar) Toolbar mToolbar;
  @Nullable @BindView(value = R.id.toolbar_title) Button mToolbarTitle;
  @Nullable @BindView(value = R.id.appBar) AppBarLayout mAppBar;

  /**
   * Stays null until the fragment first becomes user-visible, so setUserVisibleHint uses it to
   * tell whether the pager has been built yet.
   */
  InternalPagerAdapter pagerAdapter;

  private StationAssetsComponent component;
  private Subscription subscribeStation;
  private Subscription updataSubscription;
  /**
   * True only between onResume and onPause; it gates the update and check-error menu items
   * together with canUpdataNodeDB.
   */
  boolean isVisible = false;
  /**
   * Set only by visibleMenu, after the presenter has confirmed the current company may update node
   * data; it never goes back to false.
   */
  boolean canUpdataNodeDB = false;
  /**
   * Set in createPresenter: true when hosted by MainActivity, false under StationActivityV2.
   */
  boolean isCustomer = false;

  /**
   * Kept in a field so the subscriber callbacks can update its status text and onDestroy can
   * dismiss it.
   */
  private TimingDialog builder;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_station_assets, container, false);
  }


  /**
   * Handles the host activity's options menu. The update item opens a timing dialog, sends the
   * command and writes the outcome into the dialog. Search opens the station picker. Check-error
   * opens the error group screen with the activity title and station id; result stays false for
   * it, so the return value comes from super.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;

    if (item.getItemId() == R.id.action_set) {

      builder = TimingDialog.builder("更新指令正在发送","请等待返回");
      builder.show(getFragmentManager(),"TimingDialog");

      // The subscription is stored so onDestroy can cancel it if it is still pending. The
      // presenter delivers on the main thread, so these callbacks can touch the dialog and show
      // toasts.
      updataSubscription = presenter.updataNodeData().subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
        @Override
        public void onNext(CommonResponse response) {
          builder.changeStatusTv(response.success ? "更新指令已成功发送" : "更新指令发送失败",getChildFragmentManager());
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Any exception while changing the dialog text is swallowed, so the toast below is still
          // shown.
          try {
            builder.changeStatusTv("更新指令发送失败",getChildFragmentManager());
          } catch (Exception e1) {
          }
          Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
      });
      result = true;
    } else if (item.getItemId() == R.id.action_search) {
      Intent intent = new Intent(getActivity(), StationPickActivity2.class);
      startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
      result = true;
    } else if (item.getItemId() == R.id.action_check_error) {
      NodeCheckErrorGroupActivity.toGo(getContext(), getActivity().getTitle().toString(), getStationId());
    }

    // Returning true marks the event as consumed; otherwise the base class decides.
    return result || super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.station_base_asset, menu);
  }

  /**
   * Item rules: update needs visible, permission and a station subtype of 4
   * (presenter.getSubTypeValue); check-error needs only visible and permission; search shows only
   * in customer mode. The method is also called directly on the toolbar menu, so the toolbar and
   * the activity menu follow the same rules.
   */
  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    MenuItem actionSet = menu.findItem(R.id.action_set);
    MenuItem search = menu.findItem(R.id.action_search);
    MenuItem actionCheckError = menu.findItem(R.id.action_check_error);
    if (actionSet != null) {
      actionSet.setVisible(isVisible && canUpdataNodeDB&&presenter.getSubTypeValue());
    }

    if(actionCheckError != null) {
      actionCheckError.setVisible(isVisible && canUpdataNodeDB);
    }

    if (search != null) {
      search.setVisible(isCustomer);
    }
  }

  /**
   * Picks the component by host type. In MainActivity the module is built with all zeros, and
   * customerStart later sets the real station id and workspace from the main container. Exceptions
   * thrown while looking up the component are ignored.
   */
  @Override
  public StationAssetsPresenter createPresenter() {
    try {
      if (getActivity() instanceof StationActivityV2) {
        isCustomer = false;
        component = ((StationActivityV2) getActivity()).stationComponent().stationAssetsComponent();
      } else if (getActivity() instanceof MainActivity) {
        isCustomer = true;
        component = ((MainActivity) getActivity()).getComponent()
            .stationAssetsComponent(new StationModuleV2(0, 0, 0, 0, 0));
      }
    } catch (Exception e) {
    }
    return component.presenter();
  }

  @Override
  public void onResume() {
    super.onResume();
    isVisible = true;
    // If permission arrived while paused, it is applied now to both the toolbar menu and the
    // activity menu.
    if (canUpdataNodeDB) {
      onPrepareOptionsMenu(mToolbar.getMenu());
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    isVisible = false;
    // Clearing isVisible and invalidating hides the gated items while the fragment is not resumed.
    getActivity().invalidateOptionsMenu();
  }

  /**
   * The first visible hint builds the pager and returns. Later visible hints go to the current
   * page; instantiateItem hands back the fragment the adapter already holds for that position.
   * Hidden hints are not passed on.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      if (pagerAdapter == null) {
        visibleView();
        return;
      }
      ((Fragment) pagerAdapter.instantiateItem(myviewpager, myviewpager.getCurrentItem())).setUserVisibleHint(isVisibleToUser);
    }
  }

  public StationAssetsComponent getComponent() {
    return component;
  }

  /**
   * With two pages, an offscreen limit of 1 keeps both tab fragments alive. The permission check
   * starts here, so menu items can only appear after the first time the fragment is shown.
   */
  private void visibleView() {
    pagerAdapter = new InternalPagerAdapter(getChildFragmentManager(), getContext());
    myviewpager.setAdapter(pagerAdapter);
    myTableLayout.setupWithViewPager(myviewpager);
    myviewpager.setOffscreenPageLimit(1);
    myviewpager.setCurrentItem(0);
    presenter.canUpdataNodeDB(isCustomer);
  }

  /**
   * Relies on isCustomer being set by createPresenter before this point, because the app bar
   * visibility and subscribeStation both read it. The toolbar inflates the same menu resource as
   * the activity and applies the same visibility rules.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);
    ButterKnife.bind(this, view);

    mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    mAppBar.setVisibility(isCustomer ? View.VISIBLE : View.GONE);

    mToolbar.inflateMenu(R.menu.station_base_asset);
    onPrepareOptionsMenu(mToolbar.getMenu());

    mToolbarTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
      }
    });

    // The toolbar path reports the update result with toasts instead of the timing dialog, and on
    // failure shows the server's msg. It handles update and search only.
    mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.action_set) {
          updataSubscription = presenter.updataNodeData().subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
            @Override
            public void onNext(CommonResponse response) {
              if (response.success) {
                Toast.makeText(getContext(), "更新指令已成功发送", Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
              }
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
              Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
          });
          result = true;
        } else if (item.getItemId() == R.id.action_search) {
          Intent intent = new Intent(getActivity(), StationPickActivity2.class);
          startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
          result = true;
        }
        return result;
      }
    });
    subscribeStation(isCustomer);
  }

  /**
   * In customer mode the id comes from the main container's current station; otherwise it is the
   * presenter's id, which was injected through the station component.
   */
  public long getStationId() {
    return isCustomer ? presenter.getMainContainer().getStation().id : presenter.getStationid();
  }

  /**
   * Outside customer mode the name is read from the host activity's intent extra "name".
   */
  public String getStationName() {
    return isCustomer ? presenter.getMainContainer().getStation().name
        : getActivity().getIntent().getStringExtra("name");
  }

  /**
   * Only customer mode links the presenter to the main container, which sets the station and the
   * title.
   */
  private void subscribeStation(boolean isCustomer) {
    if (isCustomer) {
      presenter.customerStart();
    }
  }

  /**
   * Cancels a pending update request and dismisses the timing dialog, so no callback reaches a
   * destroyed fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (subscribeStation != null && subscribeStation.isUnsubscribed()) {
      subscribeStation.unsubscribe();
    }
    if (updataSubscription != null && !updataSubscription.isUnsubscribed()) {
      updataSubscription.unsubscribe();
    }
    if( builder!=null)
      builder.dismiss();
  }

  /**
   * The presenter calls this once permission is confirmed. If the fragment is not resumed, the
   * flag waits until onResume applies it.
   */
  @Override public void visibleMenu() {
    canUpdataNodeDB = true;
    if (isVisible) {
      onPrepareOptionsMenu(mToolbar.getMenu());
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override public void setTitleText(Station station) {
    mToolbarTitle.setText(station.name);
  }

  /**
   * The picker must return a Station parcelable under "SELECTED_STATION". A null station gets a
   * toast; otherwise changeStation notifies listeners, including the presenter, which then
   * refreshes the id, workspace and title.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
      final Station station = data.getParcelableExtra("SELECTED_STATION");
      if (station == null) {
        Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
      } else {
        presenter.getMainContainer().changeStation(station);
      }
    }
  }

  /**
   * A fixed two-page adapter for the child fragment manager, so the tab fragments belong to this
   * fragment.
   */
  private class InternalPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public InternalPagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    @Override
    public int getCount() {
      return 2;
    }

    /**
     * Position 0 gives the circuit fragment and 1 the MCU fragment; any other position returns
     * null.
     */
    @Override
    public Fragment getItem(int position) {

      Fragment fragment = null;
      switch (position) {
        case 0: {
          StationCircuitFragment stationCircuitFragment =
              (StationCircuitFragment) Fragment.instantiate(getContext(),
                  StationCircuitFragment.class.getName());
          fragment = stationCircuitFragment;
          break;
        }
        case 1: {
          StationMcuFragment stationMcuFragment =
              (StationMcuFragment) Fragment.instantiate(getContext(),
                  StationMcuFragment.class.getName());
          fragment = stationMcuFragment;
          break;
        }
        default:
          break;
      }
      return fragment;
    }

    /**
     * Titles come from string resources; any other position gets an empty title.
     */
    @Override
    public CharSequence getPageTitle(int position) {

      String title = "";
      switch (position) {
        case 0:
          title = getString(R.string.Device_one);
          break;
        case 1:
          title = getString(R.string.Device_two);
          break;
        default:
          break;
      }
      return title;
    }
  }
}
