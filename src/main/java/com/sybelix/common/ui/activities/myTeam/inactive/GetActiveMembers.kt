/*
 * Bundles a page number, a count, an optional name filter and a sort key.
 */
package com.sybelix.common.ui.activities.myTeam.inactive

data class GetActiveMembers(
    val pageNumber: Int,
    val count: Int,
    val name: String?,
    val sortBy: String?,
)
