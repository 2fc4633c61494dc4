/*
 * Shows market plugins in three tabs (all, not installed, installed), each tab a fragment in a
 * ViewPager. onCreate builds a ChoosePresenter around the ILoadPlugin from LoadPluginUtil and asks
 * it for the market list with refresh false. Its ChooseView methods, such as setData, showLoading
 * and toastError, take the results. On the first setData the fragments and pager are built.
 * refreshPluginData later asks again with refresh true, and setData then pushes the new list into
 * the existing fragments instead of rebuilding them. Public getters expose the presenter and the
 * list to other code.
 */
package com.jalnolin.plugin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalnolin.plugin.fragments.PluginAllShowFragment;
import com.jalnolin.plugin.fragments.PluginLoadedFragment;
import com.jalnolin.plugin.fragments.PluginUnLoadedFragment;
import com.jalnolin.plugin.model.MarketPlugin;
import com.jalnolin.plugin.presenter.ChoosePresenter;
import com.jalnolin.plugin.view.ChooseView;

import java.util.ArrayList;
import java.util.List;

public class PluginChooseActivity extends AppCompatActivity implements ChooseView {

    private Context mContext;
    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<MarketPlugin> mMarketPluginList;

    private List<Fragment> mFragmentList;
    /**
     * Tab titles in pager order: all plugins, not installed, installed. Each index must match the
     * fragment at the same index in mFragmentList.
     */
    private List<String> tiles;
    private PluginAllShowFragment mPluginAllShowFragment;
    private PluginUnLoadedFragment mPluginUnLoadedFragment;
    private PluginLoadedFragment mPluginLoadedFragment;
    private ILoadPlugin mLoadPlugin;
    private ProgressBar pbLoadingPlugin;
    private ChoosePresenter choosePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_choose);
        mContext = this;
        // This is null if setILoadPlugin was never called; the presenter receives whatever is
        // stored.
        mLoadPlugin = LoadPluginUtil.getInstance().getLoadPlugin();
        mFragmentList = new ArrayList<>();
        tiles = new ArrayList<>();
        tiles.add("所有插件"); tiles.add("未安装"); tiles.add("已安装");
        choosePresenter = new ChoosePresenter(mLoadPlugin);
        choosePresenter.onAttach(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_plugin);
        mToolbar.setTitle("编辑插件");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mTabLayout = (TabLayout) findViewById(R.id.tab_choose_plugin);
        mViewPager = (ViewPager) findViewById(R.id.vp_choose_plugin);
        pbLoadingPlugin = (ProgressBar) findViewById(R.id.pb_loading_plugin);

        // Requests the market list with refresh false; setData with false is the only branch that
        // creates the fragments.
        choosePresenter.getPluginsInMarket(false);
    }

    @Override
    public void showLoading(){
        pbLoadingPlugin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(){
        pbLoadingPlugin.setVisibility(View.GONE);
    }

    /**
     * Holds the list from the first setData; a refresh does not replace it.
     */
    public List<MarketPlugin> getMarketPluginList() {
        return mMarketPluginList;
    }

    @Override
    public void setData(List<MarketPlugin> marketPluginList, boolean refresh) {
        // The refresh branch depends on this branch having run first, since only this branch
        // assigns the three fragment fields.
        if(refresh == false){
            mMarketPluginList = marketPluginList;

            mPluginAllShowFragment = new PluginAllShowFragment();
            mPluginUnLoadedFragment = new PluginUnLoadedFragment();
            mPluginLoadedFragment = new PluginLoadedFragment();
            // Insertion order fixes tab positions 0, 1 and 2, which must line up with tiles and
            // with the casts in instantiateItem.
            mFragmentList.add(mPluginAllShowFragment);
            mFragmentList.add(mPluginUnLoadedFragment);
            mFragmentList.add(mPluginLoadedFragment);

            // A limit of 3 keeps all three tabs alive while off screen, so the refresh branch can
            // update each of them.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(new PluginLoadPagerAdapter(getSupportFragmentManager()));
            mTabLayout.setupWithViewPager(mViewPager);
        }else {
            // On refresh the same new list goes to all three existing fragments, and
            // mMarketPluginList is left unchanged.
            mPluginAllShowFragment.notifyAdapter(marketPluginList);
            mPluginUnLoadedFragment.notifyAdapter(marketPluginList);
            mPluginLoadedFragment.notifyAdapter(marketPluginList);
        }
    }

    /**
     * Marks the result for whoever started this activity; RESULT_OK is returned when it finishes.
     */
    public void setResultOK() {
        setResult(RESULT_OK);
    }

    @Override
    public void toastError() {
        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads with refresh true, which updates the existing tabs rather than creating new ones.
     */
    @Override
    public void refreshPluginData() {
        choosePresenter.getPluginsInMarket(true);
    }

    public ChoosePresenter getChoosePresenter() {
        return choosePresenter;
    }

    /**
     * Serves fragments from mFragmentList and titles from tiles by position.
     */
    class PluginLoadPagerAdapter extends FragmentPagerAdapter {
        public PluginLoadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tiles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored fragment may be returned instead of the one from getItem; keep the fields on it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing the instance back keeps getItem and the refresh branch pointing at the
            // fragment actually on screen. For example, if the FragmentManager restores position
            // 1, mPluginUnLoadedFragment becomes that restored instance.
            mFragmentList.set(position, fragment);
            if (position == 0) {
                mPluginAllShowFragment = (PluginAllShowFragment) fragment;
            } else if (position == 1) {
                mPluginUnLoadedFragment = (PluginUnLoadedFragment) fragment;
            } else if (position == 2) {
                mPluginLoadedFragment = (PluginLoadedFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if(item.getItemId() == android.R.id.home){
            finish();
            ret = true;
        }else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        choosePresenter.onDettach();
    }
}
