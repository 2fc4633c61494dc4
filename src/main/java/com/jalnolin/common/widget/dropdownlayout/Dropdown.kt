/*
 * Builds the dropdown filter model used to filter expiring devices and maintenance records, and
 * turns the user's choices into filter objects. A screen's filter bar is a list of DropGroup
 * entries. Type 1 holds a single station DropdownItem, type 2 holds a DropdownDateItem range, and
 * type 3 holds a DropdownGroupArray of checkable DropdownItems, told apart by tag. DropDataFactory
 * creates these lists and resetDropData restores their defaults in place. getDeviceExpireRequest
 * and getMaintenanceRequest walk the same list and join the checked ids into comma-separated
 * strings. DATA_TAG is shared mutable state: the last init call on any date item decides which
 * range a later reset restores.
 */
package com.jalnolin.common.widget.dropdownlayout

import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.model.Maintenance
import java.util.ArrayList
import java.util.Calendar

object Dropdown {

    /**
     * Shared by every DropdownDateItem: 1 selects the month-based range and 2 the five-year range.
     * initMonthData and initFiveYearDate write it and initDate reads it, so the most recent init
     * on any item decides what every later reset restores. Any other value makes initDate leave
     * the range unchanged.
     */
    var DATA_TAG = 1

    /**
     * isChecked is only read for items inside type-3 groups. id -1 means no station is chosen,
     * because both request builders only use ids above 0.
     */
    class DropdownItem : DropItem {
        var isChecked: Boolean = false
        var id: Int = -1
        var name: String = ""
        var enable = true

        /**
         * Restores the "all" choice; id -1 fails the id > 0 test in the request builders, so no
         * station constraint is sent.
         */
        fun initStation() {
            id = -1
            name = "全部"
        }
    }

    /**
     * start and end are Unix timestamps in seconds stored as Int; 0 means unset for
     * getMaintenanceRequest.
     */
    class DropdownDateItem : DropItem {

        var start: Int = 0
        var end: Int = 0

        fun formatDate(): String {
            // The seconds are widened to Long before multiplying by 1000, so the millisecond value
            // cannot overflow Int; e.g. 1700000000 becomes 1700000000000 ms.
            return TimeUtils.timeFormat(start.toLong() * 1000, "yyyy-MM-dd") + "  至  " + TimeUtils.timeFormat(end.toLong() * 1000, "yyyy-MM-dd")
        }

        /**
         * Chooses the default range from DATA_TAG, so a reset goes back to whichever range was
         * last initialised.
         */
        fun initDate() {
            if (DATA_TAG == 2) {
                initFiveYearDate()
            } else if (DATA_TAG == 1) {
                initMonthData()
            }
        }

        /**
         * Sets DATA_TAG first so that later resets return to this month-based range.
         */
        fun initMonthData() {
            DATA_TAG = 1
            end = DropDataFactory.getTodayDate()
            start = DropDataFactory.getLastStartDate()
        }

        /**
         * Sets DATA_TAG to 2, so a later initDate on any date item also restores the five-year
         * range.
         */
        fun initFiveYearDate() {
            DATA_TAG = 2
            end = DropDataFactory.getTodayDate()
            start = DropDataFactory.getLastFiveYearStartDate()
        }

    }

    /**
     * type decides how a group is read: 1 is a single station item, 2 is a date range and 3 is a
     * multi-select array. tag tells type-3 groups apart on one screen. enable false makes
     * resetDropData leave a type-1 group as it is.
     */
    open class DropGroup {
        var type = -1
        var title = ""
        var tag = -1

        var enable = true
    }

    interface DropItem

    class DropdownGroup<T : DropItem> : DropGroup() {
        var data: T? = null
    }

    class DropdownGroupArray<T : DropItem> : DropGroup() {
        var data: List<T>? = null
    }

    /**
     * Its enable value is copied onto the matching DropdownItem by createDropdownDictItem.
     */
    data class DropDataDictItem(var enable: Boolean, var dataDict: DataDictItem)

    /**
     * 设备到期过滤器
     */
    class DeviceExpireFilter {

        /**
         * station -1 and empty strings mean no constraint; getDeviceExpireRequest fills them in.
         */
        var station: Int = -1
        var objTypes: String = ""
        var status: String = ""

