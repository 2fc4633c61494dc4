/*
 * Computes the defect statistics charts on the device from one defect list. defects() fetches the
 * company's stations and defects, keeps only the chosen station's when mStation is not -1, and
 * delivers the result on the main thread. loadAll fills every chart field of the shared
 * DefectChartBean, while each loadXxx method fetches again and recounts one part for its own
 * chart. The counting ranges live in that same bean, so changing them there changes what the next
 * count covers.
 */
package com.jalnolin.application.defect.defectchart;

import android.app.Application;
import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.DefectLine;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Defect statistics of the company, or of one station: every chart is counted here from the
 * company's defect list (find_date in seconds; status 3 is solved, the others unsolved).
 */
public class DefectChartPresenter extends MvpBasePresenter<DefectChartView> {
    private static final Logger mLogger = Logger.getLogger(DefectChartPresenter.class);
    /**
     * Compared with DefectJs.status wherever a count splits solved from unsolved defects.
     */
    private static final int SOLVED = 3;
    private final StationsRepository mStationsRepository;
    private final DefectRepository mDefectRepository;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Shared with the views through getData; each count below overwrites its fields.
     */
    private final DefectChartBean mData;
    private final DataDictRepository mDataDictRepository;
    private final ObjectModelRepository mObjectModelRepository;
    private final PermissionsController mPermissionsController;
    /** -1 while the charts show every station. */
    private long mStation = -1;

    @Inject
    public DefectChartPresenter(StationsRepository stationsRepository, DefectRepository defectRepository,
                                UserCompanyManager userCompanyManager, DefectChartBean defectChartBean,
                                DataDictRepository dataDictRepository, Application application, @UserId long userId,
                                ObjectModelRepository objectModelRepository, PermissionsController permissionsController) {
        mStationsRepository = stationsRepository;
        mDefectRepository = defectRepository;
        mUserCompanyManager = userCompanyManager;
        mData = defectChartBean;
        mDataDictRepository = dataDictRepository;
        mObjectModelRepository = objectModelRepository;
        mPermissionsController = permissionsController;
        // The default ranges come from the current local date: bars and lines span the current
        // year, and the grid and both pies span the current month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // seconds(year, 0) is midnight on January 1, so the bar and line ranges start at the first
        // second of the year.
        mData.barDateStart = mData.customLineStart = seconds(year, 0);
        // This is the first second of the next year; byStation subtracts one so that second is
        // left out.
        mData.barDateEnd = mData.customLineEnd = seconds(year + 1, 0);
        mData.customRecyleStart = mData.pieDateStart = mData.pieEqDateStart = seconds(year, month);
        // One second before the next month starts, so each of these ends is the month's last
        // second. For month index 11, seconds(year, 12) rolls over to January 1 of year + 1,
        // because Calendar is lenient by default.
        mData.customRecyleEnd = mData.pieDateEnd = mData.pieEqDateEnd = seconds(year, month + 1) - 1;
    }

