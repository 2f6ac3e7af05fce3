/*
 * Holds a page number, a page size and optional name and sort filters for a member query.
 */
package com.sybelix.common.ui.activities.myTeam.invited

data class GetInactiveMembers(
    val pageNumber: Int,
    val count: Int,
    val name: String?,
    val sortBy: String?
)
