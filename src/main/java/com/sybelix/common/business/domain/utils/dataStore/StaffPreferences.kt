package com.sybelix.common.business.domain.utils.dataStore

/**
 * A staff member's name parts; empty strings stand for unset fields.
 */
data class StaffPreferences(
    val firstName: String,
    val lastName: String
)
