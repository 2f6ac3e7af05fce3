/*
 * Turns each Preferences snapshot into a MarketFilterOption for the wrapped collector, suspending
 * until that collector's emit returns. All seven filter values come from one snapshot, and any
 * missing key becomes an empty string.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FilterOptionMapper constructor(
    @JvmField val collector: FlowCollector<MarketFilterOption>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val id = value[PreferenceKeys.FILTER_ID] ?: ""
        val commodityId = value[PreferenceKeys.FILTER_COMMODITY_ID] ?: ""
        val sortBy = value[PreferenceKeys.FILTER_SORT_BY] ?: ""
        val state = value[PreferenceKeys.FILTER_STATE] ?: ""
        val variant = value[PreferenceKeys.FILTER_VARIANT] ?: ""
        val variantId = value[PreferenceKeys.FILTER_VARIANT_ID] ?: ""
        val marketId = value[PreferenceKeys.FILTER_MARKET_ID] ?: ""
        // Arguments are positional and all Strings, so swapping two would compile but put values
        // in the wrong fields.
        val filterOption = MarketFilterOption(
            id,
            commodityId,
            sortBy,
            state,
            variant,
            variantId,
            marketId
        )
        collector.emit(filterOption)
    }
}
