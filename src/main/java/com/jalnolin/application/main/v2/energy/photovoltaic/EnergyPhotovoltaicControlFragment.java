/*
 * Hosts the photovoltaic pages of the energy tab. After the layout is inflated, ButterKnife binds
 * the pager, tab strip and swap button. The pager then gets one page per entry of TITLES, and the
 * tabs take their labels from those titles. The swap button cycles through the pages.
 */
package com.jalnolin.application.main.v2.energy.photovoltaic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MyViewPager;

/**
 * The photovoltaic pages of the energy tab in tabs: the company's photovoltaic statistic; the swap
 * button moves to the next page.
 */
public class EnergyPhotovoltaicControlFragment extends Fragment {

    private static final String[] TITLES = new String[]{"光伏统计"};

    @Nullable
    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout myTableLayout;
    @Nullable
    @BindView(R.id.btn_swap)
    FloatingActionButton btnSwap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_energy_photovoltaic_control, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the adapter setup below, which reads the bound views.
        ButterKnife.bind(this, view);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position gets a fresh page built with the same argument.
                return EnergyPhotovoltaicFragment.newInstance(-1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        myTableLayout.setupWithViewPager(viewPager);
    }

    @Optional
    @OnClick(R.id.btn_swap)
    void clickBtnSwap() {
        // Wraps past the last page: with the single title, (0 + 1) % 1 = 0 keeps the first page.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
    }
}
