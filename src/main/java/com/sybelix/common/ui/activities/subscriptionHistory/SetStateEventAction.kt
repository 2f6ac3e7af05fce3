/*
 * For a LoadedState, reads the admin flag, business id and token from the preferences store,
 * requests paged subscription history from the repository and pushes each PagingData into the view
 * model's LiveData; other states do nothing.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SetStateEventAction(private val state : SubscriptionHistoryState, private val viewModel: SubscriptionHistoryViewModel){

    suspend fun run(){
        when (state) {

            is LoadedState -> {

                // Throws ClassCastException if the view model holds any DataStoreTag other than a
                // PreferencesDataStore.
                val preferenceManager = viewModel.basePreferencesManager as PreferencesDataStore
                val isUserAdmin = preferenceManager.isUserAdmin().first()
                val businessId: String = when (isUserAdmin) {
                    true ->  preferenceManager.getBusinessPreferences().first().businessId
                    false -> preferenceManager.getBusinessId().first()
                }

                // Collection runs in viewModelScope, so it continues after run() returns and stops
                // when the view model is cleared; each call adds another collector.
                viewModel.subscriptionPlanRepository.getSubscriptionHistory(
                    vendorId = preferenceManager.getToken().first(),
                    businessId = businessId
                )
                        .onEach {
                            viewModel.pagingDataLiveData.value = it
                        }.launchIn(viewModel.viewModelScope)

            }
        }
    }
}
