/*
 * Shows trouble statistics on a pull-to-refresh screen built on Mosby's MvpLceFragment, with the
 * presenter taken from a component of the hosting TroubleManagerActivity. onViewCreated binds the
 * views, seeds every period label and counter from the current date in initView, sets up a
 * seven-column grid of text cells, then asks the presenter to load. Bar periods are counted in
 * years, the combined and pie periods as year*100+month. The grid adapter colours each cell by
 * position band and hides either text when its string is null or empty.
 */
package com.jalnolin.application.trouble.statistic;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.application.trouble.TroubleManagerActivity;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.MarqueeTextView;
import com.jalnolin.common.widget.decorator.DividerGridItemDecorations;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Mosby switches between content, loading and error views around contentView, a SwipeRefreshLayout
 * whose refresh listener is this fragment.
 */
public class TroubleStatisticFragment extends MvpLceFragment<SwipeRefreshLayout, Container, TroubleStatisticView, TroubleStatisticPresenter>
        implements TroubleStatisticView, SwipeRefreshLayout.OnRefreshListener {
    private final Logger mLogger = Logger.getLogger(TroubleStatisticFragment.class);

    @Nullable
    @BindView(2131298474)
    TextView tvStation;

    @Nullable
    @BindView(R.id.rb_unsolve_bar)
    RadioButton rbUnSolveBar;
    @Nullable
    @BindView(R.id.tv_no_solve_problems)
    TextView tvNoSolveProblems;
    @Nullable
    @BindView(R.id.tv_discover)
    TextView tvDiscover;
    @Nullable
    @BindView(R.id.tv_solve)
    TextView tvSolve;
    @Nullable
    @BindView(R.id.tv_date_bar)
    TextView tvDateBar;
    @Nullable
    @BindView(R.id.barchart)
    BarChart barchart;
    @Nullable
    @BindView(R.id.tv_total_eliminating_ratio)
    TextView tvTotalEliminatingRatio;
    @Nullable
    @BindView(R.id.bar_number)
    TextView barNumber;
    @Nullable
    @BindView(R.id.frame_bar)
    FrameLayout frameBar;
    @Nullable
    @BindView(R.id.progress_bar_bar)
    ProgressBar progressBarBar;
    @Nullable
    @BindView(R.id.iv_last_bar)
    ImageView ivLastBar;
    @Nullable
    @BindView(R.id.iv_next_bar)
    ImageView ivNextBar;
    @Nullable
    @BindView(R.id.ll_bar_date)
    LinearLayout llBarDate;
    @Nullable
    @BindView(R.id.tv_date_linebar)
    TextView tvDateLineBar;
    @Nullable
    @BindView(R.id.combineChart)
    CombinedChart combineChart;
    @Nullable
    @BindView(R.id.progress_bar_pie)
    ProgressBar progressBarPie;
    @Nullable
    @BindView(R.id.iv_last_linebar)
    ImageView ivLastLinebar;
    @Nullable
    @BindView(R.id.iv_next_linebar)
    ImageView ivNextLinebar;
    @Nullable
    @BindView(R.id.tv_date_combine)
    TextView tvDateCombine;
    @Nullable
    @BindView(R.id.iv_last_combine)
    ImageView ivLastCombine;
    @Nullable
    @BindView(R.id.iv_next_combine)
    ImageView ivNextCombine;
    @Nullable
    @BindView(R.id.piechart_source)
    PieChart piechartSource;
    @Nullable
    @BindView(R.id.iv_last_piechart_source)
    ImageView ivLastPiechartSource;
    @Nullable
    @BindView(R.id.tv_pie_error)
    TextView tvPieError;
    @Nullable
    @BindView(R.id.tv_date_piechart_source)
    TextView tvDatePiechart;
    @Nullable
    @BindView(R.id.iv_next_piechart_source)
    ImageView ivNextPiechartSource;
    @Nullable
    @BindView(R.id.progress_bar_pie_eq)
    ProgressBar progressBarPieEq;
    @Nullable
    @BindView(R.id.tv_pie_error_eq)
    TextView tvPieErrorEq;
    @Nullable
    @BindView(R.id.defect_piechart_eq)
    PieChart defectPiechartEq;
    @Nullable
    @BindView(R.id.tv_date_piechart_eq)
    TextView tvDatePiechartEq;
    @Nullable
    @BindView(R.id.iv_last_piechart_eq)
    ImageView ivLastPiechartEq;
    @Nullable
    @BindView(R.id.iv_next_piechart_eq)
    ImageView ivNextPiechartEq;
    @Nullable
    @BindView(R.id.tv_source_max)
    MarqueeTextView tvSourceMax;
    @Nullable
    @BindView(R.id.tv_source_eq_max)
    MarqueeTextView tvSourceEqMax;
    @Nullable
    @BindView(R.id.rl_rank_title)
    LinearLayout rlRankTitle;
    @Nullable
    @BindView(R.id.progress_recyle)
    ProgressBar progressRecyle;
    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.tv_station_count)
    TextView tvStationCount;
    @Nullable
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @Nullable
    @BindView(R.id.errorView)
    TextView errorView;
    @Nullable
    @BindView(R.id.ll_station_list)
    LinearLayout llStationList;
    @Nullable
    @BindView(R.id.line_date)
    TextView lineDate;
    @Nullable
    @BindView(R.id.rank_radiobutton)
    RadioGroup rankRadiobutton;
    @Nullable
    @BindView(R.id.tite1)
    TextView tite1;
    @Nullable
    @BindView(R.id.rb_total_bar)
    RadioButton rbTotalBar;

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }

    public static Fragment newInstance() {
        return new TroubleStatisticFragment();
    }

    /**
     * Groups digits in thousands, e.g. 1234567 formats as 1,234,567; it is null until
     * onViewCreated creates it.
     */
    private DecimalFormat decimalFormat;
    /**
     * Bar and line-bar periods, held as a plain year.
     */
    private int linBarDateNumber = 0;
    private int barDateNumber = 0;
    /**
     * Pie, line and equipment-pie periods, held as one year*100+month integer.
     */
    private int pieEqDateNumber = 0;
    private int pieDateNumber = 0;
    private int lineDateNumber = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trouble_statistical, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs first because MvpLceFragment looks up contentView there, and the lines below
        // configure it.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        decimalFormat = new DecimalFormat("###,###,###");
        // With false, Mosby shows the full loading view rather than the swipe spinner, which is
        // then turned off explicitly.
        showLoading(false);
        contentView.setEnabled(true);
        contentView.setRefreshing(false);
        contentView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        contentView.setOnRefreshListener(this);

        initView();

        // just emits one item, and observeOn delivers it on an RxJava io thread, so the four
        // setting calls run off the main thread.
        Observable.just("").observeOn(Schedulers.io()).subscribe(new SimpleSubscriber<String>(mLogger) {

            @Override
            public void onNext(String s) {

                settingBar();
                settingCommbine();
                settingPieToday();
                settingPie();
            }
        });

        showRankStation(0);

        // Passes true so loadData does not force the swipe spinner on.
        loadData(true);
    }

    private void settingPie() {

    }

    private void settingPieToday() {
    }

    private void settingCommbine() {
    }

    private void settingBar() {

    }

    private void showRankStation(int currentCheckId) {

    }

    private void initView() {
        combineChart.setNoDataText("无数据");

        // The bar label carries only the year; the others add a two-digit month, e.g. month 3
        // prints as 03.
        String formatBarCurrent = String.format(Locale.US, "%d年", Calendar.getInstance().get(Calendar.YEAR));
        String formatCurrent = String.format(Locale.US, "%d年%02d月", Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1);
        barDateNumber = linBarDateNumber = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives 1-12; March yields year*100 + 3, keeping the
        // month in the last two digits.
        pieDateNumber = lineDateNumber = pieEqDateNumber = Calendar.getInstance().get(Calendar.YEAR) * 100
                + Calendar.getInstance().get(Calendar.MONTH) + 1;

        tvDateBar.setText(formatBarCurrent);
        // Starts on the unsolved bar view with its date row hidden; loadData repeats this reset
        // when the container's team is -1.
        rbUnSolveBar.setChecked(true);
        llBarDate.setVisibility(View.GONE);
        lineDate.setText(formatBarCurrent);
        tvDateBar.setText(formatBarCurrent);
        tvDateLineBar.setText(formatBarCurrent);
        tvDateCombine.setText(formatCurrent);
        tvDatePiechart.setText(formatCurrent);
        tvDatePiechartEq.setText(formatCurrent);
        // recycle view
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        // Seven columns with span size 1 puts seven cells in each row; cell height comes from
        // onCreateViewHolder.
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The lookup reads statisticKindAdapter only when the grid lays out items, which happens
        // after the adapter is assigned below.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getItemViewType only returns the three listed types, so each cell takes one
                // column.
                int type = statisticKindAdapter.getItemViewType(position);
                switch (type) {
                    case StatisticKindAdapter.LEVEL_HEAD:
                    case StatisticKindAdapter.LEVEL_INFO:
                    case StatisticKindAdapter.CONTENT:
                        return 1;
                    default:
                        return 0;
                }
            }
        });
        mRecyclerView.addItemDecoration(new DividerGridItemDecorations(getContext(), 6));
        statisticKindAdapter = new StatisticKindAdapter();
        mRecyclerView.setAdapter(statisticKindAdapter);

    }

    @Override
    public TroubleStatisticPresenter createPresenter() {

        // The host must be a TroubleManagerActivity or the cast throws ClassCastException; each
        // call builds a new TroubleStatisticModule.
        return ((TroubleManagerActivity) getActivity()).getComponent().troubleStatisticComponent(new TroubleStatisticModule()).presenter();
    }

    @Override
    public void setData(Container data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A team of -1 resets the bar section to the unsolved view with no date row and reselects
        // ranking option 0 before loading.
        if (presenter.getContainer().team == -1) {
            rbUnSolveBar.setChecked(true);
            llBarDate.setVisibility(View.GONE);
            showRankStation(0);
        }
        // Only a non-pull load shows the spinner here; during a pull gesture SwipeRefreshLayout
        // already shows it.
        if (!pullToRefresh) {
            contentView.setRefreshing(true);
        }
        presenter.loaddata(pullToRefresh);
    }

    @Override
    public void onRefresh() {

    }

    private StatisticKindAdapter statisticKindAdapter;

    /**
     * Backs the seven-column grid: item i is one cell whose texts come from data[i], and its
     * position decides its colours.
     */
    private class StatisticKindAdapter extends RecyclerView.Adapter {
        public static final int LEVEL_HEAD = 1;//表格头部
        public static final int LEVEL_INFO = 2;
        public static final int CONTENT = 3;//内容

        /**
         * Row i supplies cell i, index 0 the head text and index 1 the foot text, so each row
         * needs at least two entries.
         */
        private String[][] data;

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Cell height is an eighth of the list's current height by integer division, e.g. 800
            // px gives 100 px; before the list is laid out its height is 0, and so is the cell's.
            ViewGroup.LayoutParams 	layoutParams
                    = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mRecyclerView.getHeight() / 8);
            View v = View.inflate(getContext(), R.layout.defect_recyle_item, null);
            v.setLayoutParams(layoutParams);
            return new RowVH(v);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            RowVH rowHolder = (RowVH) holder;

            // Bands by position: 1-4 gray head with the original foot colours, 5-9 red head and
            // green foot, 10-19 light gray head and black foot, 0 and 20 onward yellow head with
            // original foot colours. Each branch sets both colours, so a recycled holder keeps
            // none from its last cell.
            if (position > 0 && position < 5) {
                rowHolder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray));
                rowHolder.tvFoot.setTextColor(rowHolder.footColors);
            } else if (position >= 5 && position < 10) {
                rowHolder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_red));
                rowHolder.tvFoot.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_green));
            } else if (position >= 10 && position < 15) {
                rowHolder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                rowHolder.tvFoot.setTextColor(Color.BLACK);
            } else if (position >= 15 && position < 20) {
                rowHolder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.defect_recyle_gray_light));
                rowHolder.tvFoot.setTextColor(Color.BLACK);
            } else {
                rowHolder.tvHead.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_yellow));
                rowHolder.tvFoot.setTextColor(rowHolder.footColors);
            }

            // data cannot be null here, since getItemCount returns 0 for null and then nothing is
            // bound.
            String head = data[position][0];
            String foot = data[position][1];

            // Null or empty hides the view with GONE, and a later non-empty value makes it VISIBLE
            // again, which recycled holders need.
            if (head != null && !head.isEmpty()) {
                rowHolder.tvHead.setVisibility(View.VISIBLE);
                rowHolder.tvHead.setText(head);
            } else {
                rowHolder.tvHead.setVisibility(View.GONE);
            }

            if (foot != null && !foot.isEmpty()) {
                rowHolder.tvFoot.setVisibility(View.VISIBLE);
                rowHolder.tvFoot.setText(foot);
            } else {
                rowHolder.tvFoot.setVisibility(View.GONE);
            }
        }

        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Position 0 and multiples of 4 give LEVEL_INFO, 1-3 give LEVEL_HEAD, all others CONTENT;
         * e.g. 8 gives LEVEL_INFO and 5 gives CONTENT.
         */
        public int getItemViewType(int position) {
            if (position > 0 && position < 4) {
                return StatisticKindAdapter.LEVEL_HEAD;
            } else {
                if (position % 4 == 0) {
                    return StatisticKindAdapter.LEVEL_INFO;
                } else {
                    return StatisticKindAdapter.CONTENT;
                }
            }
        }

        public int getItemCount() {
            return data == null ? 0 : data.length;
        }

        /**
         * Keeps the caller's array by reference and sends no change notification, so a caller must
         * trigger one for the grid to redraw.
         */
        public void setData(String[][] data) {
            this.data = data;
        }
    }

    class RowVH extends RecyclerView.ViewHolder {
        TextView tvHead;
        TextView tvFoot;
        ColorStateList footColors;

        public RowVH(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_head);
            tvFoot = (TextView) itemView.findViewById(R.id.tv_foot);
            // Read in the constructor before any bind changes a colour, so it is the layout's own
            // colour list that onBindViewHolder restores.
            footColors = tvFoot.getTextColors();

        }
    }
}
