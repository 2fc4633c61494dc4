/*
 * View contract for the defect chart screen, built on Mosby's loading/content/error view for a
 * DefectChartBean, where each chart area has its own loading call followed by a data call, so the
 * presenter can fill the areas independently.
 */
package com.jalnolin.application.defect.defectchart;

import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.DefectLine;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface DefectChartView extends MvpLceView<DefectChartBean> {

    void setDataByStation(DefectChartBean defectChartBean);

    void showBarLoading();

    void setBarData(List<DefectJsCount> bardata);

    void showPieLoading();

    void setPieData(DefectJsCount pieData);

    void showPieEqLoading();

    void setPieEquipData(List<DefectJsCount> pieData);

    void showRecyleProgress();

    void setRecyleView(DefectChartBean defectChartBean);

    void showLineLoading();

    void setLineData(List<DefectLine> dataList, List<DefectLine> recyledCount, List<DefectLine> dataList2);

    void showStationName(Station name);
}
