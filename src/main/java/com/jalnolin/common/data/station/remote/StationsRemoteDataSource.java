/*
 * Adapts a Retrofit-generated HTTP service to the StationsDataSource interface. Most methods call
 * one endpoint, pass an "act" query value that names the operation, and map the returned
 * CommonResponse down to its payload or its success flag. Methods that need the company id first
 * read it from UserCompanyManager and chain the request with flatMap. The area lookups share three
 * cached structures: a flat list, an id map and a parent-to-children tree. The first areaList()
 * response fills all three, and the other area methods load that list first whenever their
 * structure is empty.
 */
package com.jalnolin.common.data.station.remote;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.station.ElecTestRequest;
import com.jalnolin.common.data.station.StationRequest;
import com.jalnolin.common.data.station.StationsDataSource;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.ElecTestInfo;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.model.NodeStation;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationCustomerRel;
import com.jalnolin.common.model.StationOfTeam;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every result is a cold RxJava 1 Observable, so no request is sent until a subscriber subscribes.
 * The app type and user id are fixed when the object is built and are added to the queries that
 * need them.
 */
public class StationsRemoteDataSource implements StationsDataSource {


    /**
     * Retrofit proxy that turns each StationService method into an HTTP call against the Retrofit
     * instance's base URL.
     */
    private final StationService mStationService;

    /**
     * Sent as the "apptype" query parameter by the station-list and unrelated-node-station
     * requests.
     */
    private final int mAppType;

    /**
     * The logged-in user's id, sent as the "user" parameter by getStationListOfUser and
     * getStationListOfUserCompany.
     */
    private final long mUserId;

    /**
     * Supplies the current company id as an Observable for the user-scoped station list and every
     * electrical-test call except update and delete of a single record.
     */
    private final UserCompanyManager mUserCompanyManager;

    /**
     * Built by Dagger. The qualifier annotations pick which int and long bindings become the app
     * type and the user id.
     */
    @Inject
    StationsRemoteDataSource(Retrofit retrofit, @AppType int appType,
                             @UserId long userId,
                             UserCompanyManager userCompanyManager,
                             Logger logger) {
        // retrofit.create reads the annotations on StationService and returns an implementation of
        // the interface, so the service is built once per data source.
        mStationService = retrofit.create(StationService.class);
        mAppType = appType;
        mUserId = userId;
        mUserCompanyManager = userCompanyManager;
        mLogger = logger;
    }

    private final Logger mLogger;

    @Override
    public void refreshStations() {
        //Nothing to do
    }


    @Override
    public Observable<CommonResponse<Station>> newStation(Station station) {
       // Returns the raw CommonResponse, so the caller must check success and read data itself.
       // The station is serialized as the POST body.
       return mStationService.new_station("new_station", station);
    }

    @Override
    public Observable<Boolean> newStations(List<Station> stations) {
        throw new RuntimeException();
    }

    @Override
    public Observable<CommonResponse<Station>> updateStation(Station station) {
        // The station is wrapped in StationRequest.UpdateSation, and that wrapper, not the Station
        // itself, becomes the POST body.
        StationRequest.UpdateSation request = new StationRequest.UpdateSation(station);
        return mStationService.upd_station("upd_station", request);
    }

