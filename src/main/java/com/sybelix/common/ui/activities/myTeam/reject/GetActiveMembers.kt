/*
 * Carries the page number, page size, name filter and sort key of one member request.
 */
package com.sybelix.common.ui.activities.myTeam.reject

data class GetActiveMembers(
    val pageNumber: Int,
    val count: Int,
    val name:String?,
    val sortBy:String?
)
