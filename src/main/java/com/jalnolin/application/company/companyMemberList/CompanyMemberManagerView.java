package com.jalnolin.application.company.companyMemberList;

import com.jalnolin.common.model.SysUser;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface CompanyMemberManagerView extends MvpLceView<List<SysUser>> {
}