    @Override
    public Observable<Station> stationInfo(long stationId) {
        // Unwraps data without looking at the success flag, so a failed response emits whatever
        // data the server sent, often null.
        return mStationService.station_info("station_info", stationId)
                .map(new Func1<CommonResponse<Station>, Station>() {
                    @Override
                    public Station call(CommonResponse<Station> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteStation(long stationId) {
        // Only the success flag is kept; any data in the response is dropped.
        return mStationService.del_station("del_station", stationId)
                .map(new Func1<CommonResponse<Object>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Object> response) {
                        return (response.success);
                    }
                });
    }

    @Override
    public Observable<Boolean> hasStationMonitorInfo(long stationId) {
        // Answers true at once and sends no request.
        return Observable.just(true);
    }

    @Override
    public Observable<List<SysUser>> customerListByMember(long memberId) {
        // Emits the response data as it is, with no success check.
        return mStationService.customer_list_by_member("customer_list_by_member", memberId)
                .map(new Func1<CommonResponse<List<SysUser>>, List<SysUser>>() {
                    @Override
                    public List<SysUser> call(CommonResponse<List<SysUser>> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<List<SysUser>> customerListByStation(long stationId) {
        // Same shape as customerListByMember, but keyed by station instead of member.
        return mStationService.customer_list_by_station("customer_list_by_station", stationId)
                .map(new Func1<CommonResponse<List<SysUser>>, List<SysUser>>() {
                    @Override
                    public List<SysUser> call(CommonResponse<List<SysUser>> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<Customer> addCustomer(Customer customer) {
        // Emits null when the response is missing or reports failure. RxJava 1 passes null values
        // on to subscribers.
        return mStationService.add_customer("add_customer", customer)
                .map(new Func1<CommonResponse<Customer>, Customer>() {
                    @Override
                    public Customer call(CommonResponse<Customer> response) {
                        return (response != null && response.success) ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteCustomer(long station) {
        // The parameter named station is sent as the "station" query value for the delete_customer
        // operation.
        return mStationService.delete_customer("delete_customer", station)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> response) {
                        return response.success;
                    }
                });
    }

    @Override
    public Observable<Boolean> setCustomerRole(long stationId, long customerId, int role) {
        // customerId is sent under the query name "member", matching the set_customer_role
        // declaration in StationService.
        return mStationService.set_customer_role("set_customer_role", stationId, customerId, role)
                .map(new Func1<CommonResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Boolean> response) {
                        return response.success;
                    }
                });
    }

    @Override
    public Observable<VideoInfo> videoInfo(long stationId) {
        // Unwraps data with no success check.
        return mStationService.video_info("video_info", stationId)
                .map(new Func1<CommonResponse<VideoInfo>, VideoInfo>() {
                    @Override
                    public VideoInfo call(CommonResponse<VideoInfo> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<NodeStationInfo> queryNode(int node) {
        // Emits the node info only when the response exists and reports success; otherwise it
        // emits null.
        return mStationService.query_node("query_node", node)
                .map(new Func1<CommonResponse<NodeStationInfo>, NodeStationInfo>() {
                    @Override
                    public NodeStationInfo call(CommonResponse<NodeStationInfo> response) {
                        NodeStationInfo nodeStation = null;
                        if (response != null && response.success) {
                            try {
                                nodeStation = response.data;
                            } catch (Exception exception) {
                                nodeStation = null;
                            }
                        }
                        return nodeStation;
                    }
                });
    }

    @Override
    public Observable<NodeStation> relNodeStation(int node, long station) {
        // The raw CommonResponse type is used here, so data comes back as Object and is cast to
        // NodeStation. It emits null unless the response reports success.
        return mStationService.rel_node_station("rel_node_station", node, station)
                .map(new Func1<CommonResponse, NodeStation>() {
                    @Override
                    public NodeStation call(CommonResponse response) {
                        NodeStation station = null;
                        if (response != null && response.success) {
                            try {
                                station = (NodeStation) response.data;
                            } catch (Exception exception) {
                                station = null;
                            }
                        }
                        return station;
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteAllStations() {
        throw new RuntimeException("Not allowed");
    }

    @Override
    public Observable<Customer> customerInfoByStation(long stationId) {
        // Returns the station's customer only on a successful response, otherwise null.
        return mStationService.customer_info_by_station("customer_info_by_station", stationId)
                .map(new Func1<CommonResponse<Customer>, Customer>() {
                    @Override
                    public Customer call(CommonResponse<Customer> response) {
                        return (response != null && response.success) ? response.data : null;
                    }
                });
    }

    @Override
    public Observable<List<Team>> teamListByStation(long stationId) {
        // Unwraps the team list with no success check.
        return mStationService.team_list_by_station("team_list_by_station", stationId)
                .map(new Func1<CommonResponse<List<Team>>, List<Team>>() {
                    @Override
                    public List<Team> call(CommonResponse<List<Team>> teamCommonResponse) {
                        return teamCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<Station>> noRelNodeStations(long company, long user,
                                                       int includeSub, String fields) {
        // The app type from the constructor goes between company and user, following the parameter
        // order of no_rel_node_stations. A failed or missing response becomes an empty list rather
        // than null.
        return mStationService.no_rel_node_stations("no_rel_node_stations", company, mAppType, user,
                        includeSub, fields)
                .map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                    @Override
                    public List<Station> call(CommonResponse<List<Station>> response) {
                        List<Station> stations = (response != null && response.success) ? response.data
                                : Collections.<Station>emptyList();
                        return stations;
                    }
                });
    }

    @Override
    public Observable<Boolean> setStationCustomer(long station, long customer) {
        // Only the success flag is kept.
        return mStationService.set_station_customer("set_station_customer", station, customer)
                .map(new Func1<CommonResponse<Object>, Boolean>() {
                    @Override
                    public Boolean call(CommonResponse<Object> objectCommonResponse) {
                        return objectCommonResponse.success;
                    }
                });
    }

    @Override
    public Observable<List<StationTrans>> getStationsInfo(Set<Long> stationIds, String fields) {

        // Joins the ids with commas in the set's iteration order; for example {12, 34} becomes
        // "12,34". An empty set gives an empty string, which is still sent to the server.
        String stations = TextUtils.join(",", stationIds);
        Observable<List<StationTrans>> result;
        // A fixed entry is returned without a request only when the joined text is exactly "0",
        // meaning the set holds the single id 0. A set such as {0, 5} joins to "0,5" and is sent
        // to the server like any other.
        if ("0".equals(stations.trim())) {
            // The local entry has id 0 and a fixed name, and its list holds only that one element.
            StationTrans station = new StationTrans();
            station.id = 0L;
            station.name = "平台事项";
            List<StationTrans> stationTransList = new ArrayList<>();
            stationTransList.add(station);
            result = Observable.just(stationTransList);
        } else {
            result = mStationService.stations_info("stations_info", stations, fields)
                    .map(new Func1<CommonResponse<List<StationTrans>>, List<StationTrans>>() {
                        @Override
                        public List<StationTrans> call(CommonResponse<List<StationTrans>> response) {

                            // Emits null when the response is missing or reports failure.
                            return (response != null && response.success) ? response.data : null;
                        }
                    });
        }


        return result;
    }

    @Override
    public Observable<List<Station>> getStationListOfUser() {
        // Each company id emitted by UserCompanyManager starts its own request through flatMap.
        // Subscribers therefore get one list per emitted company.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(final Long company) {
                        // A missing or non-positive company id gives an empty list without a
                        // request. For example, 0 or -1 gives an empty list.
                        if (company == null || company <= 0) {
                            return Observable.just(Collections.<Station>emptyList());
                        }
                        // Fixed arguments: includeSub 1, duty -1 and fields "*".
                        // getStationListOfUserCompany uses the same endpoint with these values
                        // chosen by the caller.
                        return mStationService.getStationListOfUser("station_list",
                                mUserId, company, mAppType, 1,
                                -1, "*").map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                            @Override
                            public List<Station> call(CommonResponse<List<Station>> response) {
                                // A missing or failed response becomes an empty list, so
                                // subscribers see an empty list rather than null on failure.
                                List<Station> stations = (response != null && response.success) ? response.data
                                        : Collections.<Station>emptyList();
                                return stations;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<Station>> getStationListOfUserCompany(long company, boolean includeSub,
                                                                 int duty, String fields) {
        // Uses the same "station_list" act as getStationListOfUser, with the boolean turned into 1
        // or 0 and duty and fields passed through. The company comes from the caller instead of
        // UserCompanyManager, so no positive-id check happens here.
        return mStationService.getStationListOfUser("station_list",
                mUserId, company, mAppType, includeSub? 1 : 0, duty, fields)
                .map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                    @Override
                    public List<Station> call(CommonResponse<List<Station>> response) {
                        List<Station> stations = (response != null && response.success) ? response.data
                                : Collections.<Station>emptyList();
                        return stations;
                    }
                });
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub,
                                                             String fields) {
        // This overload uses the declaration without extServices, so that parameter is left out of
        // the query entirely instead of being sent with some default value.
        return mStationService.station_list_by_company_fields("station_list_by_company",
                company, includeSub ? 1: 0, fields)
                .map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                    @Override
                    public List<Station> call(CommonResponse<List<Station>> response) {
                        List<Station> stations = (response != null && response.success) ? response.data
                                : Collections.<Station>emptyList();
                        return stations;
                    }
                });
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub,
                                                             String fields, int extServices) {

        // Same act and fallback as the three-argument overload, with extServices added to the
        // query.
        return mStationService.station_list_by_company("station_list_by_company",
                company, includeSub ? 1: 0, fields, extServices)
                .map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                    @Override
                    public List<Station> call(CommonResponse<List<Station>> response) {
                        List<Station> stations = (response != null && response.success) ? response.data
                                : Collections.<Station>emptyList();
                        return stations;
                    }
                });
    }

    @Override
    public Observable<List<Station>> getStationListOfTeam(long company, long team, String fields) {

        // Three methods send the act "station_list_by_team"; they differ only in whether duty is
        // added and in how the response is decoded. This one unwraps data with no success check.
        return mStationService.station_list_by_team_fields("station_list_by_team",
                company, team, fields).map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
                    @Override
                    public List<Station> call(CommonResponse<List<Station>> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<List<Station>> getStationListOfTeamByDuty(long company, long team, String fields, int duty) {
        // The int duty is widened to long for the query parameter, and data is unwrapped with no
        // success check.
        return mStationService.station_list_by_team_duty_fields("station_list_by_team",
                company, team, fields, duty).map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
            @Override
            public List<Station> call(CommonResponse<List<Station>> response) {
                return response.data;
            }
        });
    }

    @Override
    public Observable<List<StationOfTeam>> getStationDutyListOfTeam(long company, long team, String fields) {

        // Sends the same query as getStationListOfTeam but decodes each element as StationOfTeam.
        return mStationService.duty_station_list_by_team_fields("station_list_by_team",
                company, team, fields).map(new Func1<CommonResponse<List<StationOfTeam>>, List<StationOfTeam>>() {
            @Override
            public List<StationOfTeam> call(CommonResponse<List<StationOfTeam>> response) {
                return response.data;
            }
        });
    }

    @Override
    public Observable<ElecTestInfo> getElecTest(final long station) {

        // The station id comes from the caller and the company from UserCompanyManager. The
        // "query" act reads the test settings for that pair.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<ElecTestInfo>>() {
                    @Override
                    public Observable<ElecTestInfo> call(Long company) {
                        return mStationService.getElecTest("query", company,
                                station).map(new Func1<CommonResponse<ElecTestInfo>, ElecTestInfo>() {
                            @Override
                            public ElecTestInfo call(CommonResponse<ElecTestInfo> response) {
                                // Emits the data only on a successful response; otherwise it emits
                                // null.
                                if (response != null && response.success) {
                                    return response.data;
                                }

                                return null;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Boolean> updElecTest(final long station, final int lastDate, final int period) {
        // lastDate and period are sent as the "last_date" and "period" query values through a GET
        // request. The result is true only when a response arrives and reports success.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mStationService.updElecTest("upd", company,
                                station, lastDate, period).map(new Func1<CommonResponse<Boolean>, Boolean>() {
                            @Override
                            public Boolean call(CommonResponse<Boolean> response) {
                                return (response != null && response.success);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<ElecTest>> getElecTestRecord(final long station) {
        // Reads the record list for the current company and the given station, and emits null when
        // the response is missing or reports failure.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<ElecTest>>>() {
                    @Override
                    public Observable<List<ElecTest>> call(Long company) {
                        return mStationService.getElecTestRecord("query", company,
                                station).map(new Func1<CommonResponse<List<ElecTest>>, List<ElecTest>>() {
                            @Override
                            public List<ElecTest> call(CommonResponse<List<ElecTest>> response) {
                                if (response != null && response.success) {
                                    return response.data;
                                }

                                return null;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Boolean> addElecTestRecord(final ElecTest record) {

        // The station comes from the record itself and goes in the query, while the whole record
        // is sent as an ElecTestRequest.Add body.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mStationService.addElecTestRecord("add", company,
                                record.station, new ElecTestRequest.Add(record)).map(new Func1<CommonResponse<Boolean>, Boolean>() {
                            @Override
                            public Boolean call(CommonResponse<Boolean> response) {
                                return (response != null && response.success);
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Boolean> updElecTestRecord(final ElecTest record) {
        // No company lookup here: the record's id alone names it in the query, and its contents go
        // in an ElecTestRequest.Upd body.
        return mStationService.updElecTestRecord("upd", record.id,
                new ElecTestRequest.Upd(record)).map(new Func1<CommonResponse<Boolean>, Boolean>() {
            @Override
            public Boolean call(CommonResponse<Boolean> response) {
                return (response != null && response.success);
            }
        });
    }

    @Override
    public Observable<Boolean> delElecTestRecord(int recordId) {
        // The int record id is widened to long for the query. The delete is sent as a GET with act
        // "del".
        return mStationService.delElecTestRecord("del", recordId).map(new Func1<CommonResponse<Boolean>, Boolean>() {
            @Override
            public Boolean call(CommonResponse<Boolean> response) {
                return (response != null && response.success);
            }
        });
    }

    @Override
    public Observable<NodeError.NodeList> checkNodeError(long station) {
        // The only call that sends no "act" value; the station id is the sole query parameter on a
        // separate path. Data is unwrapped with no success check.
        return mStationService.checkNodeError(station).map(new Func1<CommonResponse<NodeError.NodeList>, NodeError.NodeList>() {
            @Override
            public NodeError.NodeList call(CommonResponse<NodeError.NodeList> nodeListCommonResponse) {
                return nodeListCommonResponse.data;
            }
        });
    }

    @Override
    public Observable<CommonResponse<Station>> ownStationInfo(long company, long stationId, String fields) {
        // The endpoint declares station as an int, so the long id is narrowed by the cast, keeping
        // its low 32 bits. own is always sent as 1. The raw CommonResponse is returned for the
        // caller to check.
        return mStationService.own_station_info("station_info", company,
                (int) stationId, fields, 1);
    }

    /**
     * Flat cache of all areas. It starts empty, so the first areaList() call goes to the server.
     * It is volatile because it is written from the thread that handles the response and read from
     * others.
     */
    private volatile List<Area> mAreaList = new ArrayList<>();
    /**
     * Area id to Area. It stays null until the first non-null area response, and the lookup
     * methods test for that before reading it.
     */
    private volatile SparseArray<Area> mAreaMaps;
    /**
     * Parent id to the list of its child areas, in the order the server sent them.
     */
    private volatile SparseArray<List<Area>> mAreaTree;

    @Override
    public Observable<List<Area>> areaList() {
        // The cache is used only when the list is non-empty. A response that leaves the list empty
        // is not cached, so the next call asks the server again. Calls made before the first
        // response arrives each send their own request.
        return mAreaList.size() > 0 ? Observable.just(mAreaList) :
                mStationService.area_list("area_list", -1, "")
                        .map(new Func1<CommonResponse<List<Area>>, List<Area>>() {
                            @Override
                            public List<Area> call(CommonResponse<List<Area>> listCommonResponse) {
                                List<Area> data = listCommonResponse.data;
                                // The maps are rebuilt only when data is present. With null data
                                // the previous list and maps are left as they were.
                                if (data != null) {
                                    List<Area> areaList = new ArrayList<>();
                                    SparseArray<Area> areaMaps = new SparseArray<>();
                                    SparseArray<List<Area>> areaTree = new SparseArray<>();
                                    // Null entries in the server list are skipped and left out of
                                    // all three structures.
                                    int areaNums = data.size();
                                    for (int iArea = 0; iArea < areaNums; iArea++) {
                                        Area area = data.get(iArea);
                                        if (area != null) {
                                            areaList.add(area);
                                            // When two entries share an id, the first one stays in
                                            // the id map, but both go into the flat list and the
                                            // tree.
                                            if (areaMaps.get(area.id) == null) {
                                                areaMaps.put(area.id, area);
                                            }
                                            // Areas are grouped under their pid. A child list is
                                            // created the first time a given pid appears.
                                            List<Area> areas = areaTree.get(area.pid);
                                            if (areas == null) {
                                                areas = new ArrayList<>();
                                                areaTree.put(area.pid, areas);
                                            }
                                            areas.add(area);
                                        }
                                    }
                                    // The new structures are built locally and only then assigned.
                                    // Because these are volatile writes, a thread that sees the
                                    // new mAreaList also sees the maps written just before it.
                                    mAreaMaps = areaMaps;
                                    mAreaTree = areaTree;
                                    mAreaList = areaList;
                                    return areaList;
                                }
                                // Null data is passed on as it is, and the previous cache stays in
                                // place.
                                return data;
                            }
                        });
    }

    @Override
    public Observable<List<Area>> areaList(final List<Integer> integers) {

        // The lookup runs on the io scheduler, and the result is delivered there too.
        return Observable.just(integers)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Integer>, Observable<List<Integer>>>() {
                    @Override
                    public Observable<List<Integer>> call(final List<Integer> integers) {
                        // When the id map is still empty, the full list is loaded first and then
                        // the original ids are passed on. Otherwise the ids go straight through.
                        if (mAreaMaps == null || mAreaMaps.size() == 0) {
                            return areaList().map(new Func1<List<Area>, List<Integer>>() {
                                @Override
                                public List<Integer> call(List<Area> areas) {
                                    return integers;
                                }
                            });
                        } else {
                            return Observable.just(integers);
                        }
                    }
                }).map(new Func1<List<Integer>, List<Area>>() {
                    @Override
                    public List<Area> call(List<Integer> integers) {

                        List<Area> areas = new ArrayList<>();

                        // Records every id already handled in this call, so each area and each
                        // ancestor appears at most once in the result.
                        SparseBooleanArray areaMaps = new SparseBooleanArray();

                        // For each requested id, the output gets up to two ancestors and then the
                        // area itself. Ids not found in the map add nothing.
                        for (Integer id : integers) {
                            Area area = mAreaMaps.get(id);
                            if (area == null || areaMaps.get(area.id, false)) {
                                continue;
                            }

                            // Rounds the id down to a multiple of 1,000,000; for example, 12345678
                            // gives 12000000. The rounded id is marked even when no area has that
                            // id, so it is never looked up again.
                            int pid = id / 1000000 * 1000000;
                            if (!areaMaps.get(pid, false)) {
                                areaMaps.put(pid, true);
                                Area parent = mAreaMaps.get(pid);
                                if (parent != null) {
                                    areas.add(parent);
                                }
                            }

                            // Rounds down to a multiple of 100; for 12345678 this gives 12345600.
                            // If the id is already such a multiple, fid equals the id, so the area
                            // itself is added here and skipped at the final step.
                            int fid = id / 100 * 100;
                            if (!areaMaps.get(fid, false)) {
                                areaMaps.put(fid, true);
                                Area parent = mAreaMaps.get(fid);
                                if (parent != null) {
                                    areas.add(parent);
                                }
                            }

                            // Adds the area unless an earlier step already added it. For 12345678
                            // the output is 12000000, then 12345600, then 12345678, counting only
                            // ids present in the map.
                            if (!areaMaps.get(area.id, false)) {
                                areaMaps.put(area.id, true);
                                areas.add(area);
                            }
                        }
                        return areas;
                    }
                });
    }

    @Override
    public Observable<String> areaName(final int integer) {
        return Observable.just(integer)
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final Integer id) {
                        if (mAreaMaps == null || mAreaMaps.size() == 0) {
                            return areaList().map(new Func1<List<Area>, Integer>() {
                                @Override
                                public Integer call(List<Area> areas) {
                                    return id;
                                }
                            });
                        } else {
                            return Observable.just(id);
                        }
                    }
                }).map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {

                        String name = "";
                        Area area = mAreaMaps.get(integer);
                        if (area != null) {
                            // For 12345678, pid is 12000000 and fid is 12340000, so the name reads
                            // parent, space, middle, space, area. If no area has id pid, the
                            // result starts with a space.
                            int pid = integer / 1000000 * 1000000;
                            Area parent = mAreaMaps.get(pid);
                            if (parent != null) {
                                name += parent.name;
                            }

                            int fid = integer / 10000 * 10000;
                            // When fid equals pid, as for 12005678, only the parent's name is used
                            // and the area's own name is not appended.
                            if (fid != pid) {
                                Area ffid = mAreaMaps.get(fid);
                                if (ffid != null) {
                                    name += " " + ffid.name;
                                }

                                // When the id is itself a multiple of 10,000, such as 12340000,
                                // the middle lookup already found this area, so its name is not
                                // added a second time.
                                if (integer != fid) {
                                    name += " " + area.name;
                                }
                            }
                        }
                        return name;
                    }
                });
    }

    @Override
    public Observable<List<Area>> areaList(final int pid) {
        // Returns the children of a parent id from the cached tree, loading the full list first
        // when the tree is empty.
        return Observable.just(pid)
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final Integer integer) {
                        if (mAreaTree == null || mAreaTree.size() == 0) {
                            return areaList().map(new Func1<List<Area>, Integer>() {
                                @Override
                                public Integer call(List<Area> areas) {
                                    return integer;
                                }
                            });
                        } else {
                            return Observable.just(integer);
                        }
                    }
                }).map(new Func1<Integer, List<Area>>() {
                    @Override
                    public List<Area> call(Integer pid) {
                        // The list stored in the tree is returned as it is, so changing it changes
                        // the cache. An unknown pid gets a new empty list.
                        List<Area> areas = mAreaTree.get(pid);
                        if (areas == null) {
                            areas = new ArrayList<>();
                        }
                        return areas;
                    }
                });
    }

    @Override
    public Observable<List<Area>> areaListOfStations(List<Station> stations) {
        // Runs on the io scheduler and turns a station list into the areas it refers to, together
        // with their ancestors.
        return Observable.just(stations)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Station>, Observable<List<Area>>>() {
                    @Override
                    public Observable<List<Area>> call(List<Station> stations) {

                        List<Integer> integers = new ArrayList<>();

                        for (Station station : stations) {
                            // Only positive area ids are kept. Repeated ids are left in, because
                            // areaList(List) removes duplicates itself.
                            if (station.area > 0) {
                                integers.add(station.area);
                            }
                        }
                        // Delegates to the list-of-ids lookup, which loads the area cache when
                        // needed.
                        return StationsRemoteDataSource.this.areaList(integers);
                    }
                });
    }

    interface StationService {
        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list(
                @Query("act") String act,
                @Query("team") long team,
                @Query("member") long member);

        /**
         * The own flag is an int query value; ownStationInfo always passes 1.
         */
        @GET("station")
        Observable<CommonResponse<Station>> own_station_info(
                @Query("act") String act,
                @Query("company") long company,
                @Query("station") int station,
                @Query("fields") String fields,
                @Query("own") int own);

        /**
         * Shared by both user-scoped station list methods. includeSub is sent as 1 or 0, and duty
         * as given.
         */
        @GET("station")
        Observable<CommonResponse<List<Station>>> getStationListOfUser(
                @Query("act") String act,
                @Query("user") long user,
                @Query("company") long company,
                @Query("apptype") int apptype,
                @Query("includeSub") int includeSub,
                @Query("duty") int duty,
                @Query("fields") String fields);

        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list_by_company_fields(
                @Query("act") String act,
                @Query("company") long company,
                @Query("includeSub") int includeSub,
                @Query("fields") String fields);

        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list_by_company(
                @Query("act") String act,
                @Query("company") long company,
                @Query("includeSub") int includeSub,
                @Query("fields") String fields,
                @Query("extServices") int extServices);

        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list_by_team(
                @Query("act") String act,
                @Query("team") long team);

        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list_by_team_fields(
                @Query("act") String act,
                @Query("company") long company,
                @Query("team") long team,
                @Query("fields") String fields);

        /**
         * duty is declared long here, while the calling method takes an int.
         */
        @GET("station")
        Observable<CommonResponse<List<Station>>> station_list_by_team_duty_fields(
                @Query("act") String act,
                @Query("company") long company,
                @Query("team") long team,
                @Query("fields") String fields, @Query("duty") long duty);

        @GET("station")
        Observable<CommonResponse<List<StationOfTeam>>> duty_station_list_by_team_fields(
                @Query("act") String act,
                @Query("company") long company,
                @Query("team") long team,
                @Query("fields") String fields);

        @GET("station")
        Observable<CommonResponse<List<Team>>> team_list_by_station(
                @Query("act") String act,
                @Query("station") long station);

        /**
         * Sits under the "phynode" path with the node calls, even though it returns stations.
         */
        @GET("phynode")
        Observable<CommonResponse<List<Station>>> no_rel_node_stations(
                @Query("act") String act,
                @Query("company") long company,
                @Query("apptype") int apptype,
                @Query("user") long user,
                @Query("includeSub") int includeSub,
                @Query("fields") String fields
        );

        @GET("station")
        Observable<CommonResponse<Station>> station_info(
                @Query("act") String act,
                @Query("station") long station);

        /**
         * The Station is sent as the request body, and only act goes in the query.
         */
        @POST("station")
        Observable<CommonResponse<Station>> new_station(
                @Query("act") String act,
                @Body Station station);

        @GET("station")
        Observable<CommonResponse<List<StationCustomerRel>>> station_customer_rel(
                @Query("act") String act,
                @Query("station") long station);

        @GET("station")
        Observable<CommonResponse<Customer>> customer_info_by_station(
                @Query("act") String act,
                @Query("station") long station);

        @GET("station")
        Observable<CommonResponse<Object>> set_station_customer(
                @Query("act") String act,
                @Query("station") long station,
                @Query("customer") long customer);

        /**
         * A POST that carries no body; the station id travels in the query string.
         */
        @POST("station")
        Observable<CommonResponse<Object>> del_station(
                @Query("act") String act,
                @Query("station") long station);

        @POST("station")
        Observable<CommonResponse<Station>> upd_station(
                @Query("act") String act,
                @Body StationRequest.UpdateSation station);

        /**
         * The customer id travels under the name "member".
         */
        @GET("station")
        Observable<CommonResponse<Boolean>> set_customer_role(
                @Query("act") String act,
                @Query("station") long station,
                @Query("member") long member,
                @Query("role") int role);

        @GET("station")
        Observable<CommonResponse<List<SysUser>>> customer_list_by_station(
                @Query("act") String act,
                @Query("station") long station);

        @GET("station")
        Observable<CommonResponse<List<SysUser>>> customer_list_by_member(
                @Query("act") String act,
                @Query("member") long member);

        @GET("station")
        Observable<CommonResponse<Boolean>> delete_customer(
                @Query("act") String act,
                @Query("station") long station);

        @POST("station")
        Observable<CommonResponse<Customer>> add_customer(
                @Query("act") String act,
                @Body Customer customer);

        @GET("station")
        Observable<CommonResponse<VideoInfo>> video_info(
                @Query("act") String act,
                @Query("station") long station);

        /**
         * stations is the comma-joined id list built in getStationsInfo.
         */
        @GET("station")
        Observable<CommonResponse<List<StationTrans>>> stations_info(
                @Query("act") String act,
                @Query("stations") String stations,
                @Query("fields") String fields);

        @GET("phynode")
        Observable<CommonResponse<NodeStationInfo>> query_node(
                @Query("act") String act,
                @Query("node") int node);

        @GET("phynode")
        Observable<CommonResponse<NodeStation>> rel_node_station(
                @Query("act") String act,
                @Query("node") int node,
                @Query("station") long station);

        /**
         * Returns every area in one list; areaList() always calls it with -1 and an empty type.
         */
        @GET("station")
        Observable<CommonResponse<List<Area>>> area_list(
                @Query("act") String act,
                @Query("area") long area,
                @Query("type") String type);

        /**
         * The electrical-test settings live under the "electest" path, apart from the station
         * endpoints.
         */
        @GET("electest")
        Observable<CommonResponse<ElecTestInfo>> getElecTest(
                @Query("act") String act,
                @Query("company") long company,
                @Query("station") long station
        );

        /**
         * Updates are sent as a GET, with every value in the query string.
         */
        @GET("electest")
        Observable<CommonResponse<Boolean>> updElecTest(
                @Query("act") String act,
                @Query("company") long company,
                @Query("station") long station,
                @Query("last_date") int lastDate,
                @Query("period") int period
        );

        /**
         * Record reads, adds, updates and deletes share the "electest/record" path and differ by
         * act and HTTP method.
         */
        @GET("electest/record")
        Observable<CommonResponse<List<ElecTest>>> getElecTestRecord(
                @Query("act") String act,
                @Query("company") long company,
                @Query("station") long station
        );

        /**
         * Combines query values that name the company and station with a request body that holds
         * the record.
         */
        @POST("electest/record")
        Observable<CommonResponse<Boolean>> addElecTestRecord(
                @Query("act") String act,
                @Query("company") long company,
                @Query("station") long station,
                @Body ElecTestRequest.Add request
        );

        @POST("electest/record")
        Observable<CommonResponse<Boolean>> updElecTestRecord(
                @Query("act") String act,
                @Query("id") long id,
                @Body ElecTestRequest.Upd request
        );

        /**
         * Deletion uses GET with only the act and the record id.
         */
        @GET("electest/record")
        Observable<CommonResponse<Boolean>> delElecTestRecord(
                @Query("act") String act,
                @Query("id") long id
        );

        /**
         * Uses a versioned path and takes no act value.
         */
        @GET("v2/checkStationDat/real")
        Observable<CommonResponse<NodeError.NodeList>> checkNodeError(
                @Query("station") long stationId
        );
    }
}
