/*
 * Shows energy screens for one station in a two-page ViewPager: page 0 is usage analysis and page
 * 1 is photovoltaic analysis. The station arrives through setStaionList, either from the presenter
 * or after the user picks one in StationPickActivity2. The station's subtype chooses the page, and
 * the matching child fragment is asked to load data. The Dagger component comes from the hosting
 * MainActivity and must exist before the presenter is created. The current station's id is handed
 * to the presenter for saving when the fragment pauses.
 */
package com.jalnolin.application.main.v2.energy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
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
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyFragment;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
import com.jalnolin.common.event.CustomerAppStationChange;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationType;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnergyControlFragment extends MvpFragment<EnergyControlView, EnergyControlPresenter> implements
        EnergyControlView {
    
    /**
     * Prefix of the per-company preference key; the presenter appends "&" and the company id, e.g.
     * company 5 gives "energy_control_station&5".
     */
    public static final String ENERGY_CONTROL_STATION = "energy_control_station";
    public static final Logger mLogger = Logger.getLogger(EnergyControlFragment.class);
    
    /**
     * Built in onCreateView from MainActivity's component and read by createPresenter, so it must
     * be set before the presenter is created.
     */
    private EnergyControlComponent component;
    private Subscription subscribeStation;
    
    String[] title = new String[]{"能耗分析"};
    
    private EnergyPagers pagersAdapter;
    
    /**
     * One instance per page, created with the fragment; the array index equals the ViewPager
     * position, and getCount comes from its length.
     */
    Fragment[] childFragments = new Fragment[]{UseEnergyFragment.instance(), PhotovoltaicAnalyzeFragment.newInstance()};
    
    /**
     * Maps page position to the tag the child FragmentManager gave the live fragment, so the
     * fragment actually shown can be found even if it is not the instance in childFragments.
     */
    public Map<Integer, String> fragmentTagMap = new HashMap<>();
    
    @Nullable
    @BindView(R.id.toolbar_title)
    Button tvStationName;
    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.energy_control_viewpager)
    ViewPager viewpager;
    
    private Station station;
    
    public static EnergyControlFragment newInstance() {
        return new EnergyControlFragment();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        component = ((MainActivity) getContext()).getComponent()
                .energyControlComponent(new EnergyControlModule());
        return inflater.inflate(R.layout.energy_control, container, false);
    }
    
    public EnergyControlComponent getComponent() {
        return component;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initToolbar();
        presenter.getLocalStationId(getContext());
        pagersAdapter = new EnergyPagers(getChildFragmentManager());
        viewpager.setAdapter(pagersAdapter);
        // start() immediately pushes the current station into setStaionList, which switches pages,
        // so it must run after the views are bound and the adapter is set.
        presenter.start();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Nothing is saved when no station was ever set, so an earlier saved id stays in place.
        if (station != null) {
            presenter.saveStation(getContext(), station == null ? 0 : station.id);
        }
    }
    
    @Override
    public void onDestroy() {
        unSubscribe();
        super.onDestroy();
    }
    
    private void unSubscribe() {
        if (subscribeStation != null && subscribeStation.isUnsubscribed()) {
            subscribeStation.unsubscribe();
        }
    }
    
    /**
     * Supplies the fixed childFragments by position and records each live fragment's tag as pages
     * are instantiated.
     */
    class EnergyPagers extends FragmentPagerAdapter {
        
        private final FragmentManager fm;
        private final LayoutInflater inflater;
        
        public EnergyPagers(FragmentManager fm) {
            super(fm);
            this.fm = fm;
            inflater = LayoutInflater.from(getActivity());
            
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class reuses a fragment the manager already holds under this position's tag
            // and calls getItem only when none exists, so the returned fragment may differ from
            // childFragments[position].
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment != null) {
                fragmentTagMap.put(position, fragment.getTag());
            }
            return fragment;
        }
        
        @Override
        public Fragment getItem(int position) {
            return childFragments[position];
        }
        
        @Override
        public int getCount() {
            return childFragments.length;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets an empty title.
            return "";
        }
    }
    
    private void initToolbar() {
        // Clears all four compound drawables so the station name button shows only its text.
        tvStationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        toolbar.inflateMenu(R.menu.fragment_energy_control);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
        // The name button and the search menu item both open the picker with the same request
        // code, so onActivityResult handles the result of either one.
        tvStationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
            }
        });
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(getActivity(), StationPickActivity2.class);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }
    
    @Override
    public EnergyControlPresenter createPresenter() {
        // Reads component, which onCreateView sets.
        return component.presenter();
    }

    @Override
    public void setStaionList(Station stations) {
        // A null station only changes the title text; the current page and the station field are
        // left as they were.
        if (stations != null) {
            tvStationName.setText(stations.name);
            station = stations;
            if (station.subtype == StationType.Photovoltaic.getValue()) {
                viewpager.setCurrentItem(1);
                mLogger.debug("stationId==" + stations.id);
                Fragment photovoltaicFragment = getChildFragmentManager().findFragmentByTag(fragmentTagMap.get(1));
                // If page 1 has not been instantiated yet there is no recorded tag, so the array
                // instance is loaded instead.
                if (photovoltaicFragment == null) {
                    photovoltaicFragment = childFragments[1];
                }
                ((PhotovoltaicAnalyzeFragment) photovoltaicFragment).loadData(station.id);
            } else {
                viewpager.setCurrentItem(0);
                // Unlike the photovoltaic branch there is no fallback: if page 0 was never
                // instantiated, no reload is requested.
                UseEnergyFragment useEnergyFragment = (UseEnergyFragment) getChildFragmentManager().findFragmentByTag(fragmentTagMap.get(0));
                if (useEnergyFragment != null) {
                    useEnergyFragment.loadData(false);
                }
            }
        } else {
            tvStationName.setText(getString(R.string.energy_title_station));
        }
    }
    
    private void subscribeStation() {
        subscribeStation = RxBus.getDefault()
                .toObservable(CustomerAppStationChange.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CustomerAppStationChange>(mLogger) {
                    @Override
                    public void onNext(CustomerAppStationChange customerAppStationChange) {
                        if (customerAppStationChange.station != null)
                            setStaionList(customerAppStationChange.station);
                    }
                });
    }

    public Station getStation() {
        return station == null ? null : station;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the station picker is handled; cancelled picks and other
        // request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) { // 站点选择

                Station station = data.getParcelableExtra("SELECTED_STATION");
                // A result without a station shows a toast and leaves the current station, page
                // and shared container untouched.
                if (station == null) {
                    Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Here the photovoltaic reload goes straight to the array instance, not through
                // the tag lookup used in setStaionList.
                if (station.subtype == StationType.Photovoltaic.getValue()) {
                    viewpager.setCurrentItem(1);
                    ((PhotovoltaicAnalyzeFragment) (childFragments[1])).loadData(station.id);
                } else {
                    viewpager.setCurrentItem(0);
                }
                // Hands the pick to the shared MainContainer, the same object start() reads the
                // current station from.
                presenter.getMainContainer().changeStation(station);
            }
        }
    }
}
