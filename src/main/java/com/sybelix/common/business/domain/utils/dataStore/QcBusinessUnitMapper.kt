/*
 * Builds a QcBusinessUnitPreferences from each Preferences snapshot and forwards it downstream,
 * one output per input.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class QcBusinessUnitMapper constructor(
    @JvmField val collector: FlowCollector<QcBusinessUnitPreferences>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val id = value[PreferenceKeys.QC_BUSINESS_UNIT_ID] ?: ""
        val unitName = value[PreferenceKeys.QC_BUSINESS_UNIT_NAME] ?: ""
        // Coordinates are read as Strings, so a missing latitude or longitude yields an empty
        // string rather than a number, and consumers must handle blank values before parsing.
        val latitude = value[PreferenceKeys.QC_BUSINESS_UNIT_LATITUDE] ?: ""
        val longitude = value[PreferenceKeys.QC_BUSINESS_UNIT_LONGITUDE] ?: ""

        val businessUnit = QcBusinessUnitPreferences(
            businessUnitId = id,
            businessUnitName = unitName,
            businessUnitLatitude = latitude,
            businessUnitLongitude = longitude
        )

        collector.emit(businessUnit)
    }
}
