/*
 * Loads wallet details for the current business and publishes them through LiveData. setStateEvent
 * launches a coroutine in viewModelScope and, for an idle event, picks the business id from
 * preferences. It then reads the token and collects the repository's wallet flow, writing each
 * emission into state. Observers see LoadingState(false) until the first emission.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.LoadingState
import app.result2.Resource

class SellerRequestMakePaymentViewModel(
    val basePreferencesManager: DataStoreTag,
    val walletRepository: WalletRepository
) : ViewModel() {

    val state: MutableLiveData<Resource<WalletDetailsResponse>> =
        MutableLiveData(LoadingState(false))

    val event = MutableLiveData<Any>()

    fun setStateEvent(showData: MakePaymentBase) = viewModelScope.launch {
        // Only MakePaymentIdle is matched; any other MakePaymentBase launches a coroutine that
        // does nothing.
        when (showData) {
            is MakePaymentIdle -> {
                // Comparing the first emission with true sends both false and null to the stored
                // business id branch.
                val businessId = if (basePreferencesManager.isBusinessActive()
                        .first() == true
                ) {
                    basePreferencesManager.getBusinessPreferences().first().businessId
                } else {
                    basePreferencesManager.getBusinessId().first()
                }
                val walletRequest = WalletDetailsRequest(businessId)
                val token = basePreferencesManager.getToken().first()
                // launchIn starts a separate collection in viewModelScope, so each idle event adds
                // its own collector. Each of these collectors lives until the ViewModel is
                // cleared.
                walletRepository.getWalletDetails(token, walletRequest).onEach {
                    @Suppress("UNCHECKED_CAST")
                    state.value = it as Resource<WalletDetailsResponse>
                }.launchIn(viewModelScope)
            }
        }
    }

}
