/*
 * Defines what the basic station screen offers its presenter. It combines Mosby's
 * loading-content-error view over a StationBasicContainer with the main screen's station-change
 * callbacks. It also adds setters for title, counts, energy info, charts, area, company name and
 * the IaUa breaker charts.
 */
package com.jalnolin.application.station.v2.basic;

import android.widget.ImageView;

import com.jalnolin.application.main.v2.MainStationChangeListener;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.ObjHisDataItem;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface StationBasicViewReplace extends MvpLceView<StationBasicContainer>,MainStationChangeListener {

    void setTitleText(Station station);
    void showCombineLoading(int combinestate);

    /**设置能效报警参数
     *
     */
    void setPhyNode(PhyNode phynode);

    /**获取地图view
     */
    ImageView getMapView();

    void setEventCount(Integer eventCount);

    /**
     * @param container
     * 能耗信息数据
     */
    void setUseEnergy(StationBasicContainer container);

    /**
     * @param container
     * 运维信息数据
     */
    void setStationInfo(StationBasicContainer container);

    /**
     * 设置能耗图标信息
     * @param container
     */
    void setChartData(StationBasicContainer container);


    void notifyPhyNode(RealData realData);

    void setArea(String s);

    void setDefectNumber(int integer);

    void setCompanyName(String name);

    void initIaUaView(List<Breaker> breakers);

    /**
     * Takes the a series, the b series and the average as three separate lists; the signature does
     * not tie their lengths together, so an implementation cannot assume they match.
     */
    void showIaUaChartData(List<ObjHisDataItem> a, List<ObjHisDataItem> b, List<ObjHisDataItem> average);
}
