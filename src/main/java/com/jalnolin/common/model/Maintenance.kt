/*
 * Holds the data models for maintenance plans, their devices, inspection tasks, audit results and
 * list filters, all nested in one Serializable holder together with constant tables and a Helper.
 * Request bodies build up by inheritance: BaseMaintenance adds an id, Upd adds the plan fields,
 * PlanAdd adds customer contact fields, and Add and Update add device and task lists plus a
 * filterEmpty check that throws when required data is missing. Plan adds execution and audit
 * state. PlanList and PlanInfo add devices whose names Helper joins into contentDevice. PlanInfo
 * is an inner class, so creating one needs a Maintenance instance.
 */
package com.jalnolin.common.model

import android.util.SparseBooleanArray

import com.jalnolin.common.utils.StringUtils

import java.io.Serializable

class Maintenance : Serializable {

    object Mapper {
        /**
         * 运维计划表名
         */
        const val BIZ_MAINTENANCE_PLAN = "biz_maintenance_plan"
    }

    object Field {
        const val LEVEL = "level"
        const val SUBTYPE = "subtype"
        const val STATUS = "status"
    }

    object Helper {

        /**
         * Maps each defect to a TaskAdd with taskType 1 and the defect's id as taskId, leaving
         * planId at 0 and remark null. A null list gives null and an empty list gives an empty
         * list.
         */
        fun convertDefectToTask(mDefects: List<DefectBean>?): List<TaskAdd>? {
            return mDefects?.map { selected ->
                val task = TaskAdd()
                task.taskId = selected.id.toInt()
                task.taskType = 1
                task
            }
        }


        /**
         * Fills contentDevice only when devices is set, so a null device list leaves it at its
         * previous value. It then wraps the same PlanInfo object, not a copy, in a one-element
         * list.
         */
        fun planInfoToPlanList(info: PlanInfo): List<Plan> {
            if (info.devices != null) {
                info.contentDevice = planDeviceContent(info.devices!!)
            }
            val result = ArrayList<Plan>()
            result.add(info)
            return result
        }

        /**
         * The empty case returns early because reduce throws on an empty collection. For example,
         * devices named A and B give "【A】【B】", and a null objName appears as the text "null".
         */
        fun planDeviceContent(devices: List<Device>): String {
            return if (devices.isEmpty()) "" else
                devices.map { "【${it.objName}】" }.reduce { acc, s -> acc + s }
        }
    }

    object Status {
        /**
         * NOT_FINISH is a comma-separated string of the NOT_START and RUNNING codes, the same
         * shape as MaintenanceFilter.status, while the other three constants are single int codes.
         */
        const val NOT_FINISH = "0, 1"
        const val NOT_START = 0
        const val RUNNING = 1
        const val FINISHED = 2
    }

    object AuditStatus {
        const val NOT_AUDIT = 0 // 未审核
        const val FINISH_AUDIT = 1 // 已审核
    }

    open class BaseMaintenance : com.jalnolin.common.model.Task, Serializable {
        var id: Int = 0 // 主键
    }

    open class Upd : BaseMaintenance, Serializable {
        var procOption = -1 // 完成标识
        var objId: Int = 0 // 类别关联id
        var objType: Int = 0 // 类别
        var objName: String? = null // 对应站点名称/企业/区域名称
        var company: Int = 0 // 企业id
        var level: Int = 0 // 基础数据级别
        var subtype: Int = 0 // 运维类别
        var content: String? = null // 巡检内容
        var photos: String? = null // 添加图片
        var regDate: Int = 0
        var regUser: Int = 0
        var regUsername: String? = null
        var procStartDate: Int = 0 // 时间段开始
        var procEndDate: Int = 0 // 时间段结束

        constructor() {}

        /**
         * Copies id and every field declared in Upd. Nothing else inherited through
         * BaseMaintenance is copied.
         */
        constructor(addBody: Upd) {
            this.id = addBody.id
            this.objId = addBody.objId
            this.objType = addBody.objType
            this.objName = addBody.objName
            this.company = addBody.company
            this.level = addBody.level
            this.subtype = addBody.subtype
            this.content = addBody.content
            this.photos = addBody.photos
            this.regDate = addBody.regDate
            this.regUser = addBody.regUser
            this.regUsername = addBody.regUsername
            this.procOption = addBody.procOption
            this.procStartDate = addBody.procStartDate
            this.procEndDate = addBody.procEndDate
        }
    }

    open class PlanAdd : Upd, Serializable {
        var customerUsername: String? = null // 客户姓名
        var customerPhone: String? = null // 联系电话
        var customerAddress: String? = null // 联系地址
        var customerLatitude: Double? = null // 纬度
        var customerLogitude: Double? = null // 经度

        constructor() {}

