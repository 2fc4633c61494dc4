/*
 * Declares the station data contract as methods that return rx Observables, so results and errors
 * reach the caller through the returned stream rather than as return values. The repository
 * implements it, and so do the remote and local sources injected into that repository, which lets
 * the repository pass calls straight through or combine the sources. Besides stations it covers
 * customers, teams, node links, video info, ElecTest schedules and records, and areas.
 */
package com.jalnolin.common.data.station;

import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.ElecTestInfo;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.model.NodeStation;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationOfTeam;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * Main entry point for accessing Station data.
 */
public interface StationsDataSource {

    Observable<CommonResponse<Station>> newStation(Station station);

    /**
     * The repository calls this on its local source right after deleteAllStations, to store the
     * station list it has just fetched from the remote source.
     */
    Observable<Boolean> newStations(List<Station> stations);

    Observable<CommonResponse<Station>> updateStation(Station station);

    /**
     * In the repository this is the only cached query: depending on cache state it is served from
     * memory, from the local source, or from the remote source.
     */
    Observable<List<Station>> getStationListOfUser();

    Observable<List<Station>> getStationListOfUserCompany(long company, boolean includeSub, int duty, String fields);

    Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields);

    Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields, int extServices);

    Observable<List<Station>> getStationListOfTeam(long company, long teamId, String fields);

    Observable<List<Station>> getStationListOfTeamByDuty(long company, long teamId, String fields, int duty);

    Observable<List<StationOfTeam>> getStationDutyListOfTeam(long company, long teamId, String fields);

    Observable<Station> stationInfo(long stationId);

    /**
     * Returns nothing; in the repository it only marks the in-memory list dirty, so the next
     * getStationListOfUser call goes to the remote source.
     */
    void refreshStations();

    Observable<Boolean> deleteStation(long stationId);

    /**
     * The repository uses this only on its local source, to clear stored stations before a fresh
     * list is written with newStations.
     */
    Observable<Boolean> deleteAllStations();

    Observable<Boolean> hasStationMonitorInfo(long stationId);

    Observable<List<SysUser>> customerListByMember(long memberId);

    Observable<List<SysUser>> customerListByStation(long stationId);

    Observable<Customer> addCustomer(Customer customer);

    Observable<Boolean> deleteCustomer(long station);

    Observable<Boolean> setCustomerRole(long stationId, long customerId, int role);

    Observable<VideoInfo> videoInfo(long stationId);

    Observable<NodeStationInfo> queryNode(int node);

    Observable<NodeStation> relNodeStation(int node, long station);

    Observable<Customer> customerInfoByStation(long stationId);

    Observable<Boolean> setStationCustomer(long station, long customer);

    Observable<List<StationTrans>> getStationsInfo(Set<Long> stationIds, String fields);

    Observable<List<Team>> teamListByStation(long stationId);

    Observable<List<Station>> noRelNodeStations(long company, long user, int includeSub, String fields);

    Observable<ElecTestInfo> getElecTest(long station);

    Observable<Boolean> updElecTest(long station, int lastDate, int period);

    Observable<List<ElecTest>> getElecTestRecord(long station);

    Observable<Boolean> addElecTestRecord(ElecTest record);

    Observable<Boolean> updElecTestRecord(ElecTest record);

    Observable<Boolean> delElecTestRecord(int recordId);

    Observable<NodeError.NodeList> checkNodeError(long statoin);

    Observable<CommonResponse<Station>> ownStationInfo(long company, long stationId, String fields);

    Observable<List<Area>> areaList();

    Observable<List<Area>> areaList(List<Integer> leafIds);

    Observable<List<Area>> areaList(int pid);

    Observable<List<Area>> areaListOfStations(List<Station> stations);

    Observable<String> areaName(int area);

}
