/*
 * Defines the numeric permission ids, grouped into nested classes by feature area. Most groups
 * declare a BASE and add a small offset to it for each id, so each area owns its own block of
 * numbers. For example, Org starts at 20 and Operation at 80. Maintenance, Report and
 * OperTicket.EDIT_TICKET use literal values instead, and five bases are written as 220 plus a step
 * of 20. Every id is a package-private compile-time constant, so only code in this package can
 * read it and its value is inlined wherever it is used.
 */
package com.jalnolin.common.permission;

/**
 * Final and package-private, and holds no state or methods; it serves only as a namespace for the
 * nested groups.
 */
final class Permissions {

    /**
     * Station's BASE is 0, so MODIFY resolves to 3, the lowest id of any group apart from
     * Maintenance.Manager.
     */
    static class Station {
        private static final int BASE = 0;

        static final int MODIFY = BASE + 3;
    }

    static class Org {

        /**
         * Org ids run from 21 (CREATE_COMPANY) to 33 (SYS_MANAGER); a new Org id would take offset
         * 14 or more and must stay below Tour's base of 40 to keep the blocks apart.
         */
        private static final int BASE = 20;

        /** 创建公司 */
        static final int CREATE_COMPANY = BASE + 1;

        /** 修改公司 */
        static final int MODIFY_COMPANY = BASE + 2;

        /** 删除公司 */
        static final int DELETE_COMPANY = BASE + 3;

        /** 创建班组 */
        static final int CREATE_TEAM = BASE + 4;

        /** 编辑班组 */
        static final int MODIFY_TEAM = BASE + 5;

        /** 删除班组 */
        static final int DELETE_TEAM = BASE + 6;

        /** 编辑成员 并添加到班组 派单时显示到列表 */
        static final int CREATE_USER = BASE + 7;

        /** 解绑成员 */
        static final int MODIFY_USER = BASE + 8;

        /** 删除成员(从班组) */
        static final int DELETE_USER_FROM_TEAM = BASE + 9;

        /** 删除成员(从公司) */
        static final int DELETE_USER_FROM_COMPANY = BASE + 10;

        /** 关联电站信息 编辑成员 in */
        static final int LINK_STATIONS = BASE + 11;

        /** 维护角色权限 */
        static final int MANAGER_ROLES = BASE + 12;

        /** 管理员权限 */
        static final int SYS_MANAGER = BASE + 13;

    }


    static class Tour {

        /**
         * Unlike most groups, Tour leaves BASE package-private, so other classes here can read 40
         * directly; its ids are 41 and 42.
         */
        static final int BASE = 40;

        /** 新增巡检地点 移动 地点详情 in */
        static final int CHECK_IN = BASE + 1;

        /** 查看巡检轨迹 移动 巡更in */
        static final int CAN_SEE_TRACK = BASE + 2;
    }

    static class Scheduling {

        /**
         * Scheduling and Vechile use the 60 and 70 blocks: Scheduling.EDIT is 61, while
         * Vechile.EDIT uses offset 2 and is 72.
         */
        private static final int BASE = 60;

        /** 移动端 修改发电计划 gone visible */
        static final int EDIT = BASE + 1;
    }

    static class Vechile {

        private static final int BASE = 70;

        /** Vechile 管理权限 */
        static final int EDIT = BASE + 2;
    }

    static class Operation {

        /**
         * Operation ids span 81 (ASSET) to 98 (LOOK_MAINTENANCE), just under Location's base of
         * 100.
         */
        private static final int BASE = 80;

        /** 资产管理 */
        static final int ASSET = BASE + 1;

        /** POC */
        static final int POC = BASE + 2;

        /** 统计列表 */
        static final int STATISTICS = BASE + 3;

        /** 车辆详情 */
        static final int VEHICLE = BASE + 4;

        /** 工具巡检 */
        static final int TOOLS_INSPECTION = BASE + 5;

        /** 电气试验记录 */
        static final int ELECTRICAL_TEST = BASE + 6;

        /** 缺陷管理 */
        static final int DEFECT_MANAGER = BASE + 7;

        /** 用电需求管理 */
        static final int DEMAND_MANAGER = BASE + 8;

        /** 工单列表 */
        static final int WORK_ORDER_MANAGER = BASE + 9;

        /** 排程查看 */
        static final int SCHEDULE_MANAGER = BASE + 10;

        /** 签出记录 */
        static final int CHECK_IN_MANAGER = BASE + 11;

        /** 巡检点检 */
        static final int INSPECTION_MANAGER = BASE + 12;

