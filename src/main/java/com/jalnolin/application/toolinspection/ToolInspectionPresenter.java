package com.jalnolin.application.toolinspection;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.application.R;
import com.jalnolin.common.model.ToolInspectionTempBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tools' inspection state, with the days each one has left until its next inspection. Flag 0 lists every
 * tool, 1 the overdue ones, 2 those due within ten days, 3 the rest (the pager's tab order).
 */
public class ToolInspectionPresenter extends MvpBasePresenter<ToolsInspectionView> {

    private static final Object[][] TOOLS = {
            {"GJ-001", R.string.tool_type_gloves, "2017.02.10", -3},
            {"GJ-002", R.string.tool_type_boots, "2017.03.01", 6},
            {"GJ-003", R.string.tool_type_electroscope, "2017.03.12", 45},
            {"GJ-004", R.string.tool_type_grounding_wire, "2017.01.20", -12},
    };

    public void getData(int loadFlag, ToolsInspectionView view) {
        List<ToolInspectionTempBean> list = new ArrayList<>();
        for (Object[] tool : TOOLS) {
            ToolInspectionTempBean bean = new ToolInspectionTempBean();
            bean.tNo = (String) tool[0];
            bean.tType = (Integer) tool[1];
            bean.inspectTime = (String) tool[2];
            bean.maturityTime = (Integer) tool[3];
            boolean overdue = bean.maturityTime < 0;
            boolean soon = bean.maturityTime >= 0 && bean.maturityTime < 10;
            if (loadFlag == 0 || loadFlag == 1 && overdue || loadFlag == 2 && soon
                    || loadFlag == 3 && !overdue && !soon) {
                list.add(bean);
            }
        }
        view.setData(list);
        view.showContent();
    }
}
