/*
 * Builds one CommodityPreference from four separate keys in each Preferences snapshot and emits it
 * to the wrapped collector. Every snapshot yields exactly one emission, even when none of the keys
 * are set.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CommodityPreferenceFlow(
    private val collector: FlowCollector<CommodityPreference>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val commodityId = value[PreferencesDataStore.commodityPreferenceIdKey] ?: ""

        val unitMeasure = value[PreferencesDataStore.commodityUnitMeasureKey] ?: ""

        val companyName = value[PreferencesDataStore.commodityCompanyNameKey] ?: ""

        // Unlike the three string fields, which fall back to an empty string, a missing active
        // flag defaults to true.
        val isActive = value[PreferencesDataStore.commodityIsActiveKey] ?: true

        // The arguments are positional, so their order must stay id, unitMes, companyName,
        // isActive to match the constructor.
        val commodityPreference =
            CommodityPreference(commodityId, unitMeasure, companyName, isActive)
        collector.emit(commodityPreference)
    }
}