        /** 故障列表 */
        static final int TROUBLE_MANAGER = BASE + 13;

        /** 历史事件 移动 告警列表 故障概要 in */
        static final int HISEVENT_MANAGER = BASE + 14;

        /** 巡检点记录 移动 地点详情 巡检站详情 巡检点详情 in */
        static final int INSPECTION_STATION_RECORD_MANAGER = BASE + 15;

        /** 云信登录 */
        static final int YUNXIN_LOGIN = BASE + 16;

        /** 查看操作票 */
        static final int LOOK_OPERTICKET = BASE + 17;

        /** 查看运维记录 */
        static final int LOOK_MAINTENANCE = BASE + 18;
    }

    static class UpdateNodeData {
        /**
         * Offsets 1 to 8 give 121 to 128, then PHYNODE_OUT_REPOSITORY jumps to offset 14, which is
         * 134, still below DemandStation's 140.
         */
        private static final int BASE = 120;

        /** 读取实时数据 */
        static final int UPDATE_NODE_DATA = BASE + 1;

        /** 一个小时设备采集 */
        static final int DATA_ACCELERATE = BASE + 2;

        /** 站列表电视监控 */
        static final int STATION_VIDEO_BINDING = BASE + 3;

        /** 目标整定 */
        static final int MODIFY_HIS_DATA_VAL = BASE + 4;

        /** 通讯参数 */
        static final int PHYNODE_IP = BASE + 5;

        /** 一个小时设备采集时间 */
        static final int DEVICE_UPDATA_TIME = BASE + 6;

        /** 站列表禁止显示重连,页面刷新 */
        static final int STATION_LIST_SHOW_ONLINE = BASE + 7;

        /** 修改节点拨码 */
        static final int PHYNODE_MANAGER = BASE + 8;

        /** 档位调节 */
        static final int PHYNODE_OUT_REPOSITORY = BASE + 14;
    }

    static class Location {

        /**
         * UPLOAD_LOCATION resolves to 101.
         */
        private static final int BASE = 100;

        /** 是否可以获取位置信息并上传 移动 没有权限 */
        static final int UPLOAD_LOCATION = BASE + 1;

    }

    static class WorkOrder {

        /**
         * WorkOrder ids are 181 to 184, from CREATE to REPLY.
         */
        private static final int BASE = 180;

        /** 创建工单 移动 地点详情(创建巡更工单) */
        static final int CREATE = BASE + 1;

        /** 编辑工单 移动 服务器没有处理 工单详情 编辑 in */
        static final int MODIFY = BASE + 2;

        /** 公网版 发送 move 没分配也可以发 */
        static final int SEND = BASE + 3;

        /** 回复 移动 发送权限+回复权限 操作步骤 升级权限 */
        static final int REPLY = BASE + 4;
    }

    static class Defect {

        /**
         * Defect ids are 161 to 163; the literal Maintenance ids 165 to 167 also fall inside this
         * 160 block.
         */
        private static final int BASE = 160;

        /** 缺陷登记 移动 发现缺陷 添加缺陷 开始巡检 移动 地点详情 巡检站详情 巡检点详情*/
        static final int REG = BASE + 1;

        /** 修改缺陷 移动 缺陷详情 添加检修情况 缺陷详情检修 编辑缺陷 */
        static final int MODIFY = BASE + 2;

        /** 缺陷审核 移动 检修信息中改变状态 in */
        static final int AUDIT = BASE + 3;
    }

    static class Mine {

        /**
         * CHANGE_TRANSFOR_RADIO uses offset 49, giving 249, which lies past this 200 block,
         * between Statistics.REMOTE_CONTROL (246) and Trouble's base of 260.
         */
        private static final int BASE = 200;

        /** 检修反馈记录 */
        static final int SHOW_FEEDBC_KRECORD = BASE + 1;

        /** 版本信息 */
        static final int SHOW_RELEASE_NOTES = BASE + 2;

        /** 电站调档 */
        static final int CHANGE_TRANSFOR_RADIO = BASE + 49;
    }

    static class Graph {

        /**
         * Graph ids are 364, 365 and 370; the offsets are not contiguous.
         */
        private static final int BASE = 360;

        static final int UseGraphV2 = BASE + 4;

        /** 地图绘制 移动 地图绘制 场景地图 显示地图 拾取坐标点 */
        static final int EditGeoMap = BASE + 5;

        /** 区域中标识显示地图按钮  移动 地点详情 巡检站详情 */
        static final int ShowGeoMap = BASE + 10;
    }

    static class DemandStation {

        /**
         * DemandStation ids are 141 to 144, below Defect's base of 160.
         */
        private static final int BASE = 140;

