/*
 * Query event for the notification list with an optional business filter; toString and hashCode
 * depend only on that filter, the other listed fields being constant.
 */
package com.sybelix.common.ui.activities.notification

data class NotificationListQuery(
    val filterByBusiness: String?
) : NotificationActivityBuilder() {

    // sortOrder, filterByReadStatus and sortBy are fixed values
    override fun toString(): String =
        "List(sortOrder=-1, filterByBusiness=$filterByBusiness, filterByReadStatus=null, sortBy=createdAt)"

    override fun hashCode(): Int =
        ((-1).hashCode() * 31 + (filterByBusiness?.hashCode() ?: 0)) * 961 + 598371643
}
