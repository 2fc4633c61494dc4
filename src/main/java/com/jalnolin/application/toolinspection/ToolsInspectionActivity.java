/*
 * Hosts the tool inspection screen. Once a user session is confirmed, it inflates the layout,
 * fills a ViewPager with four ToolInspectionFragment pages, one per filter index, and links them
 * to a TabLayout with custom tab views. It then builds the inspection component from the user
 * component and publishes it in the public component field, which each fragment reads to inject
 * itself and to get its presenter. onUserComponentSetup must have stored the user component before
 * onCreateImpl reaches that step.
 */
package com.jalnolin.application.toolinspection;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;

public class ToolsInspectionActivity extends BaseUserActivity {
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout myTableLayout;
    @Nullable
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    PagerAdapter adapter;
    /**
     * Read directly by the fragments; assigned only when a user session has started, so it stays
     * null otherwise.
     */
    public ToolInspectionComponent component;
    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.toolsinspectionactivity);
        }
    }

    /**
     * Color state list for the tab titles; it is loaded before the pager adapter is created
     * because getTablayoutItem reads it.
     */
    private ColorStateList colorStateList1;

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session, no layout is set and no component is built.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_toolinspection);
            colorStateList1 = ContextCompat.getColorStateList(ToolsInspectionActivity.this, R.color.ic_selector_device_total);
            adapter = new PagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // A limit of 4 is at least the page count, so all four pages are kept alive whichever
            // one is shown.
            viewPager.setOffscreenPageLimit(4);
            myTableLayout.setupWithViewPager(viewPager);
            // Custom views are applied after setupWithViewPager has created one tab per adapter
            // page, so each tab gets the title at its own position.
            for (int position = 0; position < myTableLayout.getTabCount(); position++) {
                TabLayout.Tab tab = myTableLayout.getTabAt(position);
                if (tab != null) {
                    tab.setCustomView(adapter.getTablayoutItem(position));
                }
            }
            // The component has to exist before any fragment's onCreateView runs, because that
            // method injects the fragment from this field.
            component = mUserComponent.toolInspectionComponent(new ToolInspectionModule(),
                    new ActivityModule(this));
            component.inject(this);
        }
    }

    /**
     * Creates all four fragments up front in its constructor and returns the same instances from
     * getItem, so each page keeps its own fragment and flag.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        ToolInspectionFragment fragment1;
        ToolInspectionFragment fragment2;
        ToolInspectionFragment fragment3;
        ToolInspectionFragment fragment4;
        String[] title = new String[]{"全部", "已过期", "即将到期", "正常运行中"};
        /**
         * fragment1 to fragment4 are still null when this array is built, so it starts with four
         * null slots that the constructor fills; the named fields themselves remain null.
         */
        ToolInspectionFragment[] fragments = new ToolInspectionFragment[]{fragment1, fragment2, fragment3, fragment4};

        PagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < fragments.length; i++) {
                Bundle args = new Bundle();
                // Each page gets its own index as LOAD_FLAG; for example, the third tab (i = 2)
                // loads with flag 2.
                args.putInt("LOAD_FLAG", i);
                fragments[i] = new ToolInspectionFragment();
                fragments[i].setArguments(args);
            }
        }

        @Override
        public Fragment getItem(int i) {
            // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return fragments[i];
        }

        /**
         * Inflates a fresh tab view on each call, with 12 sp text colored by the state list so the
         * color follows the tab's state.
         */
        View getTablayoutItem(int position) {
            View view = View.inflate(ToolsInspectionActivity.this,
                    R.layout.device_title_tablayout, null);
            TextView title1 = (TextView) view.findViewById(R.id.tv_schedule_tablayout);
            title1.setTextSize(12);
            title1.setTextColor(colorStateList1);
            title1.setText(title[position]);
            return view;
        }

        @Override
        public int getCount() {
            // The page count is the length of the fragments array, four, which must match the
            // title array because both are indexed by the same position.
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
