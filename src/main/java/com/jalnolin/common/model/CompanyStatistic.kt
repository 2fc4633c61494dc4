/*
 * Plain holder for one statistic: title, colour, icon and up to two value and unit pairs, all
 * nullable strings.
 */
package com.jalnolin.common.model

/**
 * Company statistic info
 */

class CompanyStatistic {
    var title: String? = null
    var backgroundColor: String? = null
    var value: String? = null
    var value2: String? = null
    var unit: String? = null
    var unit2: String? = null
    var icon: String? = null

}