        /**
         * A device passes only if all three checks hold, and each check is skipped while its field
         * is unset. A null station or objtype is compared as 0. objTypes is split on commas and
         * matched exactly, so "3,12" accepts objtype 12 but not 1. status is tested with a plain
         * substring search on the joined string.
         */
        fun filter(it: ExpireDevice): Boolean {
            return run {
                if (station > 0) {
                    return@run (it.station ?: 0).toInt() == station
                }
                return@run true
            } && run {
                if (objTypes.isNotEmpty()) {
                    return@run objTypes.split(",").contains((it.objtype ?: 0).toString())
                }
                return@run true
            } && run {
                if (status.isNotEmpty()) {
                    return@run status.contains(it.groupId.toString())
                }
                return@run true
            }
        }

    }

    /**
     * 设备到期类型
     */
    object DeviceExpireType {
        /**
         * Tags of type-3 groups; getDeviceExpireRequest uses them to route checked ids into
         * objTypes or status.
         */
        const val ObjType = 11
        const val ExpireStatus = 12
    }

    /**
     * 设备到期状态数据
     */
    object DeviceExpireStatus {
        //过期状态 1:已过期 2:30以内 3:60以内 4:60以上
        const val HaveExpire = 1
        const val Remain_30 = 2
        const val Remain_60 = 3
        const val OverDue_60 = 4
    }

    /**
     * 设备到期状态显示
     */
    object DeviceExpireStatusDisplay {
        //过期状态 1:已过期 2:30以内 3:60以内 4:60以上
        const val HaveExpire = "已过期"
        const val Remain_30 = "30天到期"
        const val Remain_60 = "60天到期"
        const val OverDue_60 = "60天以上"
    }

    /**
     * 工单类型
     */
    object MaintenanceType {
        /**
         * AuditStatus and Status are the tags getMaintenanceRequest matches to fill auditStatus
         * and status.
         */
        const val Level = 11
        const val AuditStatus = 12
        const val Status = 13
    }

    /**
     * 数据工厂
     */
    object DropDataFactory {

        /**
         * Steps back 93 days (93 × 86400 seconds, computed as Long), then snaps to the 1st of that
         * month at 00:00:00. For example, from May 15 the date 93 days earlier is Feb 11, so the
         * result is Feb 1. Milliseconds are not reset, but the division by 1000 drops them.
         */
        fun getLastStartDate(): Int {
            val ca = Calendar.getInstance()
            ca.timeInMillis = (ca.timeInMillis / 1000 - (60 * 60 * 24 * 93L)) * 1000
            ca.set(Calendar.DAY_OF_MONTH, 1)

            ca.set(Calendar.HOUR_OF_DAY, 0)
            ca.set(Calendar.MINUTE, 0)
            ca.set(Calendar.SECOND, 0)
            return (ca.timeInMillis / 1000).toInt()
        }

        /**
         * Keeps the current month but goes five years back, then snaps to the 1st at midnight; any
         * day in March gives March 1st five years earlier.
         */
        fun getLastFiveYearStartDate(): Int {
            val ca = Calendar.getInstance()
            ca.set(Calendar.YEAR, ca.get(Calendar.YEAR) - 5)
            ca.set(Calendar.DAY_OF_MONTH, 1)

            ca.set(Calendar.HOUR_OF_DAY, 0)
            ca.set(Calendar.MINUTE, 0)
            ca.set(Calendar.SECOND, 0)
            return (ca.timeInMillis / 1000).toInt()
        }

        /**
         * Ends at 23:59:59 today, so a range ending here covers the whole current day.
         */
        fun getTodayDate(): Int {
            val ca = Calendar.getInstance()
            ca.set(Calendar.HOUR_OF_DAY, 23)
            ca.set(Calendar.MINUTE, 59)
            ca.set(Calendar.SECOND, 59)
            return (ca.timeInMillis / 1000).toInt()
        }

        /**
         * 到期管理数据
         */
        fun createDeviceExpireData(objtypes: List<DataDictItem>, statusList: List<DataDictItem>): List<DropGroup> {
            // The groups are built as station, object type, then status. getDeviceExpireRequest
            // reads type and tag rather than position.
            return ArrayList<DropGroup>().apply {
                add(createStationItem())
                add(createDropdownItem("设备类型", DeviceExpireType.ObjType, objtypes))
                add(createDropdownItem("状态", DeviceExpireType.ExpireStatus, statusList))
            }
        }

