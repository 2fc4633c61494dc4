/*
 * Int code constants for the app, gathered in one final class. The first group is written as
 * offsets from a private base of 10000. From 10030 on, values are written as plain literals that
 * continue the same numbering, so every value here lies between 10002 and 10092. Constants are
 * grouped by feature, not sorted by value. Because both forms land in the same range, a value
 * chosen for a new constant has to be checked against both groups.
 */
package com.jalnolin.application.app;

public final class RequestCodes {

    /**
     * Changing this base shifts only the offset-built constants. The literals from 10030 on keep
     * their values, so the two groups would then drift apart or overlap.
     */
    private static final int BASE_CODE = 10000;

    /**
     * Resolves to 10000 + 2 = 10002, the lowest value in the class; no constant here uses offset 0
     * or 1.
     */
    public static final int CHECK_IN = BASE_CODE + 2;

    /**
     * Resolves to 10007. No constant in the class takes offset 8, so the next one in this group is
     * 10009.
     */
    public static final int STATION = BASE_CODE + 7;
    public static final int ADD_STATION = BASE_CODE + 9;//地图模式选择站点->添加站点
    public static final int NICK_NAME = BASE_CODE + 10;
    public static final int CHANGE_PASSWORD = BASE_CODE + 11;
    /**
     * 修改邮箱电话
     */
    public static final int REQUEST_CODE_100 = BASE_CODE + 12;
    /**
     * Resolves to 10013, one past REQUEST_CODE_100 at 10012. The numeric suffixes in these two
     * names are not their values.
     */
    public static final int REQUEST_CODE_101 = BASE_CODE + 13;


    /**
     * Offsets 3 to 6, that is 10003 through 10006, are declared after offsets 7 to 13, so reading
     * top to bottom does not give numeric order.
     */
    public static final int GET_PHONE_NUMBER = BASE_CODE + 3;
    /**
     * 获取运维团队电话
     */
    public static final int GET_PHONE_NUMBER_TEAM = BASE_CODE + 4;
    /**
     * 获取服务团队电话
     */
    public static final int GET_PHONE_NUMBER_COMPANY = BASE_CODE + 5;
    /**
     * Resolves to 10006, closing the run 10003 to 10006 started by GET_PHONE_NUMBER.
     */
    public static final int GET_STATION_ID = BASE_CODE + 6;

    /**
     * 选择图片和拍照
     */
    public static final int IMAGE_REQUEST_CODE = BASE_CODE + 16;
    /*
    * 图片裁剪
    * */
    public static final int IMAGE_CROP_CODE = BASE_CODE + 17;

    /**
     * Resolves to 10018, next to the image codes 10016 and 10017 just above.
     */
    public static final int CAMERA = BASE_CODE + 18;

    /**
     * 运维团队电话
     */
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_TEAM_1 = BASE_CODE + 19;
    /**
     * The team variants run 10019, 10020 and 10021, so their suffixes 1 to 3 follow the values in
     * step.
     */
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_TEAM_2 = BASE_CODE + 20;
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_TEAM_3 = BASE_CODE + 21;

    /**
     * 服务团队电话
     */
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_COMPANY1 = BASE_CODE + 22;
    /**
     * Resolves to 10023, following COMPANY1 at 10022.
     */
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_COMPANY2 = BASE_CODE + 23;
    //公司选择站点
    public static final int PICK_STATION = BASE_CODE + 24;
    /**
     * These three take 10025, 10026 and 10027, just after PICK_STATION at 10024.
     */
    public static final int REQUEST_CODE_EDIT_TEAM = BASE_CODE + 25;
    public static final int REQUEST_CODE_EDIT_COMPANY = BASE_CODE + 26;
    public static final int REQUEST_CODE_SCHEDULE_EDIT = BASE_CODE + 27;

    /**
     * Offset 15 gives 10015, declared out of order after 10027. Offset 14 is taken by no constant
     * in the class.
     */
    public static final int SIGN_UP = BASE_CODE + 15;

