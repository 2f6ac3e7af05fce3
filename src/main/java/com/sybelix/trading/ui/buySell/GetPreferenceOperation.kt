/*
 * Copies the stored filter preferences into the five fields of the given view model; run must
 * finish before those fields are read.
 */
package com.sybelix.trading.ui.buySell

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

class GetPreferenceOperation(
    private val viewModel: BuySellViewModel
) {

    private val dataStoreManager = viewModel.basePreferencesManager as PreferencesDataStore

    suspend fun run(

    ) {
        // Each field takes its own first() read of the filter flow.
        viewModel.sortBy = dataStoreManager.getFilterPreferences().first().sortBy
        viewModel.state = dataStoreManager.getFilterPreferences().first().state
        viewModel.variant = dataStoreManager.getFilterPreferences().first().variant
        // The stored name for this value is market.
        viewModel.marketNearBy = dataStoreManager.getFilterPreferences().first().market
        viewModel.variantId = dataStoreManager.getFilterPreferences().first().variantId
    }

}
