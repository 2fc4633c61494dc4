/*
 * MVP view contract whose loaded content is a list of company structure adapter beans.
 */
package com.jalnolin.application.company.ownerTeam;

import com.jalnolin.common.model.CompanyStructure;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface OwnerTeamView extends MvpLceView<List<CompanyStructure.AdapterBean>> {
}
