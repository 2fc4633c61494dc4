/*
 * Shows a ranking of four sites by a monthly energy value per square metre, taken from hard-coded
 * arrays, for two periods: the current month and the previous one. nameByValue maps each value to
 * its site name, and valuelist holds the same values sorted from largest to smallest. MyAdapter
 * draws one row per list entry from these two collections, and the max and min labels read the
 * first and last entries. Taps on workday_up and workday_next rebuild both collections from value6
 * or value7 and switch the label between the two entries of duty. onCreateImpl dereferences the
 * bound views such as toobar and tvDuty, so they must already be bound when it runs.
 */
package com.jalnolin.energyanalyse;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.schedule.commonutils.DateWorkSortUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The activity is also the swipe-refresh and app-bar offset listener; the two callbacks cooperate
 * so a pull only refreshes when the app bar is fully expanded.
 */
public class EnergyAnalyseRank extends BaseUserActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    private Animation animation;
    private MyAdapter adapter;

    @Nullable
    @BindView(R.id.toobar_energy_rank)
    Toolbar toobar;

    @Nullable
    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @Nullable
    @BindView(R.id.workday_up)
    ImageView workdayUp;

    @Nullable
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @Nullable
    @BindView(R.id.workday_next)
    ImageView workdayNext;

    @Nullable
    @BindView(R.id.energy_unit)
    TextView energyUnit;

    @Nullable
    @BindView(R.id.recyle_energy_rank)
    RecyclerView recyle;

    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set by changeDate from endYear, endMouth and endDay.
     */
    private int selectYMD;
    private String selectWeek;
    private String textYMD;
    private int endYear;
    private int endDay;
    private int endMouth;
    private int width;

    @Nullable
    @BindView(R.id.tv_max_value)
    TextView tvMaxValue;
    @Nullable
    @BindView(R.id.tag_tv11)
    TextView tagTv11;
    @Nullable
    @BindView(R.id.tv_min_name)
    TextView tvMinName;
    @Nullable
    @BindView(R.id.tv_min_value)
    TextView tvMinValue;
    @Nullable
    @BindView(R.id.tv_max_name)
    TextView tvMaxName;
    @Nullable
    @BindView(R.id.ll_title_sctoplayer)
    LinearLayout linearLayout;
    @Nullable
    @BindView(R.id.energy_rank_tag01)
    RelativeLayout energyRankTag01;

    @Nullable
    @BindView(R.id.energy_rank_tag02)
    RelativeLayout energyRankTag02;

    /**
     * Parallel arrays: value7[i] and value6[i] both belong to name[i]. value7 is shown for tag 1
     * and value6 for tag 0.
     */
    String[] name = {"示例园区一期", "示例园区二期", "示例园区东路用电", "示例园区三期用电"};
    float[] value7 = {12.7f, 13.4f, 11.8f, 11.5f};
    float[] value6 = {12f, 11.1f, 10.9f, 10f};
    /**
     * Holds the largest and then the smallest entry of value6 (12 and 10). These are printed
     * directly as the max and min text when tag is 0.
     */
    float[] min6 = {12f, 10f};
    float[] min7 = {13.4f, 11.5f};

    List<String> namelist = new ArrayList<>();
    List<Float> valuelist = new ArrayList<>();
    /**
     * Orders its integer keys ascending with compareTo, the same order as their natural ordering.
     */
    TreeMap<Integer, String> map = new TreeMap<Integer, String>(new Comparator<Integer>() {

        @Override
        public int compare(Integer left, Integer right) {
            return left.compareTo(right);
        }

    });

    /**
     * Keyed by the float value itself, so two sites with equal values in one period would share a
     * key and only the last name put would remain.
     */
    HashMap<Float, String> nameByValue = new HashMap<>();
    /**
     * 1 selects the current month (duty[1], value7); 0 selects the previous month (duty[0],
     * value6). No other value is ever assigned.
     */
    int tag = 1;
    /**
     * Both entries are overwritten in onCreateImpl with the previous and the current month before
     * tvDuty is first set.
     */
    String[] duty = {"2016年10月", "2016年11月"};

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_energy_analyse_rank);

        animation = AnimationUtils.loadAnimation(this, R.anim.ic_energy_alpha);
        getDate();
        toobar.setTitle("单位用电排名");
        toobar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toobar.setNavigationIcon(R.drawable.ic_workday_back);
        width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // %04d and %02d pad the numbers, so month 3 is written as 03. Locale.US keeps the digits
        // ASCII.
        duty[1] = String.format(Locale.US, "%04d年%02d月", year, month);
        // step back to the last day of the previous month
        calendar.setTimeInMillis(calendar.getTimeInMillis() - DateUtils.DAY_IN_MILLIS * calendar.get(Calendar.DAY_OF_MONTH));
        // Year is read again because, in January, stepping back lands in December of the prior
        // year. For example, on day 10 of January, going back 10 days gives 31 December.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        duty[0] = String.format(Locale.US, "%04d年%02d月", year, month);
        tvDuty.setText(duty[tag]);
        // Starts in tag 1, so the current-month values fill both collections.
        for (int i = 0; i < name.length; i++) {
            nameByValue.put(value7[i], name[i]);
            valuelist.add(value7[i]);
        }
        // Sorting ascending and then reversing gives descending order. value7 becomes [13.4, 12.7,
        // 11.8, 11.5], so index 0 is the maximum (name[1]) and the last index is the minimum
        // (name[3]).
        Collections.sort(valuelist);
        Collections.reverse(valuelist);
        tvMaxName.setText(nameByValue.get(valuelist.get(0)));
        tvMaxValue.setText("当月为：" + valuelist.get(0) + "kwh/m²/月");
        tvMinName.setText(nameByValue.get(valuelist.get(valuelist.size() - 1)));
        tvMinValue.setText("当月为：" + valuelist.get(valuelist.size() - 1) + "kwh/m²/月");
        // With scale set to true, the refresh spinner appears at -20 and travels down to 100.
        swipeRefresh.setProgressViewOffset(true, -20, 100);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // Feeds onOffsetChanged, which switches pull-to-refresh on and off as the app bar scrolls.
        appBar.addOnOffsetChangedListener(this);

        recyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyAdapter();
        recyle.setAdapter(adapter);

        // One Animation instance is started on all three views, so they fade together.
        recyle.startAnimation(animation);
        energyRankTag01.startAnimation(animation);
        energyRankTag02.startAnimation(animation);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Reads today's year, month and day from DateWorkSortUtils, then lets changeDate derive the
     * packed date, its text and the weekday.
     */
    public void getDate() {
        endYear = DateWorkSortUtils.getYear();
        endMouth = DateWorkSortUtils.getMonth();
        endDay = DateWorkSortUtils.getCurrentMonthDay();
        changeDate();
    }

    private void changeDate() {
        // Packs the date into one int, for example year 2020, month 7, day 5 gives 20200705.
        // Comparing these ints numerically orders the dates.
        selectYMD = endYear * 10000 + endMouth * 100 + endDay;
        textYMD = String.valueOf(endYear + "年" + endMouth + "月 ");
        selectWeek = DateWorkSortUtils.getEweek(endYear, endMouth, endDay);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; no data is reloaded on a pull.
        swipeRefresh.setRefreshing(false);
    }

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        }
    };


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses.
        // Refresh is enabled only at 0, so a downward drag while collapsed expands the bar instead
        // of starting a refresh.
        if (verticalOffset >= 0) {
            swipeRefresh.setEnabled(true);
        } else {
            swipeRefresh.setEnabled(false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Renders valuelist in its current order, so the row at position p shows rank p + 1. The
     * adapter must be notified whenever the list is rebuilt.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {


        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(EnergyAnalyseRank.this, R.layout.energy_item_progress, null);
            // Each row is given a fixed height of 60dp and the full parent width.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 60));
            inflate.setLayoutParams(layoutParams);
            return new VH(inflate);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {
            // The name is found through the row's value, relying on nameByValue holding every
            // value in valuelist.
            holder.tv_name.setText(nameByValue.get(valuelist.get(position)));
            holder.tv_num.setText(position + 1 + "");
            int width;
            // The top row gets the full 190dp bar. Other rows are scaled by their ratio to the top
            // value, then shortened by a further twelfth of 190dp (integer division). If
            // dip2px(190) returns 190, a value of 12.7 against 13.4 gives (int)180.07 = 180, minus
            // 15, for a width of 165.
            if (position == 0) {
                width = DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 190);
            } else {
                width = (int) (valuelist.get(position) / valuelist.get(0) * (DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 190)))-DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 190)/12;
            }
            // The bar is 23dp high and inset 10dp from the left inside the row's RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 23));
            layoutParams.leftMargin = DateWorkSortUtils.dip2px(EnergyAnalyseRank.this, 10);
            holder.progressBar.setLayoutParams(layoutParams);
            holder.tv_progress.setText(""+String.valueOf(valuelist.get(position)));
        }

        @Override
        public int getItemCount() {
            // Row count follows valuelist, which always holds four entries after the fills in this
            // class.
            return valuelist.size();
        }

    }

    /**
     * Caches the row's child views once, so binding a recycled row skips findViewById.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_name;
        ImageView progressBar;
        TextView tv_progress;
        RelativeLayout fram;

        public VH(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            progressBar = (ImageView) itemView.findViewById(R.id.progress_bar);
            tv_progress = (TextView) itemView.findViewById(R.id.progress_bar_tv);
            fram = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from this activity's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.workday_up, R.id.toobar_energy_rank, R.id.workday_next})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toobar_energy_rank:
                onBackPressed();
                // The slide transition replaces the default one for this back navigation.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.workday_up:
                // Only two periods exist, so stepping back works only from tag 1; from tag 0 a
                // toast reports that there is no more data.
                if (tag == 1) {
                    tag = 0;
                    tvDuty.setText(duty[tag]);
                    // Both collections are cleared before refilling, so no entries from the other
                    // month remain.
                    nameByValue.clear();
                    valuelist.clear();
                    for (int i = 0; i < name.length; i++) {
                        nameByValue.put(value6[i], name[i]);
                        valuelist.add(value6[i]);
                    }
                    Collections.sort(valuelist);
                    Collections.reverse(valuelist);
                    // Rows are rebound from the rebuilt list; without this call the old month's
                    // bars stay on screen.
                    adapter.notifyDataSetChanged();
                    // The labels come straight from name[0], name[3] and min6. These match
                    // value6's largest (12 at index 0) and smallest (10 at index 3).
                    tvMaxName.setText(name[0]);
                    tvMaxValue.setText("当月为：" + min6[0] + "kwh/m²/月");
                    tvMinName.setText(name[3]);
                    tvMinValue.setText("当月为：" + min6[1] + "kwh/m²/月");
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.workday_next:
                // Stepping forward works only from tag 0, mirroring the check on workday_up.
                if (tag == 0) {
                    tag = 1;
                    tvDuty.setText(duty[tag]);
                    nameByValue.clear();
                    valuelist.clear();
                    for (int i = 0; i < name.length; i++) {
                        nameByValue.put(value7[i], name[i]);
                        valuelist.add(value7[i]);
                    }
                    Collections.sort(valuelist);
                    Collections.reverse(valuelist);
                    adapter.notifyDataSetChanged();
                    // Unlike the tag-0 branch, the labels are read from the sorted list, as in
                    // onCreateImpl.
                    tvMaxName.setText(nameByValue.get(valuelist.get(0)));
                    tvMaxValue.setText("当月为：" + valuelist.get(0) + "kwh/m²/月");
                    tvMinName.setText(nameByValue.get(valuelist.get(valuelist.size() - 1)));
                    tvMinValue.setText("当月为：" + valuelist.get(valuelist.size() - 1) + "kwh/m²/月");
                } else {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {

    }
}
