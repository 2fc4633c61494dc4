/*
 * Shows a month's inspection calendar as two tabs, each with an instance of the same fragment told
 * its tab index through a "position" argument. Callers build the launch intent with getSkipIntent,
 * which carries the date in seconds, company, team ids and the tab to open first. Injection runs
 * in onUserComponentSetup. The layout and pager are built only when a user session has started.
 * The action bar title shows the month of the passed date.
 */
package com.jalnolin.application.inspections.plancalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.ActionBar

import butterknife.BindView

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent

import java.util.Date

class InspectionCalenderActivity :BaseUserActivity(){

    lateinit var component:InspectionCalenderComponent

    companion object {
        /**
         * These keys are shared by getSkipIntent and the reads in this activity, so both sides
         * must use the same names.
         */
        val KEY_POSITION ="key_position"
        val KEY_COMPANY ="key_company"
        val KEY_TEAM_IDS ="key_team_ids"
        val KEY_INSPECTION_DATE ="key_inspection_date";

        /**
         * timeSecond is in seconds; it is multiplied by 1000 only when read back.
         */
        fun getSkipIntent(timeSecond:Long,context: Context,company:Long,teamIds:String,position:Int):Intent{
            var intent = Intent(context, InspectionCalenderActivity::class.java);
            intent.putExtra(KEY_COMPANY,company);
            intent.putExtra(KEY_TEAM_IDS,teamIds);
            intent.putExtra(KEY_POSITION,position);
            intent.putExtra(KEY_INSPECTION_DATE,timeSecond);
            return intent;
        }
    }

    @BindView(R.id.tab_layout)
    lateinit var myTableLayout:TabLayout;

    @BindView(R.id.view_pager)
    lateinit var myviewpager:ViewPager

    lateinit var pagerAdapter:InternalPagerAdapter

    var position:Int = 0;


    override fun onUserComponentSetup(userComponent: UserComponent?) {
        userComponent?.let {
            component = it.inspectionCalenderComponent(InspectionCalendarModule());
            component.inject(this);
        }
    }

    override fun onSetupActionBar() {
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let{
            it.setDisplayHomeAsUpEnabled(true)
           // A missing date defaults to 0, the epoch.
           val time =  intent.getLongExtra(KEY_INSPECTION_DATE,0);
            var date:Date = Date();
            date.time = time*1000
            // Date.month counts from 0, so one is added; a March date gives "3" followed by the
            // month suffix.
            it.title = (date.month+1).toString()+"月巡检";
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if(isUserSessionStarted){
            // The layout is set before initView, because initView uses the pager and tab views.
            setContentView(R.layout.activity_inspection_calender);
            position = intent.getIntExtra(KEY_POSITION,0);
            initView();
        }
    }

    fun initView(){
        pagerAdapter = InternalPagerAdapter(supportFragmentManager,this);
        myviewpager.adapter = pagerAdapter;
        myTableLayout.setupWithViewPager(myviewpager);
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        myviewpager.offscreenPageLimit = 1;
        // The tab chosen by the caller is shown first; it defaults to 0.
        myviewpager.currentItem = position;
    }

    inner class InternalPagerAdapter(fm:FragmentManager, private val context:Context):FragmentPagerAdapter(fm){
        override fun getCount(): Int {
            return 2;
        }

        override fun getItem(position: Int): Fragment? {
            var fragment:Fragment? = null;
            // getCount is 2, so only indexes 0 and 1 are asked for; any other index would return
            // null.
            when(position){
                0 ->{
                    val bundle = Bundle();
                    bundle.putInt("position",0);
                    fragment = Fragment.instantiate(this@InspectionCalenderActivity,InspectionCalenderFragmentKt::class.java.name,bundle) as InspectionCalenderFragmentKt;
                }
                1->{
                    val bundle = Bundle();
                    bundle.putInt("position",1);
                    fragment = Fragment.instantiate(this@InspectionCalenderActivity,InspectionCalenderFragmentKt::class.java.name,bundle) as InspectionCalenderFragmentKt;
                }
            }
            return fragment;
        }

        override fun getPageTitle(position: Int): CharSequence {
            var sequence:CharSequence = "";
            // Titles come from string resources; any other index gets an empty title.
            when(position){
                0-> sequence = getString(R.string.inspection_plan_date)
                1-> sequence = getString(R.string.inspectioned_date)
            }
            return sequence;
        }
    }
}