        /**
         * Upd fields come through super and the customer fields are set here. The devices and
         * tasks lists of the Add are not carried over.
         */
        constructor(addBody: Add) : super(addBody) {
            this.customerUsername = addBody.customerUsername
            this.customerPhone = addBody.customerPhone
            this.customerAddress = addBody.customerAddress
            this.customerLatitude = addBody.customerLatitude
            this.customerLogitude = addBody.customerLogitude
        }
    }

    open class TaskAdd {

        var planId: Int = 0
        var taskId: Int = 0
        var taskType: Int = 0 // 任务类型
        var remark: String? = null // 说明
    }

    /**
     * This nested Task is a different type from the com.jalnolin.common.model.Task that
     * BaseMaintenance extends by its full name.
     */
    class Task : TaskAdd() {
        var flag: Int = 0
    }

    /**
     * 新增运维计划（包含计划信息，设备信息，巡检任务）
     */
    open class Add : PlanAdd() {
        var devices: List<DeviceAdd>? = null // 此次运维包含的设备列表，不能为空
        var tasks: List<TaskAdd>? = null // 运维过程中包含的巡检任务清单

        @Throws(Exception::class)
        fun filterEmpty(): Boolean {
            if (objId <= 0
                    || objType <= 0
                    || StringUtils.isEmpty(objName)
                    || company <= 0
                    || level <= 0
                    || subtype <= 0
                    || regDate <= 0
                    || regUser <= 0
                    || StringUtils.isEmpty(regUsername)
            ) {
                throw Exception("[objId | objType | objName | company | level | subtype | regDate | regUser | regUsername] is invalid")
            }
            if (StringUtils.isEmpty(content)) {
                throw Exception("[content] is empty")
            } else if (devices == null || devices!!.isEmpty()) {
                throw Exception("[devices] is empty")
            }
            return true
        }
    }

    /**
     * 修改运维计划（包含计划信息，设备信息）
     */
    open class Update : Upd {
        var devices: List<DeviceAdd>? = null
        var tasks: List<TaskAdd>? = null

        constructor() {}

        /**
         * Customer fields of the Add are dropped because Update extends Upd, not PlanAdd. The two
         * lists are assigned by reference, so the Update and the Add share the same list objects.
         */
        constructor(add: Add) : super(add) {
            this.devices = add.devices
            this.tasks = add.tasks
        }

        @Throws(Exception::class)
        fun filterEmpty(): Boolean {
            if (objId <= 0
                    || objType <= 0
                    || StringUtils.isEmpty(objName)
                    || company <= 0
                    || level <= 0
                    || subtype <= 0
                    || regDate <= 0
                    || regUser <= 0
                    || StringUtils.isEmpty(regUsername)
            ) {
                throw Exception("[objId | objType | objName | company | level | subtype | regDate | regUser | regUsername] is invalid")
            }
            if (StringUtils.isEmpty(content)) {
                throw Exception("[content] is empty")
            } else if (devices == null || devices!!.isEmpty()) {
                throw Exception("[devices] is empty")
            }
            return true
        }
    }

    /**
     * 运维计划信息
     */
    open class Plan : PlanAdd(), Serializable {

        var procDate: Int = 0
        var deleted: Int = 0 // 0=未删除, 1=已删除
        var overdue: Int = 0 // 是否已过期
        var status: Int = -1 // 计划执行状态
        var procTeam: Int = 0 // 检测班组
        var procTeamname: String? = null // 检测班组名称
        var procUser: String? = null // 检测员工id,多个用逗号（“,”）分隔
        var procUsername: String? = null // 检测员工姓名,多个用逗号（“,”）分隔
        var moreOption: String? = null // 除procOption其他的执行结果
        var docUrl: String? = null  // 文件路径
        var docName: String? = null // 文件名称
        var isStat: Int = 0 // 是否统计, 0 不统计, 1 统计
        var workOrder: Int = 0 // 是否工单, 0 否, 1 是
        var auditStatus: Int = -1 // 是否审核
        var auditDate: Int = -1
        var auditUser: Int = -1
        var auditUsername: String? = null
        var contentDevice: String = "" // 设备区所有设备名字拼装字段

        /**
         * Only the value 1 counts as overdue; any other value returns false.
         */
        fun isOverdue(): Boolean {
            return overdue == 1
        }

        /**
         * Any value other than 0 counts as audited, including the default -1, so a Plan whose
         * auditStatus was never set reports true.
         */
        fun isAudit(): Boolean {
            return auditStatus != 0
        }

        /**
         * Two plans are equal when their ids match, whatever their other fields hold. hashCode
         * returns id to stay consistent with this. A non-Plan argument goes to the superclass
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Plan) {
                other.id == id
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            return id
        }
    }

    class PlanList : Plan() {

        /**
         * 此次运维包含的设备列表
         */
        var devices: List<Device>? = null

