/*
 * Builds, for a list of breakers, a vertical block of today's latest three current and three
 * voltage readings, each in a tappable cell that opens a history chart. loadData requests one
 * history series per breaker and reading kind, and zips each kind into a map keyed by object id.
 * It stores the six maps in fields, then fetches point info for every reading id that was
 * collected along the way into anaIdMap. Only after both steps does showView run on the main
 * thread, rebuilding the children from mBreakerList and the maps. The cell builders read those
 * maps and pointMap, so they need loadData to have finished first.
 */
package com.jalnolin.application.station.v2.basic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.ObjHisDataItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.MarqueeTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func6;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Shows today's latest phase current and voltage values (Ia, Ib, Ic, Ua, Ub, Uc) of each breaker.
 */

public class IUPowerPointView extends LinearLayout {

    /**
     * Both repositories are field-injected and no constructor here sets them, so they must be
     * injected before loadData runs.
     */
    @Inject
    HisDataRepository hisDataRepository;
    @Inject
    MeasRepository measRepository;

    /**
     * Replaced by loadData; showView walks it to add one titled grid per breaker.
     */
    List<Breaker> mBreakerList = new ArrayList<>();

    /**
     * Each map holds, per object id, the single reading chosen by getMapObservable. The zip
     * callback writes them on an io thread, and the grid builders read them on the main thread.
     */
    private LongSparseArray<ObjHisDataItem> iaMap;
    private LongSparseArray<ObjHisDataItem> ibMap;
    private LongSparseArray<ObjHisDataItem> icMap;
    private LongSparseArray<ObjHisDataItem> uaMap;
    private LongSparseArray<ObjHisDataItem> ubMap;
    private LongSparseArray<ObjHisDataItem> ucMap;

    /**
     * Collects the id of every reading chosen by getMapObservable. It is never cleared, so later
     * point-info requests also carry ids from earlier loads.
     */
    private Set<Long> anaIdMap = new HashSet<>();
    /**
     * Holds point info keyed by rdpid, which getGridItem looks up with a reading's id. Entries
     * from earlier loads stay, and entries with the same id are overwritten.
     */
    private LongSparseArray<PointInfo> pointMap = new LongSparseArray<>();
    private int mWorkspace;

    /**
     * Chains to the three-argument constructor, where the divider width and the vertical
     * orientation are set.
     */
    public IUPowerPointView(@NonNull Context context) {
        this(context, null);
    }