    /**
     * Resolves to 10028. The offset form stops at 29 with the next constant.
     */
    public static final int MY_REQUEST_CODE = BASE_CODE + 28;
    //介绍页
    public static final int REQUEST_CODE_APP_INTRO = BASE_CODE + 29;
    /**
     * Equals BASE_CODE + 30 in value but is written as a literal, so it would not move if the base
     * changed.
     */
    public static final int REQUEST_CODE_GET_PHONE_NUMBER_CHECKIN = 10030;
    //修改人员角色
    public static final int REQUEST_CODE_UPDATE_ROLE_OF_USER = 10031;
    //更新未读数量
    public static final int REQUEST_CODE_UPDATE_ALARM_UNREAD = 10032;
    //更新电站基本信息
    public static final int REQUEST_CODE_UPDATA_STATION_BASIC_INFO = 10033;
    //选择电站
    public static final int REQUEST_CODE_PICKER_STATION = 10034;
    /**
     * 我发起的、查找用户
     */
    public static final int REQUEST_CODE_PICKER_FIND_USER = 10035;
    /**
     * 人员库、查找用户
     */
    public static final int REQUEST_CODE_PICKER_REG_USER = 10036;
    /**
     * 缺回进行编辑
     */
    public static final int REQUEST_CODE_DEFECT_EDIT = 10037;
    /**
     * 缺回进行编辑,防止用户不选择 检查人,系统直接提交到WorkOrderAddEditActivity
     */
    public static final int REQUEST_CODE_DEFECT_EDIT_CHECK = 10038;
    /**
     * 缺回需要刷新列表
     */
    public static final int REQUEST_CODE_DEFECT_LIST_NEED_LOAD = 10039;
    /**
     * 缺回列表页选择电站
     */
    public static final int REQUEST_CODE_DEFECT_SELECT = 10040;
    /**
     * 缺回处置
     */
    public static final int REQUEST_CODE_WORKORDER_DISPOSE = 10041;
    /**
     * 工单 构建器
     */
    public static final int REQUEST_CODE_WORKORDER_BUILDER = 10042;
    /**
     * 工单详情
     */
    public static final int REQUEST_CODE_WORKORDER_DETAILS = 10043;
    /**
     * 工单编辑
     */
    public static final int REQUEST_CODE_WORKORDER_DETAILS_EDIT = 10044;
    /**
     * 工单事件构建器
     */
    public static final int REQUEST_CODE_WORKORDER_EVENT_BUILDER = 10045;
    /**
     * 工单,检测类型进行选择,
     */
    public static final int REQUEST_CODE_WORKORDER_EVENT_SELECT = 10046;
    /**
     * 快速上报 创建工单之后 查看详情的need_load
     */
    public static final int REQUEST_CODE_EVENT_LIST_DETAILS = 10047;

    /**
     * 设备添加维护日志
     */
    public static final int DEVIEC_ADD_MAINTAION_LOG = 10048;
    /*
    * 文件夹选择
    * */
    public static final int CHOOSE_FILE = 10049;

    /**
     * Resolves to 10050, directly after CHOOSE_FILE at 10049.
     */
    public static final int IMAGE_BROWSING = 10050;

    /**
     * This constant and the inspection and trouble codes below run without gaps from 10051 to
     * 10057.
     */
    public static final int WORK_ORDER_STATISTICS = 10051;
    public static final int INSPECTION_ADD_PATH = 10052;
    public static final int INSPECTION_ADD_STATION = 10053;
    public static final int INSPECTION_EDIT_STATION = 10054;
    public static final int INSPECTION_EDIT_PATH = 10055;
    public static final int INSPECTION_PLAN_DETAILS_EDIT_PATH = 10056;
    public static final int TROUBLE_DETAILS_EDIT = 10057;
    /**
     * 故障处置_故障选择数据源
     */
    public static final int REQUEST_CODE_WORKORDER_TROUBLE_SELECT = 10058;
    /**
     * 故障处置_车辆选择数据源
     */
    public static final int REQUEST_CODE_WORKORDER_TROUBLE_VEHICLE = 10059;

    /**
     * Resolves to 10060, directly after the two trouble-selection codes at 10058 and 10059.
     */
    public static final int REQUEST_CODE_ELECTRICAL_DETAILS = 10060;
    //创建电力试验工单
    public static final int REQUEST_CODE_ELECTRICAL_CREATEWORKORDER = 10061;

