/*
 * Loads the data needed to create or edit an inspection plan into one shared
 * EditInspectionPlanBean, then hands that bean to the view. loaddata picks one of three loaders by
 * an origin string. Each loader first resolves the company id through getCompanyID, then the
 * company's teams through getTeamListByCompany, and some loaders also fetch the route list and the
 * current user, filling bean fields on an io thread. The view's setData and showContent are then
 * called on the main thread. addPlan, editPlan and deletePlan return repository Observables that
 * the caller subscribes to, built from whatever the bean holds at that moment.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.InspectionPlan;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class EditInspectionPlanPresenter extends MvpBasePresenter<EditInspectionPlanView>
		implements MvpPresenter<EditInspectionPlanView> {
    /**
     * 24 * 3600 * 1000 = 86,400,000, the number of milliseconds in one day; it is computed in int
     * range and then widened to long.
     */
    public static final long TIMELESS = 24 * 3600 * 1000;
	private final Logger mLogger = Logger
			.getLogger(EditInspectionPlanPresenter.class);
	/**
	 * Shared mutable state: the Rx callbacks below write into it from io threads, and the view
	 * reads the same instance through setData and getBean.
	 */
	private final EditInspectionPlanBean mBean;
	private final UserCompanyManager mUserCompanyManager;
	private final SysManRepository mSysManRepository;
	private final UserDataStore userDataStore;
	private final InspectionRepository inspectionRepository;
	private final DataDictRepository mDataDictRepository;
	private final PermissionsController mPermissionsController;
	private final StationsRepository mStationsRepository;

	@Inject
	public EditInspectionPlanPresenter(EditInspectionPlanBean bean,
			UserCompanyManager userCompanyManager,
			SysManRepository sysManRepository, UserDataStore userDataStore,
			InspectionRepository inspectionRepository,
			DataDictRepository dataDictRepository,
			StationsRepository stationsRepository,
			PermissionsController permissionsController) {
		mBean = bean;
		mUserCompanyManager = userCompanyManager;
		mSysManRepository = sysManRepository;
		this.userDataStore = userDataStore;
		this.inspectionRepository = inspectionRepository;
		mDataDictRepository = dataDictRepository;
		mPermissionsController = permissionsController;
		mStationsRepository = stationsRepository;
	}

	public EditInspectionPlanBean getBean() {
		return mBean;
	}

	/**
	 * Does nothing when no route is selected. Otherwise it resolves the route's area name
	 * asynchronously and rebuilds routeList as two label/value rows, the route name and the area
	 * name. Clearing the list inside onNext keeps repeated calls from adding duplicate rows.
	 */
	public void getCreateInfoList() {
		if (mBean.planDetails.route_info != null) {
			getAreaNameObserver(mBean.planDetails.route_info.area)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<String>(mLogger) {
						@Override
						public void onNext(String s) {
							mBean.routeList.clear();
                            mBean.routeList.add(new TempBean("路线名称",mBean.planDetails.route_info.name));
                            mBean.routeList.add(new TempBean("路线区域",s));
						}
					});
		}
	}

	/**
	 * Returns without doing anything if no view is attached. come_from must not be null, because a
	 * switch on a null String throws NullPointerException. An unrecognised value still shows the
	 * loading state and fetches the permission, but no loader runs, so content is never shown.
	 */
	public void loaddata(String come_from, boolean pullToRefresh) {
		if (getView() == null || !isViewAttached()) {
			return;
		}
		getView().showLoading(pullToRefresh);
		switch (come_from) {
        case "come_from_inspectionsplanmanager":
			load_FROM_INSPECTIONSPLANMANAGER();
			break;
        case "come_from_pathdetailsfragment":
			load_FROM_PATHDETAILSFRAGMENT();
			break;
        case "come_from_inspectionplandetailsactivity":
			load_from_plan_details();
			break;
		}
		// Runs alongside the chosen loader with no ordering between them, so canCreateWorkOrder
		// may be set before or after the view receives the bean. A null result is stored as false.
		mUserCompanyManager
				.currentCompanyId()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.flatMap(new Func1<Long, Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call(Long company) {
						return mPermissionsController
								.canCreateWorkOrder(company);
					}
				}).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
					@Override
					public void onNext(Boolean aBoolean) {
						mBean.canCreateWorkOrder = aBoolean == null ? false
								: aBoolean;
					}
				});
	}

	/**
	 * Loads only the company and team data, and then shows the bean as it already stands.
	 */
	private void load_from_plan_details() {
		if (getView() == null || !isViewAttached()) {
			return;
		}
		getView().showLoading(false);
		getTeamListByCompany().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<Object>(mLogger) {
					@Override
					public void onNext(Object o) {
						getView().setData(mBean);
						getView().showContent();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (getView() != null && isViewAttached()) {
							getView().showError(new Exception("获取失败"), false);
						}
					}
				});
	}

	/**
	 * The steps run in a fixed order: resolve the company, then load that company's route id/name
	 * list, then load the teams and the current user. mBean.company must be known before the route
	 * query, which is why the company is resolved first.
	 */
	private void load_FROM_INSPECTIONSPLANMANAGER() {
		getCompanyID()
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.flatMap(new Func1<Object, Observable<List<InspectionRoute>>>() {
					@Override
					public Observable<List<InspectionRoute>> call(Object o) {
						// Starts from empty plan details, so a plan created from this screen
						// carries no previous values.
						mBean.planDetails = new InspectionPlanDetails();
						return inspectionRepository.getInspectionRouteIdNameList(mBean.company);
					}
				})
				.flatMap(new Func1<List<InspectionRoute>, Observable<InspectionRoute>>() {
					@Override
					public Observable<InspectionRoute> call(
							List<InspectionRoute> inspectionRoutes) {
						Observable<InspectionRoute> observable = null;
						// Stored even when null or empty. routeDialog is refreshed only when at
						// least one route exists.
						mBean.routesList = inspectionRoutes;
						if (inspectionRoutes != null
								&& !inspectionRoutes.isEmpty()) {
							mBean.routeDialog.clear();
							for (InspectionRoute item : inspectionRoutes) {
								mBean.routeDialog
										.add(new DefectCommBean(item.id,
												item.name));
							}
						}
							// Observable.just(null) emits a single null, so the zip emits exactly
							// once, after the team and user load finishes. route_info then ends up
							// null.
							Observable<InspectionRoute> routeDetail_Observable = Observable
									.just(null);
							Observable<Object> teamSysManWorksUnitsObservable = get_FROM_PATHDETAILSFRAGMENT_DATA();
							observable = Observable
									.zip(routeDetail_Observable,
											teamSysManWorksUnitsObservable,
											new Func2<InspectionRoute, Object, InspectionRoute>() {
												@Override
												public InspectionRoute call(
														InspectionRoute routeDetails,
														Object o) {
													mBean.planDetails.route_info = routeDetails;
													return routeDetails;
												}
											});
						return observable;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new SimpleSubscriber<InspectionRoute>(mLogger) {
							@Override
							public void onNext(
									InspectionRoute inspectionStationExtend) {
								getView().setData(mBean);
								getView().showContent();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								if (getView() != null && isViewAttached()) {
									getView().showError(
											new Exception("获取失败"), false);
								}
							}
						});
	}

	private void load_FROM_PATHDETAILSFRAGMENT() {
		get_FROM_PATHDETAILSFRAGMENT_DATA()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<Object>(mLogger) {
                               @Override
                               public void onNext(Object o) {
                                   getView().setData(mBean);
                                   getView().showContent();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   if (getView() != null && isViewAttached()) {
                                       getView().showError(new Exception("获取失败"),
                                                           false);
                                   }
                               }
                           }

					);
	}

	/**
	 * Emits the empty-string placeholder once the teams are loaded, after storing the logged-in
	 * user in the bean. Callers use the emission only as a completion signal.
	 */
	Observable<Object> get_FROM_PATHDETAILSFRAGMENT_DATA() {
		return getTeamListByCompany().map(new Func1<Object, Object>() {
			@Override
			public Object call(Object o) {
				mBean.sysUser = userDataStore.getUser();
				return "";
			}
		});
	}

	/**
	 * Caches the company in the bean. When mBean.company is greater than 0 it emits null at once
	 * without any lookup. Otherwise (0 or negative) it queries the current company and stores it,
	 * so a first call that stores, for example, 12 makes every later call skip the lookup.
	 */
	public Observable<Object> getCompanyID() {
		return mBean.company > 0 ? Observable.just(null) : mUserCompanyManager
				.currentCompanyId().map(new Func1<Long, Object>() {
					@Override
					public Object call(Long company) {
						mBean.company = company;
						return "";
					}
				});
	}

	/**
	 * When the team list is null, the previous teamList and teamDialog stay as they were.
	 * Otherwise teamDialog is cleared and rebuilt in list order. The (int) cast keeps only the low
	 * 32 bits of each team id.
	 */
	public Observable<Object> getTeamListByCompany() {
		return getCompanyID()
				.flatMap(new Func1<Object, Observable<List<Team>>>() {
					@Override
					public Observable<List<Team>> call(Object o) {
						Observable<List<Team>> teamObserver = mSysManRepository
								.teamListOfCompany(mBean.company);
						return teamObserver;
					}
				}).map(new Func1<List<Team>, Object>() {
					@Override
					public Object call(List<Team> teamList) {
						if (teamList != null) {
							mBean.teamList = teamList;
							mBean.teamDialog.clear();
							for (int i = 0; i < teamList.size(); i++) {
								mBean.teamDialog.add(new DefectCommBean(
										(int) teamList.get(i).id, teamList
												.get(i).name));
							}
						}
						return "";
					}
				});
	}

	/**
	 * Parses the comma-separated proc_user ids after removing spaces, so " 3, 15" becomes "3,15"
	 * and then [3, 15]. split drops trailing empty pieces, so "3,4," gives [3, 4]. An inner empty
	 * piece, as in "3,,4", or a non-numeric piece throws NumberFormatException. A null or empty
	 * value gives an empty list.
	 */
	public ArrayList<Integer> getDefectProcUsers() {
		ArrayList<Integer> users_list;
		if (mBean.planDetails.proc_user == null
				|| mBean.planDetails.proc_user.isEmpty()) {
			users_list = new ArrayList<>();
		} else {
			String[] str = mBean.planDetails.proc_user.replace(" ", "").split(
					",");
			users_list = new ArrayList<>();
			for (int i = 0; i < str.length; i++) {
				users_list.add(Integer.parseInt(str[i]));
			}
		}
		return users_list;
	}

	/**
	 * Returns null, not an Observable, when no view is attached, so callers must check for null
	 * before subscribing. Before handing the details to the repository it stamps them with the
	 * company and the create-plan status.
	 */
	public Observable<Integer> addPlan() {
		if (getView() == null || !isViewAttached()) {
			return null;
		} else {
			mBean.planDetails.company = ((int) mBean.company);
			mBean.planDetails.status = InspectionPlan.Status.CREATE_PLAN.value();
			return inspectionRepository.addInspectionPlan(mBean.planDetails);
		}
	}

	/**
	 * Fetches the route named by mBean.planDetails.route, so that field must be set before this is
	 * called. Only runs while a view is attached.
	 */
	public void changeRoute(int id) {
		if (getView() != null && isViewAttached()) {
			getView().showLoadingView();
			inspectionRepository.getInspectionRouteDetail(mBean.planDetails.route)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<InspectionRoute>(mLogger) {
						@Override
						public void onNext(InspectionRoute data) {
							// Assigned before the null check, so a null result replaces any
							// earlier route_info.
							mBean.planDetails.route_info = data;
							if (data == null) {
								getView().showError(new Exception("获取数据失败"),
										false);
							} else {
								getView().setChangeRouteData(mBean);
								getView().showContent();
							}
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							if (getView() != null && isViewAttached()) {
								getView().showError(new Exception("获取数据失败"),
										false);
							}
						}
					});
		}
	}

	/**
	 * Deletes the plan identified by planDetails.id, which therefore must hold the loaded plan's
	 * id.
	 */
	public Observable<Boolean> deletePlan() {
		return inspectionRepository.deletePlan(mBean.planDetails.id);
	}


	public Observable<Boolean> editPlan() {
        return inspectionRepository.editPlan(mBean.planDetails);
	}

	/**
	 * Used by getCreateInfoList to turn a route's area id into the name shown in routeList.
	 */
	public Observable<String> getAreaNameObserver(int areaId) {
		return mStationsRepository.areaName(areaId);
	}
}
