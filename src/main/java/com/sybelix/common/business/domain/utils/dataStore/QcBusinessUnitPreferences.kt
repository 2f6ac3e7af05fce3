/*
 * Carries a business unit's id, name and coordinates, with every field held as a String.
 */
package com.sybelix.common.business.domain.utils.dataStore

data class QcBusinessUnitPreferences(
    val businessUnitId: String,
    val businessUnitName: String,
    val businessUnitLatitude: String,
    val businessUnitLongitude: String
)