    /**
     * Returns epoch seconds, in local time, for midnight on day 1 of the given month index (0 is
     * January). clear() zeroes the time fields first, so the result does not depend on the current
     * time of day, and month values past 11 roll into the next year.
     */
    private static long seconds(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Returns the live bean rather than a copy, so readers see later counts.
     */
    public DefectChartBean getData() {
        return mData;
    }

    /**
     * Loads the source names (tb_defect_source, codes 0 to 3), the object type names and whether
     * the user may register defects.
     */
    public Observable<Boolean> getTemBeenObj() {
        // Zips three sources: the object model list of type 1, the permission check for the
        // current company, and a constant that only makes a third input. Because just emits once,
        // the combining function runs at most once. It fills temBeens, temBeensObj and
        // canRegisterDefect and then emits true. There is no observeOn, so a caller that touches
        // views must switch threads itself.
        return Observable.zip(mObjectModelRepository.getSysModeList(1), mUserCompanyManager.currentCompanyId()
                        .flatMap(new Func1<Long, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Long company) {
                                return mPermissionsController.canRegisterDefect(company);
                            }
                        }), Observable.just(""),
                new Func3<List<DialogItem>, Boolean, String, Boolean>() {
                    @Override
                    public Boolean call(List<DialogItem> models, Boolean canRegister, String s) {
                        mData.temBeens.clear();
                        // Rebuilt from the data dictionary on every call, in the dictionary's
                        // order, with each code value used as the id.
                        for (DataDictDataSource.IDomainItem item : mDataDictRepository.domains("tb_defect_source")) {
                            mData.temBeens.add(new DialogItem(item.codeValue(), item.displayValue()));
                        }
                        // Padded to four entries so source codes 0 to 3 all have a name, and each
                        // filler takes its list index as id: with two dictionary entries, fillers
                        // with ids 2 and 3 are added.
                        while (mData.temBeens.size() < 4) {
                            mData.temBeens.add(new DialogItem(mData.temBeens.size(), "其他"));
                        }
                        mData.temBeensObj.clear();
                        if (models != null) {
                            for (DialogItem model : models) {
                                // Keyed by the model id cast to int; a later model with the same
                                // id replaces the earlier name.
                                mData.temBeensObj.put((int) model.id, model.name);
                            }
                        }
                        // A null answer counts as no permission.
                        mData.canRegisterDefect = canRegister != null && canRegister;
                        return true;
                    }
                }).subscribeOn(Schedulers.io());
    }

    /** The company's stations and defects, or only the chosen station's. */
    private Observable<List<DefectJs>> defects() {
        // mStation is read inside the chain while it runs, not when defects() is called, so the
        // loaders that take a station set it before they subscribe. The fetch is subscribed on the
        // io scheduler and observed on the main thread, so each onNext below writes mData and
        // updates the view on the main thread.
        return mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<List<DefectJs>>>() {
            @Override
            public Observable<List<DefectJs>> call(final Long company) {
                return mStationsRepository.getStationListOfCompany(company, true, "id,name")
                        .flatMap(new Func1<List<Station>, Observable<List<DefectJs>>>() {
                            @Override
                            public Observable<List<DefectJs>> call(List<Station> stations) {
                                // stationList is rebuilt on every fetch and narrowed to the chosen
                                // station; byStation draws one bar for each listed station.
                                mData.stationList.clear();
                                for (Station station : stations == null ? new ArrayList<Station>() : stations) {
                                    if (mStation == -1 || station.id == mStation) {
                                        mData.stationList.add(station);
                                    }
                                }
                                return mDefectRepository.getDefects(mStation, -1L, company, "", "", "", "", "", "", "");
                            }
                        });
            }
        }).map(new Func1<List<DefectJs>, List<DefectJs>>() {
            @Override
            public List<DefectJs> call(List<DefectJs> defects) {
                List<DefectJs> result = new ArrayList<>();
                // Defects are filtered again by station here, so only the chosen station's defects
                // reach the counts, whatever the repository returns; a null list counts as empty.
                for (DefectJs defect : defects == null ? new ArrayList<DefectJs>() : defects) {
                    if (mStation == -1 || defect.station == mStation) {
                        result.add(defect);
                    }
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both ends are inclusive, so callers pass the last second they want counted.
     */
    private static boolean within(DefectJs defect, long start, long end) {
        return defect.find_date >= start && defect.find_date <= end;
    }

    public void loadData(final boolean pullToRefresh) {
        // -1 resets the filter to all stations before the full reload.
        mStation = -1;
        loadAll(pullToRefresh);
    }

    public void loadDataByStation(long station) {
        mStation = station;
        loadAll(false);
    }

    public void changeStation(long station) {
        loadDataByStation(station);
    }

    private void loadAll(final boolean pullToRefresh) {
        // One fetch feeds all the charts, and then the whole bean goes to the view at once.
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                // The full reload always counts the bars as unsolved defects of any date, with no
                // overdue filter.
                countAll(defects, true, false);
                if (isViewAttached()) {
                    getView().setData(mData);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }
        });
    }

    private void countAll(List<DefectJs> defects, boolean unsolved, boolean overdue) {
        // Counts defects of any date whose status is not SOLVED: with statuses 1, 3 and 2 the
        // result is 2. Only statusunsolved of the status total is written.
        int open = 0;
        for (DefectJs defect : defects) {
            open += defect.status != SOLVED ? 1 : 0;
        }
        mData.allDefectCountByStatus.statusunsolved = open;
        mData.unSolveListByStation = byStation(defects, unsolved, overdue);
        mData.recyleData = grid(defects);
        countLines(defects);
        mData.defectCountBySourcePie = bySource(defects);
        mData.equipPieData = byObjType(defects);
    }

    /** Bars per station: the unsolved defects of any date, or all defects found in the bar's year. */
    private List<DefectJsCount> byStation(List<DefectJs> defects, boolean unsolved, boolean overdue) {
        List<DefectJsCount> counts = new ArrayList<>();
        for (Station station : mData.stationList) {
            DefectJsCount count = new DefectJsCount();
            count.id = station.id;
            count.name = station.name;
            for (DefectJs defect : defects) {
                // With unsolved false, the range ends at barDateEnd - 1 because barDateEnd is the
                // next year's first second; overdue adds a test of defect.overdue > 0 in either
                // mode.
                if (defect.station == station.id
                        && (unsolved ? defect.status != SOLVED : within(defect, mData.barDateStart, mData.barDateEnd - 1))
                        && (!overdue || defect.overdue > 0)) {
                    count.count++;
                }
            }
            // Every listed station gets an entry in stationList order, even when its count is
            // zero.
            counts.add(count);
        }
        return counts;
    }

    /**
     * The grid of the month: a header row (levels 0 to 2 and the total), then found, solved,
     * unsolved and the solved ratio per level.
     */
    private String[][] grid(List<DefectJs> defects) {
        // Indexes 0 to 2 hold the three levels and index 3 holds their total.
        int[] found = new int[4];
        int[] solved = new int[4];
        for (DefectJs defect : defects) {
            // Only defects found inside the grid's range count; levels outside 0 to 2 are left out
            // of both the per-level counts and the total.
            if (within(defect, mData.customRecyleStart, mData.customRecyleEnd) && defect.level >= 0 && defect.level < 3) {
                found[defect.level]++;
                found[3]++;
                if (defect.status == SOLVED) {
                    solved[defect.level]++;
                    solved[3]++;
                }
            }
        }
        // 25 rows: row 0 is blank and rows 1 to 4 are the column headings. Each of the four
        // measures has a label row at 5, 10, 15 or 20, followed by four value rows for levels 0 to
        // 2 and the total. Each row is a pair whose second string stays empty.
        String[][] grid = new String[25][2];
        grid[0] = new String[]{"", ""};
        for (int level = 0; level < 3; level++) {
            // Level headings come from the tb_defect_degree dictionary.
            grid[1 + level] = new String[]{mDataDictRepository.displayValue("tb_defect_degree", level), ""};
        }
        grid[4] = new String[]{"合计", ""};
        String[] rows = {"发现", "消除", "未消除", "消除率"};
        for (int row = 0; row < 4; row++) {
            grid[5 * (row + 1)] = new String[]{rows[row], ""};
            for (int level = 0; level < 4; level++) {
                // Unsolved is found minus solved. The ratio is an integer percent rounded down, so
                // 3 solved of 8 found gives 37%, and a level with nothing found shows 0%.
                String value = row == 0 ? String.valueOf(found[level]) : row == 1 ? String.valueOf(solved[level])
                        : row == 2 ? String.valueOf(found[level] - solved[level])
                        : found[level] == 0 ? "0%" : (solved[level] * 100 / found[level]) + "%";
                // For example, row 2 (unsolved) and level 1 write grid[16].
                grid[5 * (row + 1) + 1 + level] = new String[]{value, ""};
            }
        }
        return grid;
    }

    /** Found and solved defects per month of the line's year, and the solved ratio. */
    private void countLines(List<DefectJs> defects) {
        // Only the year of customLineStart is used; each month's range is rebuilt from that year,
        // so customLineEnd does not limit the lines.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mData.customLineStart * 1000L);
        int year = calendar.get(Calendar.YEAR);
        // These are new lists rather than cleared ones, so a list already handed to the view keeps
        // its old contents.
        mData.allCountListLineAndBar = new ArrayList<>();
        mData.solvedCountListLineAndBar = new ArrayList<>();
        mData.ratioCountListLineAndBar = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            DefectLine all = new DefectLine();
            DefectLine solved = new DefectLine();
            DefectLine ratio = new DefectLine();
            // month is the year times 100 plus the month number counted from 1, so month index 2
            // of year Y becomes Y * 100 + 3.
            all.month = solved.month = ratio.month = year * 100 + month + 1;
            for (DefectJs defect : defects) {
                // For month index 11 the range ends at seconds(year, 12) - 1, the last second of
                // December, through the Calendar rollover.
                if (within(defect, seconds(year, month), seconds(year, month + 1) - 1)) {
                    all.count++;
                    solved.count += defect.status == SOLVED ? 1 : 0;
                }
            }
            // The ratio is a fraction, not a percent: 3 solved of 8 found gives 0.375, and a month
            // with no defects gives 0.
            ratio.ratio = all.count == 0 ? 0 : (float) solved.count / all.count;
            mData.allCountListLineAndBar.add(all);
            mData.solvedCountListLineAndBar.add(solved);
            mData.ratioCountListLineAndBar.add(ratio);
        }
    }

    /**
     * Counts the defects found inside the pie range by source code. Codes 0, 1 and 2 each have
     * their own counter, and every other code goes to sourceother.
     */
    private DefectJsCount bySource(List<DefectJs> defects) {
        DefectJsCount count = new DefectJsCount();
        for (DefectJs defect : defects) {
            if (within(defect, mData.pieDateStart, mData.pieDateEnd)) {
                switch (defect.source) {
                    case 0:
                        count.sourcecruiser++;
                        break;
                    case 1:
                        count.sourceoperation++;
                        break;
                    case 2:
                        count.sourcereport++;
                        break;
                    default:
                        count.sourceother++;
                }
            }
        }
        return count;
    }

    /**
     * Counts the defects found inside the equipment pie range for each obj_type, creating an entry
     * the first time a type appears.
     */
    private List<DefectJsCount> byObjType(List<DefectJs> defects) {
        SparseArray<DefectJsCount> counts = new SparseArray<>();
        for (DefectJs defect : defects) {
            if (within(defect, mData.pieEqDateStart, mData.pieEqDateEnd)) {
                DefectJsCount count = counts.get(defect.obj_type);
                if (count == null) {
                    count = new DefectJsCount();
                    count.obj_type = defect.obj_type;
                    counts.put(defect.obj_type, count);
                }
                count.count++;
            }
        }
        List<DefectJsCount> list = new ArrayList<>();
        // SparseArray keeps its keys sorted, so the list comes out in ascending obj_type order;
        // types with no defects in range do not appear.
        for (int i = 0; i < counts.size(); i++) {
            list.add(counts.valueAt(i));
        }
        return list;
    }

    /**
     * Fetches again with whatever mStation the last load left and recounts only the bars, with the
     * given unsolved and overdue filters; errors are always reported with pullToRefresh true.
     */
    public void loadBarData(final boolean unsolved, final boolean overdue) {
        if (isViewAttached()) {
            getView().showBarLoading();
        }
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                mData.unSolveListByStation = byStation(defects, unsolved, overdue);
                if (isViewAttached()) {
                    getView().setBarData(mData.unSolveListByStation);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, true);
                }
            }
        });
    }

    /**
     * The station set here stays in force for later loads. Only the monthly lines are recounted.
     */
    public void loadLineData(long station, final boolean pullToRefresh) {
        mStation = station;
        if (isViewAttached()) {
            getView().showLineLoading();
        }
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                countLines(defects);
                if (isViewAttached()) {
                    getView().setLineData(mData.allCountListLineAndBar, mData.solvedCountListLineAndBar, mData.ratioCountListLineAndBar);
                    getView().showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }
        });
    }

    /**
     * Recounts only the grid for the given station, then hands the view the whole bean.
     */
    public void loadRecyleData(long station, final boolean pullToRefresh) {
        mStation = station;
        if (isViewAttached()) {
            getView().showRecyleProgress();
        }
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                mData.recyleData = grid(defects);
                if (isViewAttached()) {
                    getView().setRecyleView(mData);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }
        });
    }

    /**
     * Recounts only the source pie for the given station.
     */
    public void loadPieData(long station, final boolean pullToRefresh) {
        mStation = station;
        if (isViewAttached()) {
            getView().showPieLoading();
        }
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                mData.defectCountBySourcePie = bySource(defects);
                if (isViewAttached()) {
                    getView().setPieData(mData.defectCountBySourcePie);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }
        });
    }

    /**
     * Recounts only the equipment pie for the given station.
     */
    public void loadPieEqData(long station, final boolean pullToRefresh) {
        mStation = station;
        if (isViewAttached()) {
            getView().showPieEqLoading();
        }
        defects().subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defects) {
                mData.equipPieData = byObjType(defects);
                if (isViewAttached()) {
                    getView().setPieEquipData(mData.equipPieData);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().showError(e, pullToRefresh);
                }
            }
        });
    }
}
