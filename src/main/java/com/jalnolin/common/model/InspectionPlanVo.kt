/*
 * Describes an inspection plan with its list of plans, team, users and dates. QueryType maps the
 * month and day query kinds to ints.
 */
package com.jalnolin.common.model

class InspectionPlanVo {
    //计划
    var plans: List<PlanVoMore>? = null
    var planDate: Long = 0
    var createUser = -1
    var createDate = -1L
    var company = -1

    var procTeam = -1
    var procTeamName = ""
    var procUser: String? = null
    var procUsername: String? = null
    var createUsername: String? = null
    var planId = -1

    enum class QueryType(var value: Int) {
        MONTH(0),    // 查询 月度类型计划
        DAY(1);    // 查询 当日类型计划
    }

}