        /**
         * A type-1 group starting at "all"; because enable stays true, resetDropData sets it back
         * to "all".
         */
        fun createStationItem(): DropdownGroup<DropdownItem> {
            return DropdownGroup<DropdownItem>().apply {
                type = 1
                title = "站点"
                data = DropdownItem().apply {
                    initStation()
                }
            }
        }

        /**
         * enableParam is set on both the group and its item. When it is false, resetDropData keeps
         * whatever station is currently set.
         */
        fun createStationItemEnable(enableParam: Boolean): DropdownGroup<DropdownItem> {
            return DropdownGroup<DropdownItem>().apply {
                type = 1
                title = "站点"
                data = DropdownItem().apply {
                    initStation()
                    this.enable = enableParam
                }
                this.enable = enableParam
            }
        }

        /**
         * A disabled type-1 group titled objTypeHidden whose item id is objtype. Reset leaves it
         * alone, and getMaintenanceRequest sends that id as objId whenever it is above 0.
         */
        fun createObjItem(objTypeHidden: String ,objName: String, objtype: Int): DropdownGroup<DropdownItem> {
            return DropdownGroup<DropdownItem>().apply {
                type = 1
                title = objTypeHidden
                data = DropdownItem().apply {
                    id = objtype
                    name = objName
                    enable = false
                }
                enable = false
            }
        }

        /**
         * Order is the caller's title group, a time range that starts at five years (this also
         * sets DATA_TAG to 2), status with per-entry enable flags, then audit.
         */
        fun createMaintenanceData(titleData: DropdownGroup<DropdownItem>,
                                  statusList: List<DropDataDictItem>,
                                  auditList: List<DataDictItem>): List<DropGroup> {
            return ArrayList<DropGroup>().apply {
                add(titleData)
                add(DropdownGroup<DropdownDateItem>().apply {
                    type = 2
                    title = "时间"
                    data = DropdownDateItem().apply {
                        initFiveYearDate()
                    }
                })
                add(createDropdownDictItem("状态", Dropdown.MaintenanceType.Status, statusList))
                add(createDropdownItem("审核", Dropdown.MaintenanceType.AuditStatus, auditList))
            }
        }


        /**
         * Makes one unchecked DropdownItem per dictionary entry, in list order; an empty list
         * still gives a group with an empty data list.
         */
        fun createDropdownItem(titleField: String, tagField: Int, list: List<DataDictItem>): DropGroup {
            return DropdownGroupArray<DropdownItem>().apply {
                type = 3
                title = titleField
                tag = tagField
                data = ArrayList<DropdownItem>().apply {
                    list.forEach {
                        add(DropdownItem().apply {
                            id = it.codeValue
                            name = it.dispValue
                        })
                    }
                }
            }
        }

        /**
         * Same as createDropdownItem, but also copies each entry's enable flag onto its item.
         */
        fun createDropdownDictItem(titleField: String, tagField: Int, list: List<DropDataDictItem>): DropGroup {
            return DropdownGroupArray<DropdownItem>().apply {
                type = 3
                title = titleField
                tag = tagField
                data = ArrayList<DropdownItem>().apply {
                    list.forEach {
                        add(DropdownItem().apply {
                            id = it.dataDict.codeValue
                            name = it.dataDict.dispValue
                            enable = it.enable
                        })
                    }
                }
            }
        }

        /**
         * Changes the given groups in place and returns a new list holding the same objects.
         * Type-3 items are unchecked, enabled type-1 groups go back to "all", and type-2 ranges
         * are rebuilt according to DATA_TAG.
         */
        fun resetDropData(data: List<DropGroup>): List<DropGroup> {
            return ArrayList<DropGroup>().apply {
                data.forEach {
                    when (it) {
                        is DropdownGroupArray<*> -> {
                            it.data?.forEach {
                                if (it is DropdownItem) {
                                    it.isChecked = false
                                }
                            }
                        }
                        is DropdownGroup<*> -> {
                            // A disabled station group keeps its item, such as one made by
                            // createObjItem or by createStationItemEnable(false).
                            if (it.type == 1 && it.enable) {
                                ((it.data) as? DropdownItem)?.initStation()
                            } else if (it.type == 2) {
                                ((it.data) as? DropdownDateItem)?.initDate()
                            }
                        }
                    }
                    // Every group is added, changed or not, so the result has the same size and
                    // order as the input.
                    add(it)
                }
            }
        }

