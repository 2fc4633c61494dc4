package com.jalnolin.common.model;

/**
 * 工单中的一项任务 (缺陷、事件、故障、站点、巡检等)
 */
public interface Task {
}
