/*
 * Holds a snapshot of the stored user id and name that getUserPreference emits.
 */
package com.project.sybelix.business.domain.utils.dataStore

data class UserPreferences(val userId: String, val userName: String)
