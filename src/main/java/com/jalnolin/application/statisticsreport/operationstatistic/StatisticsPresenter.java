/*
 * Two loads feed the statistics view. start fetches the company structure and hands its teams to
 * the chooser. statisticsInfoCompany or statisticsInfoTeam build a person list, which show zips
 * with the company's check-in counts for the period. Every chain first resolves the current
 * company id, works on the IO scheduler, reports on the main thread and drops its result when no
 * view is attached. Only the table query is kept in mQuery.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.Statistics;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckInUserInfo;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Counts the check-ins of each person of the company (or of one team) between two times in seconds, and lists the
 * company's teams for the team chooser. nowYear, nowMonth (1-based) and nowDay are today, for the date range.
 */
public class StatisticsPresenter extends MvpBasePresenter<StatisticsView> {

    private final SysManRepository mSysManRepository;
    private final TourCheckInRepository mTourCheckInRepository;
    /**
     * Value of the app type qualifier, passed along when the company's children are requested.
     */
    private final int mAppType;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    /** The table's query in flight: a newer one (another team or period) replaces it, so a late answer can't. */
    private Subscription mQuery;

    /**
     * The constructor fills these from the default-zone calendar and nothing here updates them, so
     * a presenter kept past midnight still holds its creation day.
     */
    public int nowYear;
    public int nowMonth;
    public int nowDay;

    @Inject
    public StatisticsPresenter(SysManRepository sysManRepository, TourCheckInRepository tourCheckInRepository,
                               @AppType int appType, PermissionsController permissionsController,
                               UserCompanyManager userCompanyManager) {
        mSysManRepository = sysManRepository;
        mTourCheckInRepository = tourCheckInRepository;
        mAppType = appType;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January and 12 for December.
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Lists the company's teams for the chooser. */
    public void start() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<CompanyStructure>>() {
                    @Override
                    public Observable<CompanyStructure> call(Long company) {
                        return mSysManRepository.children_of_company(company, mAppType);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CompanyStructure>(getClass()) {
                    @Override
                    public void onNext(CompanyStructure structure) {
                        // A missing structure or team list leaves the chooser as it was instead of
                        // clearing it.
                        if (isViewAttached() && structure != null && structure.teams != null) {
                            getView().setTeam(structure.teams);
                        }
                    }
                });
    }

    public void statisticsInfoCompany(final long start, final long end) {
        show(mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<SysUser>>>() {
                    @Override
                    public Observable<List<SysUser>> call(Long company) {
                        return mSysManRepository.user_list_of_company(company);
                    }
                }), start, end);
    }

    public void statisticsInfoTeam(final long start, final long end, long team) {
        // The team list arrives typed as a list of a SysUser subtype. Copying it into a new
        // ArrayList gives the List<SysUser> that show expects, because generics will not cast one
        // list type to the other.
        show(mSysManRepository.userListOfTeam(team, mUserCompanyManager).map(new Func1<List<? extends SysUser>, List<SysUser>>() {
            @Override
            public List<SysUser> call(List<? extends SysUser> users) {
                return new ArrayList<SysUser>(users);
            }
        }), start, end);
    }

    /** One row per person, with the check-ins counted for that person in the period. */
    private void show(Observable<List<SysUser>> users, final long start, final long end) {
        // Counts are always asked for the whole company; limiting the rows to a team comes only
        // from the person list.
        Observable<List<TourCheckInUserInfo>> counts = mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<TourCheckInUserInfo>>>() {
                    @Override
                    public Observable<List<TourCheckInUserInfo>> call(Long company) {
                        return mTourCheckInRepository.checkInUserInfoByTeamCompany(company, start, end);
                    }
                });
        if (mQuery != null) {
            mQuery.unsubscribe();
        }
        // zip pairs the first list from each source. If either source completes without emitting,
        // no rows come out, and an error from either source reaches onError.
        mQuery = Observable.zip(users, counts, new Func2<List<SysUser>, List<TourCheckInUserInfo>, List<Statistics>>() {
            @Override
            public List<Statistics> call(List<SysUser> people, List<TourCheckInUserInfo> infos) {
                List<Statistics> rows = new ArrayList<>();
                for (SysUser user : people) {
                    Statistics row = new Statistics();
                    row.name = user.name;
                    if (infos != null) {
                        for (TourCheckInUserInfo info : infos) {
                            // Every matching entry adds its count, so several entries for one
                            // person are summed. For example, entries (7, 3) and (7, 2) give user
                            // 7 a check_num of 5, while a user with no entry keeps check_num as
                            // the new Statistics sets it.
                            if (info.id == user.id) {
                                row.check_num += info.count;
                            }
                        }
                    }
                    // count mirrors check_num, so both fields show the same total.
                    row.count = row.check_num;
                    rows.add(row);
                }
                return rows;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Statistics>>(getClass()) {
                    @Override
                    public void onNext(List<Statistics> rows) {
                        if (isViewAttached()) {
                            getView().setData(rows);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so SimpleSubscriber's own handling still
                        // happens. The false tells Mosby this is not a pull-to-refresh error.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }
}
