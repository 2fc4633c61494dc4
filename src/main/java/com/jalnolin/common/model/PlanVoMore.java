/*
 * Plain holder: public fields, with no methods or checks of their own.
 */
package com.jalnolin.common.model;

import java.util.List;

/**
 * 一个巡检计划在某天的安排: 巡检时间 (秒)、要巡检的站点和工单
 */
public class PlanVoMore {

    public long procDate;

    public List<PlanStationVoMore> stations;

    public List<PlanWorkOrderVo> workOrders;
}
