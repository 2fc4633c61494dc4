/*
 * Shared constants for the schedule screens: an argument key, shift labels with and without hours,
 * rota patterns, event sort, status, level and type labels, and a per-page item count.
 */
package com.jalnolin.schedule.commonutils;

public class Constant {

    public final static String ARG_SECTION_NUMBER = "section_number";

    public final static String[] showMRemark = {
            "通班（24小时）", "正常班（8：30~17：00）",
            "白班（8：00~20：00）",
            "夜班（20：00~8：00）",
            "早班（8：00~16：00）",
            "中班（16：00~24：00）",
            "晚班（24：00~8：00）",
            "巡检（自定义）"
    };

    public final static String work[] = {
            "上一休二",
            "上五休二",
            "单天排班",
            "清空该行"
    };

    public final static int SUPER_MEMBER = 1;
    //各种班次
    public final static String timeworkchange[] = {
            "通班（24小时）", "正常班（8：30~17：00）",
            "白班（8：00~20：00）",
            "夜班（20：00~8：00）",
            "早班（8：00~16：00）",
            "中班（16：00~24：00）",
            "晚班（24：00~8：00）",
            "巡检（默认两小时）",
            "休息", "自定义工作时间"
    };
    /**
     * Same order as the first eight entries of timeworkchange but without the hours, so one index
     * picks the matching label in either array.
     */
    public final static String[] mtimeworkNoTime = {
            "通班",
            "正常班",
            "白班",
            "夜班",
            "早班",
            "中班",
            "晚班",
            "巡检"
    };
    public final static String[] eventSort = new String[]{"站点","时间"};
    public final static String[] eventStatus = new String[]{"已解除","未解除"};
    public final static String[] eventLeveL = new String[]{"高","中","低"};
    public final static String[] eventType = new String[]{"SOE事件","变位事件","操作事件","平台事件","越限事件"};


    public final static int ONE_PAGE_ITEM_COUNTS = 7;
}
