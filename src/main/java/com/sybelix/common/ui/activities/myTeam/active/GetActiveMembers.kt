/*
 * Holds a nullable name filter and sort key for member queries.
 */
package com.sybelix.common.ui.activities.myTeam.active

data class GetActiveMembers(
    val name: String?,
    val sortBy: String?,
)
