package com.jalnolin.common.model;

/**
 * 事件筛选中用到的站点
 */
public class StationTrans extends Station {
}