        /**
         * contentDevice does not follow devices automatically. Call this after devices is set, and
         * again after it changes.
         */
        fun setDevicesContent() {
            if (devices != null) {
                this.contentDevice = Helper.planDeviceContent(devices!!)
            }
        }
    }

    /**
     * 用于修改运维计划
     */
    class PlanUpdate : Add()

    /**
     * 审核结果
     */
    class PlanAudit : BaseMaintenance() {
        var auditDate: Int = 0 // 审核时间
        var auditUser: Int = 0 // 审核员工
        var auditUsername: String? = null // 审核员工名称
        var procOption: Int = 0 // 完成标识
        var moreOption: String? = null // 除procOption其他执行状态 填写 失败等
        /**
         * Defaults to 1, and toIt does not overwrite it, so a new PlanAudit is marked as audited
         * unless this field is changed directly.
         */
        var auditStatus = 1 // 审核结果 0=未审核，1=已审核
        var procStartDate: Int = 0 // 计划的开始时间
        var procEndDate: Int = 0 // 计划的结束时间
        var procTeam: Int = 0 // 检测班组
        var procTeamname: String? = null // 检测班组名称
        var procUser: String? = null // 检测员工id,多个用逗号（“,”）分隔
        var procUsername: String? = null // 检测员工姓名,多个用逗号分隔
        var docUrl: String? = null  // 文件路径
        var docName: String? = null // 文件名称
        var isStat: Int = 0 // 是否统计, 0 不统计, 1 统计

        /**
         * Copies audit, schedule, team and document fields from info onto this object and returns
         * this for chaining. If info never had auditDate or auditUser set, they arrive as Plan's
         * default of -1.
         */
        fun toIt(info: PlanInfo): PlanAudit {
            this.id = info.id
            this.auditDate = info.auditDate
            this.auditUser = info.auditUser
            this.auditUsername = info.auditUsername
            this.procOption = info.procOption
            this.moreOption = info.moreOption
            this.procStartDate = info.procStartDate
            this.procEndDate = info.procEndDate
            this.procTeam = info.procTeam
            this.procTeamname = info.procTeamname
            this.procUser = info.procUser
            this.procUsername = info.procUsername
            this.docName = info.docName
            this.docUrl = info.docUrl
            this.isStat = info.isStat
            return this
        }
    }

    open class DeviceAdd : Serializable {
        var objId: Int = 0 // 电站id或设备id
        var objType: Int = 0
        var planId: Int = 0 // 所属计划id
        var remark: String? = null // 备注
    }

    class Device : DeviceAdd(), Serializable {

        var flag: Int = 0
        var objName: String? = null // 对应站点名称
        var stationName: String = ""

        /**
         * Identity is the pair objId and objType. hashCode gives 31*2+3=65 for objId 2 and objType
         * 3. A different pair such as objId 1 and objType 34 collides at 65, which equals allows.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Device) {
                other.objId == objId
                        && other.objType == objType
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            return 31 * objId + objType
        }
    }

    class Record : Serializable {

        var work_order: Int = 0
        var task_id: Int = 0
        var update_user: Int = 0
        var update_date: String? = null
        var update_code: Int = 0
        var update_code_hidden: String? = null
        var update_username: String? = null
        var remark: String? = null
        var phone: String? = null
    }

    /**
     * Being inner, each PlanInfo keeps a reference to its enclosing Maintenance, and that
     * reference is serialized along with it.
     */
    inner class PlanInfo : Plan(), Serializable {

        var devices: List<Device>? = null
        // repeated work orders are cleared to 0 so each one is kept only once
        var records: List<Record>? = null
            get() {
                // Null and empty both return a new empty list, so readers of records never get
                // null.
                if (field == null) return ArrayList()
                if (field!!.isEmpty()) return ArrayList()
                // Each read changes the stored records in place. The first record with a given
                // work_order keeps it. For example, work orders [5, 5, 7] become [5, 0, 7]. A
                // second read leaves that result unchanged.
                val workOrders = SparseBooleanArray()
                for (record in field!!) {
                    if (workOrders.get(record.work_order)) {
                        record.work_order = 0
                    } else {
                        workOrders.put(record.work_order, true)
                    }
                }
                return field
            }
        var tasks: List<DefectBean>? = null // 巡检任务清单
    }

    /**
     * Every field starts at -1 or an empty string rather than null. status and auditStatus carry
     * comma-separated codes such as Status.NOT_FINISH.
     */
    class MaintenanceFilter {

        var objId = -1
        var objType = -1
        var status: String = ""//多个状态按照“,”进行分隔
        var auditStatus: String = ""//多个审核状态按照“,”进行分隔
        var regStartDate = -1
        var regEndDate = -1
        var level: String = ""
    }
}