        /** 电站列表 移动 电站放大 in */
        static final int EDIT_DEMAND = BASE + 1;

        /** 保存需求用电预报 */
        static final int SAVE_DEMAND_FORECAST = BASE + 2;

        /** 创建需求计划 */
        static final int CREATE_DEMAND_PLAN = BASE + 3;

        /** 执行需求计划 */
        static final int EXEC_DEMAND_PLAN = BASE + 4;

    }

    static class Statistics {

        /**
         * 220 + 20 gives 240, so MONTH_REPORT is 241 and REMOTE_CONTROL is 246. Trouble,
         * OperTicket, ElectTest and Event follow the same pattern at 260, 280, 300 and 320.
         */
        private static final int BASE = 220 + 20;
        /** 查看报表 */
        static final int MONTH_REPORT = BASE + 1;

        /** 遥控 */
        static final int REMOTE_CONTROL = BASE + 6;
    }

    static class Trouble {

        /**
         * ADD_TROUBLE is 261 and EDIT_TROUBLE is 262.
         */
        private static final int BASE = 220 + 40;

        /** 添加故障 */
        static final int ADD_TROUBLE = BASE + 1;

        /** 编辑故障 */
        static final int EDIT_TROUBLE = BASE + 2;

    }

    static class OperTicket {

        /**
         * BASE is 280, so DEL_TICKET is 283, EXEC_TICKET is 285 and DISCARD_TICKET is 286,
         * whatever their declaration order. EDIT_TICKET is the literal 287, so changing BASE would
         * not move it.
         */
        private static final int BASE = 220 + 60;

        static final int EXEC_TICKET = BASE + 5;
        static final int DEL_TICKET = BASE + 3;
        static final int DISCARD_TICKET = BASE + 6;
        /** 编辑操作票 */
        static final int EDIT_TICKET = 287;
    }

    static class Event {
        /**
         * CONFIRM_OR_FREE resolves to 321.
         */
        private static final int BASE = 220 + 100;

        /** 设为已确认 设为已解除 */
        static final int CONFIRM_OR_FREE = BASE + 1;
    }

    /**
     * Maintenance has no BASE, and its literals do not follow declaration order: EDIT is 165, ADD
     * is 166 and AUDIT is 167, just after Defect.AUDIT (163). Manager is 0.
     */
    static class Maintenance {
        /** 添加运维 */
        static final int ADD = 166;
        /** 编辑运维 */
        static final int EDIT = 165;
        /** 检修信息状态更改 */
        static final int AUDIT = 167;
        /** 管理员 */
        static final int Manager = 0;
    }

    static class Report{
        /**
         * 256 lies in the block that Statistics opens at 240, past its REMOTE_CONTROL at 246.
         */
        static final int ReportEdit = 256;
    }

    static class ElectTest {

        /**
         * BASE is 300, so EDIT_TEST_PERIOD is 301 even though it is declared last, and ADD, DEL
         * and UPD are 302, 303 and 304.
         */
        private static final int BASE = 220 + 80;
        /** 添加电气试验记录 */
        static final int ADD_ELEC_TEST = BASE + 2;
        /** 删除电气试验记录 */
        static final int DEL_ELEC_TEST = BASE + 3;
        /** 修改电气试验记录 */
        static final int UPD_ELEC_TEST = BASE + 4;
        /** 修改测试周期 */
        static final int EDIT_TEST_PERIOD = BASE + 1;
    }

    static class Inspection {

        /**
         * Inspection uses 220 itself as BASE, giving 221 to 223, below the 240 block that
         * Statistics opens.
         */
        private static final int BASE = 220;

        /** 增加巡检记录 */
        static final int ADD_INSPECTION = BASE + 1;

        /** 编辑巡检记录 */
        static final int EDIT_INSPECTION = BASE + 2;

        /** 执行巡检记录 */
        static final int EXE_INSPECTION = BASE + 3;

    }

    static class InspectionStationRecord {

        /**
         * ADD is 341 and EDIT is 342, just below Graph's base of 360.
         */
        private static final int BASE = 340;

        /** 增加巡检站记录 */
        static final int ADD_INSPECTION_STATION_RECORD = BASE + 1;

        /** 编辑巡检站记录 */
        static final int EDIT_INSPECTION_STATION_RECORD = BASE + 2;

    }

    static class Plugin {
        /**
         * BASE is package-private here, and PLUGIN_MANAGER at 501 is the highest id in the file.
         */
        static final int BASE = 500;
        static final int PLUGIN_MANAGER = BASE + 1;
    }
}
