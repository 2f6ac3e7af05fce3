package com.sybelix.trading.ui.buySell

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first

class VariantNameOperation(
    private val viewModel: BuySellViewModel
) {
    private val dataStoreManager = viewModel.basePreferencesManager as PreferencesDataStore
    /**
     * Suspends until the variant name preference emits once, then returns without changing the
     * ViewModel.
     */
    suspend fun run(){
        // Reads the stored variant name; the value is not kept.
        dataStoreManager.getVariantName().first()
    }
}
