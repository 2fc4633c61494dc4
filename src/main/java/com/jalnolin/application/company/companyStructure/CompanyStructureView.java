package com.jalnolin.application.company.companyStructure;

import android.util.SparseArray;

import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface CompanyStructureView extends MvpLceView<List<CompanyStructure.AdapterBean>> {

    void loadData(long id);

    /**
     * The rows of a company (its teams and members) or of a team (its members), with the role names by role id.
     */
    void setData(List<CompanyStructure.AdapterBean> list, int structureType, SparseArray<String> stringSparseArray);

    void showMember(boolean flag, String roles);

    void setAllUserOfCompany(List<SysUser> users, int requestCode);

    void setIntent(long company, List<Station> stationList);

    void showMessage(String message);

    void showAddMember(boolean show);

    void showAddTeam(boolean show);

    void showEditCompany(boolean show);

    void showLinkStations(boolean show);

    void showManagerRole(boolean show);
}