    /**
     * 提交或者编辑电力试验工单请求标识
     */
    public static final int REQUEST_CODE_WORKORDER_EDIT = 10062;
    /**
     * 工单电力试验电站选择
     */
    public static final int REQUEST_CODE_WORKORDER_ELECTTEST_SELECT = 10063;
    /**
     * 电力试验填写报表
     */
    public static final int REQUEST_CODE_EDIT_ELECTEST_REPROT = 10064;
    /**
     * 图表编辑
     */
    public static final int REQUEST_CODE_EDIT_CHART = 10065;
    /**
     * 工单变更
     */
    public static final int REQUEST_CODE_WORK_ORDER_REDEPLOY = 10066;
    /**
     * 巡检工单创建
     */
    public static final int REQUEST_CODE_ADD_INSPECTION_WORK_ORDER = 10067;
    /**
     * 选择巡检工单
     */
    public static final int REQUEST_CODE_SELECT_INSPECTION_WORK_ORDER = 10068;
    /**
     * 电站巡检中发起缺陷
     */
    public static final int REQUEST_CODE_ADD_DEFECT_WITH_STATION = 10069;
    /**
     * 电站巡检记录
     */
    public static final int REQUEST_CODE_INSPECTION_STATION_RECORD = 10070;
    /*
    * 选择干扰人
    * */
    public static final int REQUEST_CODE_SINGLE_SELECT_PEOPLE = 10071;
    /**
     * 电站添加巡检记录
     */
    public static final int REQUEST_CODE_STATION_ADD_INSPECTION_RECORD = 10072;
    /**
     * 添加跟进工单
     */
    public static final int REQUEST_CODE_STATION_ADD_FOLLOW_WORKORDER = 10073;
    /**
     * 选择站点
     */
    public static final int REQUEST_CODE_REACT_STATION_PICKER = 10074;
    /**
     * 选择站点中的机器列表
     */
    public static final int REQUEST_CODE_MCU_LIST_BY_STATION_ACTIVITY = 10075;
    /**
     * 工单中选择运行操作票
     */
    public static final int REQUEST_CODE_SELECT_OPERTICKET_FOR_CREATE_WORKORDER = 10076;
    /**
     * These user-selection and operation-ticket codes run from 10077 to 10081, continuing from
     * 10076 above.
     */
    public static final int REQUEST_CODE_SELECT_USER_FROM_OPER_USER = 10077;
    public static final int REQUEST_CODE_SELECT_USER_FROM_OPER_SUPERVIEW_USER = 10078;
    public static final int REQUEST_CODE_SELECT_USER_FROM_OPER_DUTY_USER = 10079;
    public static final int REQUEST_CODE_ADD_OPER_TICKET = 10080;
    public static final int REQUEST_CODE_ADD_OPER_TICKET_EDIT = 10081;
    /**
     * 工单中选择操作票
     */
    public static final int REQUEST_CODE_SELECT_TICKET = 10082;
    /**
     * Resolves to 10083, one past REQUEST_CODE_SELECT_TICKET at 10082.
     */
    public static final int REQUEST_CODE_SELECT_TICKET_SINGLE = 10083;
    /**
     * 工单-回访 选取的位置
     */
    public static final int REQUEST_CODE_PICKER_CUSTOMER = 10084;
    /**
     * 缺陷 编辑 需要跳转详情的
     */
    public static final int REQUEST_CODE_DEFECT_DETATILS_NEED_LOAD = 10085;

    /**
     * 缺陷列表 选择执行人
     */
    public static final int REQUEST_CODE_DEFECT_CHECK_SELECT_EXE_USER = 10086;
    /**
     * 设备运维选择
     */
    public static final int REQUEST_CODE_MAINTENANCE_DEVICE_SELECT = 10087;
    /**
     * 老版本的 checkin
     */
    public static final int REQUEST_CODE_CHECKIN = 10088;
    /**
     * 设备运维从电站选择中选择电站
     */
    public static final int REQUEST_CODE_PICK_STATION_FROM_MAINTENANCE_DEVICE_SELECT = 10089;
    public static final int REQUEST_CODE_APP_INSTALL = 10090;
    public static final int REQUEST_CODE_WORK_PROCESS = 10090;
    //检修申请选择电站
    public static final int REQUEST_CODE_EVENT_SELECT_STATION = 10091;
    //工单评论
    public static final int REQUEST_CODE_WORK_ORDER_RATE = 10092;
    public static final int REQUEST_CODE_APP_PRIVACY = 10091;
}
