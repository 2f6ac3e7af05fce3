/*
 * Holds the page number, count, name and sort parameters for a member query.
 */
package com.sybelix.common.ui.activities.myTeam.pending

data class GetActiveMembers(
    val pageNumber: Int,
    val count: Int,
    val name: String?,
    val sortBy: String?
)