    public IUPowerPointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    int dividerWidth = 0;
    public IUPowerPointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This is one dp in pixels, truncated to an int. On a screen where 1 dp is below one pixel
        // it becomes 0, which getDividerWidth lifts to 1.
        dividerWidth= (int) Utils.convertDpToPixel(1,getContext());
        setOrientation(VERTICAL);
    }

    @Override
    public int getDividerWidth() {
       // Returns the larger of dividerWidth and 1: for example 0.75 px truncated to 0 gives 1, and
       // 3 px gives 3. Every gap between cells and rows uses this value.
       return  1< dividerWidth?dividerWidth:1;
    }


    public void loadData(@Nullable List<Breaker> breakerList, int workspace) {
        // A null or empty list returns before any field changes, so the view keeps its previous
        // rows.
        if (breakerList == null || breakerList.size() == 0) {
            return;
        }
        mWorkspace = workspace;
        mBreakerList = breakerList;

        // All six requests for every breaker cover the same single day, taken from getToday.
        int today = getToday();
        List<Observable<List<ObjHisDataItem>>> Ia = new ArrayList<>();
        List<Observable<List<ObjHisDataItem>>> Ib = new ArrayList<>();
        List<Observable<List<ObjHisDataItem>>> Ic = new ArrayList<>();

        List<Observable<List<ObjHisDataItem>>> Ua = new ArrayList<>();
        List<Observable<List<ObjHisDataItem>>> Ub = new ArrayList<>();
        List<Observable<List<ObjHisDataItem>>> Uc = new ArrayList<>();

        // Each breaker adds one request to each of the six lists. The lists are merged into maps
        // keyed by object id, not by position, so no order between them is needed.
        for (Breaker breaker : breakerList) {
            Ia.add(getHisObserbale(today, breaker.id, workspace, 32));
            Ib.add(getHisObserbale(today, breaker.id, workspace, 33));
            Ic.add(getHisObserbale(today, breaker.id, workspace, 34));

            Ua.add(getHisObserbale(today, breaker.id, workspace, 38));
            Ub.add(getHisObserbale(today, breaker.id, workspace, 39));
            Uc.add(getHisObserbale(today, breaker.id, workspace, 40));
        }
        Observable<LongSparseArray<ObjHisDataItem>> IaOb = getMapObservable(Ia);
        Observable<LongSparseArray<ObjHisDataItem>> IbOb = getMapObservable(Ib);
        Observable<LongSparseArray<ObjHisDataItem>> IcOb = getMapObservable(Ic);

        Observable<LongSparseArray<ObjHisDataItem>> UaOb = getMapObservable(Ua);
        Observable<LongSparseArray<ObjHisDataItem>> UbOb = getMapObservable(Ub);
        Observable<LongSparseArray<ObjHisDataItem>> UcOb = getMapObservable(Uc);
        // zip emits once all six kind maps are built. An error in any request fails the whole
        // chain, and showView is not called.
        Observable.zip(IaOb, IbOb, IcOb, UaOb, UbOb, UcOb, new Func6<LongSparseArray<ObjHisDataItem>, LongSparseArray<ObjHisDataItem>, LongSparseArray<ObjHisDataItem>, LongSparseArray<ObjHisDataItem>, LongSparseArray<ObjHisDataItem>, LongSparseArray<ObjHisDataItem>, Boolean>() {

            @Override
            public Boolean call(LongSparseArray<ObjHisDataItem> iaMap, LongSparseArray<ObjHisDataItem> ibMap, LongSparseArray<ObjHisDataItem> icMap,
                                LongSparseArray<ObjHisDataItem> uaMap, LongSparseArray<ObjHisDataItem> ubMap, LongSparseArray<ObjHisDataItem> ucMap) {
                // 赋值
                IUPowerPointView.this.iaMap = iaMap;
                IUPowerPointView.this.ibMap = ibMap;
                IUPowerPointView.this.icMap = icMap;
                IUPowerPointView.this.uaMap = uaMap;
                IUPowerPointView.this.ubMap = ubMap;
                IUPowerPointView.this.ucMap = ucMap;
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return getPointInfo();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(IUPowerPointView.class) {
                    @Override
                    public void onNext(Boolean isEmpty) {
                         // The flag from getPointInfo is ignored: the view is rebuilt and shown
                         // even when all six maps are empty, and every cell then shows 0.
                         showView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private Observable<Boolean> getPointInfo() {

        // The id set is copied into a primitive array, unboxing each Long, for points_info2.
        Long[] objects = anaIdMap.toArray(new Long[anaIdMap.size()]);
        long[] ids = new long[objects.length];
        for (int index = 0; index < objects.length; index++) {
            ids[index] = objects[index];
        }
        return measRepository.points_info2(500, ids)
                .map(new Func1<List<PointInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<PointInfo> pointInfos) {
                        // A null or empty answer leaves pointMap as it was. Cells without point
                        // info then show the raw value with -- as their unit.
                        if (pointInfos != null && pointInfos.size() > 0)
                            for (int i = 0; i < pointInfos.size(); i++) {
                                PointInfo pointInfo = pointInfos.get(i);
                                pointMap.put(pointInfo.rdpid, pointInfo);
                            }
                        // This is true only when none of the six maps holds any reading.
                        return isNullOrBank(iaMap) && isNullOrBank(ibMap) && isNullOrBank(icMap)
                                && isNullOrBank(uaMap) && isNullOrBank(ubMap) && isNullOrBank(ucMap);
                    }
                });
    }

    private boolean isNullOrBank(LongSparseArray<ObjHisDataItem> map) {
        return map == null || map.size() == 0;
    }

    private void showView() {

        // The rows of an earlier loadData are removed first, so each successful load shows one title
        // and one set of rows.
        removeAllViews();
        addView(getTitle());
        if (mBreakerList.size() % 2 == 0) {
        }


        int indexStart = 0;

        // Each breaker gets a subtitle and a six-cell row, in list order.
        for (int index = indexStart; index < mBreakerList.size(); index++) {
            addSingleItem(mBreakerList.get(index));
        }
        // The view is made visible only here, after a load has finished.
        setVisibility(VISIBLE);

    }

    /**
     * Zips one kind's per-breaker requests into a map from object id to one chosen reading. Null
     * or empty results add nothing, so that breaker's cell later gets null and shows 0. When two
     * results share an object id, the later one in the list wins.
     */
    private Observable<LongSparseArray<ObjHisDataItem>> getMapObservable(List<Observable<List<ObjHisDataItem>>> ia) {
        return Observable.zip(ia, new FuncN<LongSparseArray<ObjHisDataItem>>() {
            @Override
            public LongSparseArray<ObjHisDataItem> call(Object... args) {
                LongSparseArray<ObjHisDataItem> idLastIa = new LongSparseArray<>();
                for (Object obj : args) {
                    if (obj == null) {
                        continue;
                    }
                    List<ObjHisDataItem> hisDataItems = (List<ObjHisDataItem>) obj;
                    if (hisDataItems.size() > 0) {
                        // take the latest positive value, otherwise the last one
                        boolean isPut = false;
                        // Scans from the end for the newest positive value: values 5, 7, 0 pick 7.
                        // Values 0, -1 have no positive entry, so the fallback below picks the
                        // last item, -1.
                        for (int index = hisDataItems.size() - 1; index >= 0; index--) {
                            ObjHisDataItem dataItem = hisDataItems.get(index);
                            if (dataItem.getValue() > 0) {
                                idLastIa.put(dataItem.getObjid(), dataItem);
                                anaIdMap.add(dataItem.id);
                                isPut = true;
                                break;
                            }

                        }
                        if (!isPut) {
                            ObjHisDataItem dataItem = hisDataItems.get(hisDataItems.size() - 1);
                            idLastIa.put(dataItem.getObjid(), dataItem);
                            anaIdMap.add(dataItem.id);
                        }
                    }
                }
                return idLastIa;
            }
        });
    }

    /**
     * Requests one kind of history series for one breaker over a single day, passing today as both
     * start and end. The flag selects the kind, as the six calls in loadData show.
     */
    public Observable<List<ObjHisDataItem>> getHisObserbale(int today, long breakerId, int workspace, int flag) {
        return hisDataRepository.getANAObjHisdata(2, breakerId, today, today, workspace, flag, "avg", 900);
    }

    /**
     * Packs the local date as year*10000 + month*100 + day, an eight-digit number whose digits
     * read year, month, day. Calendar months start at 0, hence the +1.
     */
    private int getToday() {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        return nowYear * 10000 + nowMonth * 100 + nowDay;
    }

    /**
     * Builds a white, centered, single-line marquee label with weight 1 and a divider-wide gap
     * above and below. A repeat limit of -1 makes the marquee scroll without end.
     */
    public View getSubTitle(String name) {
        MarqueeTextView textView = new MarqueeTextView(getContext());
        textView.setTextAppearance(getContext(), R.style.AppTheme_TextAppearance_Small_Dark);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine();
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        int padding = (int) Utils.convertDpToPixel(3, getContext());
        textView.setPadding(padding, padding, padding, padding);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = getDividerWidth();
        layoutParams.bottomMargin = getDividerWidth();
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public View getTitle() {
        // Inflated with no parent, so the root's layout attributes are dropped and addView gives
        // it this LinearLayout's default params.
        View textView = View.inflate(getContext(), R.layout.iu_powerpoint_title, null);
        return textView;
    }

    /**
     * Adds the breaker's name label and its six-cell row directly to this view; the return value
     * is always null.
     */
    public View addSingleItem(final Breaker breaker) {
        addView(getSubTitle(breaker.pname));
        addSingleGrid(breaker.id);
        return null;
    }

    /**
     * The six maps must already be set, as they are after loadData's zip callback; a null map
     * throws here.
     */
    private void addSingleGrid(final long breakerId) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        // A weight sum of 6 with six cells of weight 1 gives each cell a sixth of the width. The
        // first five cells get a right margin, so the gaps fall only between cells.
        linearLayout.setWeightSum(6);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) Utils.convertDpToPixel(1, getContext());
        linearLayout.setLayoutParams(layoutParams);
        // Titles 0 to 5 label the cells in order. Unit index 1 goes with the three current cells,
        // and index 0 with the voltage cells.
        String[] mIaUaArray = getContext().getResources().getStringArray(R.array.ia_ua_title);
        String[] mUnitElec = getContext().getResources().getStringArray(R.array.unit_elec);
        linearLayout.addView(getDividerGridItem(mIaUaArray[0], iaMap.get(breakerId), mUnitElec[1]));
        linearLayout.addView(getDividerGridItem(mIaUaArray[1], ibMap.get(breakerId), mUnitElec[1]));
        linearLayout.addView(getDividerGridItem(mIaUaArray[2], icMap.get(breakerId), mUnitElec[1]));
        linearLayout.addView(getDividerGridItem(mIaUaArray[3], uaMap.get(breakerId), mUnitElec[0]));
        linearLayout.addView(getDividerGridItem(mIaUaArray[4], ubMap.get(breakerId), mUnitElec[0]));
        linearLayout.addView(getGridItem(mIaUaArray[5], ucMap.get(breakerId), mUnitElec[0]));

        addView(linearLayout);
    }

    private View getDividerGridItem(String title, ObjHisDataItem item, String unit) {
        View view = getGridItem(title, item, unit);
        // The cast relies on getGridItem having set LinearLayout.LayoutParams on the cell.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = getDividerWidth();
        return view;
    }

    /**
     * Grouped formats with one and two fixed decimals; getGridItem trims trailing zeros from their
     * output.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");
    private DecimalFormat decimalFormat2 = new DecimalFormat("###,###,##0.00");

    /**
     * Inflates one cell showing a title, value and unit. A null reading shows 0 with -- as the
     * unit, and a reading without point info shows its raw value with --. Otherwise the cell shows
     * what getDisplayVaule returns for the point's ratio, together with the point's unit.
     */
    private View getGridItem(String title, final ObjHisDataItem item, String unit) {

        LinearLayout itemView = (LinearLayout) View.inflate(getContext(), R.layout.iu_powerpoint_item, null);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        TextView tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
        tvTitle.setText(title);


        String mUnit = "--", formatValue;
        if (item == null) {
            tvValue.setText("0");
            tvUnit.setText(mUnit);
        } else {
            float mValue;

            // pointMap is keyed by rdpid, so a reading's id must equal its point's rdpid to be
            // found.
            PointInfo pointInfo = pointMap.get(item.id);
            if (pointInfo == null) {
                mValue = item.getValue();
            } else {
                mValue = item.getDisplayVaule(pointInfo.getRatio());
                mUnit = pointInfo.unit;
            }
            tvUnit.setText(mUnit);
            // strip trailing zero decimals
            if (mValue > 1000) {
                formatValue = decimalFormat.format(mValue);
                if (formatValue.endsWith("0")) {
                    formatValue = formatValue.substring(0, formatValue.length() - 2);
                }
            } else {
                formatValue = decimalFormat2.format(mValue);
                if (formatValue.endsWith("00")) {
                    formatValue = formatValue.substring(0, formatValue.length() - 3);
                } else if (formatValue.endsWith("0")) {
                    formatValue = formatValue.substring(0, formatValue.length() - 1);
                }
            }
            tvValue.setText(formatValue);
        }

        // Width MATCH_PARENT with weight 1 lets the row's weight sum split the width evenly among
        // its cells.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        itemView.setLayoutParams(layoutParams1);

        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty cell has no reading id to chart, so a tap on it does nothing.
                if (item == null) {
                    return;
                }
                HistoryLineChartActivity.skipToActivity(getContext(), item.getObjtype(), item.id, mWorkspace);
            }
        });
        return itemView;
    }

    /**
     * Lays out the breakers at index and index+1 side by side in two columns; index+1 must exist
     * in mBreakerList, or get throws.
     */
    public View addDoubleItem(int index) {
        Breaker breaker = mBreakerList.get(index);
        Breaker breakerRight = mBreakerList.get(index + 1);
        LinearLayout linearLayout = getLinearLayout(HORIZONTAL);

        // Each column holds its label, current row and voltage row as children 0 to 2. Once both
        // columns are added, those children get 2 px on their inner side, leaving a 4 px gap
        // between the columns.
        View left = getDoubleItem(breaker);
        View right = getDoubleItem(breakerRight);
        linearLayout.addView(left);
        linearLayout.addView(right);
        ((LayoutParams) ((LinearLayout) left).getChildAt(0).getLayoutParams()).rightMargin = 2;
        ((LayoutParams) ((LinearLayout) left).getChildAt(1).getLayoutParams()).rightMargin = 2;
        ((LayoutParams) ((LinearLayout) left).getChildAt(2).getLayoutParams()).rightMargin = 2;
        ((LayoutParams) ((LinearLayout) right).getChildAt(0).getLayoutParams()).leftMargin = 2;
        ((LayoutParams) ((LinearLayout) right).getChildAt(1).getLayoutParams()).leftMargin = 2;
        ((LayoutParams) ((LinearLayout) right).getChildAt(2).getLayoutParams()).leftMargin = 2;

        addView(linearLayout);
        return linearLayout;
    }

    /**
     * Stacks the breaker's label above a row of currents and a row of voltages; addThirdGridItem
     * adds both rows to this same column.
     */
    public View getDoubleItem(Breaker breaker) {
        LinearLayout linearLayout = getLinearLayout(VERTICAL);
        linearLayout.addView(getSubTitle(breaker.pname));
        addThirdGridItem(linearLayout, breaker.id);
        return linearLayout;
    }

    /**
     * Builds two rows of three cells, each row with a weight sum of 3; only the last cell of each
     * row lacks the divider margin. Returns the container it was given.
     */
    public View addThirdGridItem(LinearLayout linearLayout, long breakerId) {
        LinearLayout layout = getLinearLayout(HORIZONTAL);
        LinearLayout layoutUa = getLinearLayout(HORIZONTAL);


        String[] mIaUaArray = getContext().getResources().getStringArray(R.array.ia_ua_title);
        String[] mUnitElec = getContext().getResources().getStringArray(R.array.unit_elec);
        layout.setWeightSum(3);
        layout.addView(getDividerGridItem(mIaUaArray[0], iaMap.get(breakerId), mUnitElec[1]));
        layout.addView(getDividerGridItem(mIaUaArray[1], ibMap.get(breakerId), mUnitElec[1]));
        layout.addView(getGridItem(mIaUaArray[2], icMap.get(breakerId), mUnitElec[1]));
        layoutUa.setWeightSum(3);
        layoutUa.addView(getDividerGridItem(mIaUaArray[3], uaMap.get(breakerId), mUnitElec[0]));
        layoutUa.addView(getDividerGridItem(mIaUaArray[4], ubMap.get(breakerId), mUnitElec[0]));
        layoutUa.addView(getGridItem(mIaUaArray[5], ucMap.get(breakerId), mUnitElec[0]));
        linearLayout.addView(layout);
        linearLayout.addView(layoutUa);
        return linearLayout;
    }

    /**
     * Every container made here has weight 1, full width and a divider-wide bottom margin, so two
     * placed side by side in a horizontal row share the width equally.
     */
    public LinearLayout getLinearLayout(int orientation) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(orientation);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        layoutParams.bottomMargin = getDividerWidth();
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }
}