        /**
         * Starts with no constraints. The station is taken only when its id is above 0, and
         * checked ids are appended in list order, so checked status ids 2 and 4 give "2,4". Type-2
         * groups are ignored here.
         */
        fun getDeviceExpireRequest(data: List<DropGroup>): DeviceExpireFilter {
            var dropdownFilter: DeviceExpireFilter = DeviceExpireFilter()
            data.forEach {
                if (it.type == 1) {
                    ((it as? DropdownGroup<*>)?.data as? DropdownItem)?.let {
                        if (it.id > 0) {
                            dropdownFilter.station = it.id
                        }
                    }
                } else if (it.type == 3) {
                    // The tag is read here because the nested lambdas below shadow it with each
                    // item.
                    val groupTag = it.tag
                    (it as? DropdownGroupArray<*>)?.let {
                        (it.data as? List<DropdownItem>)?.forEach {
                            if (it.isChecked) {
                                if (groupTag == DeviceExpireType.ObjType) {
                                    if (dropdownFilter.objTypes.isEmpty()) {
                                        dropdownFilter.objTypes = it.id.toString()
                                    } else {
                                        dropdownFilter.objTypes += "," + it.id
                                    }
                                } else if (groupTag == DeviceExpireType.ExpireStatus) {
                                    if (dropdownFilter.status.isEmpty()) {
                                        dropdownFilter.status = it.id.toString()
                                    } else {
                                        dropdownFilter.status += "," + it.id
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return dropdownFilter
        }

        /**
         * A station id above 0 sets objType to 1 and objId to that id. The date range is copied
         * only when both ends are set. Checked audit and status ids are joined with commas;
         * isNullOrEmpty is used because these request fields can be null.
         */
        fun getMaintenanceRequest(data: List<DropGroup>): Maintenance.MaintenanceFilter {
            var dropdownFilter: Maintenance.MaintenanceFilter = Maintenance.MaintenanceFilter()
            data.forEach {
                if (it.type == 1) {
                    ((it as? DropdownGroup<*>)?.data as? DropdownItem)?.let {
                        if (it.id > 0) {
                            dropdownFilter.objType = 1
                            dropdownFilter.objId = it.id
                        }
                    }
                } else if (it.type == 2) {
                    ((it as? DropdownGroup<*>)?.data as? DropdownDateItem)?.let {
                        // If either end is 0, the request's date fields keep their defaults.
                        if (it.start > 0 && it.end > 0) {
                            dropdownFilter.regStartDate = it.start
                            dropdownFilter.regEndDate = it.end
                        }
                    }
                } else if (it.type == 3) {
                    val groupTag = it.tag
                    (it as? DropdownGroupArray<*>)?.let {
                        (it.data as? List<DropdownItem>)?.forEach {
                            if (it.isChecked) {
                                if (groupTag == MaintenanceType.AuditStatus) {
                                    if (dropdownFilter.auditStatus.isNullOrEmpty()) {
                                        dropdownFilter.auditStatus = it.id.toString()
                                    } else {
                                        dropdownFilter.auditStatus += "," + it.id
                                    }
                                } else if (groupTag == MaintenanceType.Status) {
                                    if (dropdownFilter.status.isNullOrEmpty()) {
                                        dropdownFilter.status = it.id.toString()
                                    } else {
                                        dropdownFilter.status += "," + it.id
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return dropdownFilter
        }

        /**
         * 到期管理过滤数据
         */
        fun createDeviceExpireStatusList(): List<DataDictItem> {
            // Four fixed entries with codes 1 to 4 in ascending order, each paired with its
            // display text.
            ArrayList<DataDictItem>().apply {
                add(DataDictItem().apply {
                    codeValue = DeviceExpireStatus.HaveExpire
                    dispValue = DeviceExpireStatusDisplay.HaveExpire
                })
                add(DataDictItem().apply {
                    codeValue = DeviceExpireStatus.Remain_30
                    dispValue =  DeviceExpireStatusDisplay.Remain_30
                })
                add(DataDictItem().apply {
                    codeValue = DeviceExpireStatus.Remain_60
                    dispValue =  DeviceExpireStatusDisplay.Remain_60
                })
                add(DataDictItem().apply {
                    codeValue = DeviceExpireStatus.OverDue_60
                    dispValue =  DeviceExpireStatusDisplay.OverDue_60
                })
            }.apply {
                // Because apply is inline, this return exits createDeviceExpireStatusList itself
                // with the filled list.
                return this
            }
        }
    }
}
