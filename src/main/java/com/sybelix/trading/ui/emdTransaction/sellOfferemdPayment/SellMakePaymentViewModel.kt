/*
 * Turns screen events into repository calls and publishes their results as LiveData. Each event
 * runs in a coroutine that reads stored preferences, and for wallet and cancel events also a
 * business id. It then starts the matching repository flow and copies each `Resource` it emits
 * into one LiveData field. Events come in only through `setStateEvent` or its alias `onAction`.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.selloffer.TradingCancelSellOfferRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SellMakePaymentViewModel constructor(
    val cancelSellRepository: TradingCancelSellOfferRepository,
    val myBidRepository: MyBidRepository,
    val basePreferencesManager: DataStoreTag,
    val walletRepository: WalletRepository,
) : ViewModel() {
    val initialState = MutableLiveData<Resource<*>>()
    /**
     * Written by the `CancelSellOffer` branch, while `walletState` is written by the idle branch
     * and `emdState` by `GetSellOfferDetails`.
     */
    val paymentState = MutableLiveData<Resource<*>>()
    val walletState = MutableLiveData<Resource<*>>()
    val emdState = MutableLiveData<Resource<*>>()
    val errorState = MutableLiveData<Resource<*>>()

    init {
        // The created flow is not kept
        kotlinx.coroutines.channels.Channel<Any?>().receiveAsFlow()
    }

    /** The offer details screen's name for [setStateEvent]. */
    fun onAction(action: SellMakePaymentEvent) = setStateEvent(action)

    fun setStateEvent(showData: SellMakePaymentEvent) {
        // Runs on IO so that the suspending `first()` reads of the data store stay off the main
        // thread. Each call starts a new coroutine, so events sent close together run at the same
        // time.
        viewModelScope.launch(Dispatchers.IO) {
            when (showData) {
                is SellMakePaymentIdleEvent -> {
                    // The cast throws `ClassCastException` unless the injected `DataStoreTag` is a
                    // `PreferencesDataStore`.
                    val isBusiness = (basePreferencesManager as PreferencesDataStore).isActiveFlow().first()
                    // When the active flag is true, the id comes from the business preferences.
                    // Otherwise the separately stored selected business id is used.
                    val businessId = if (isBusiness) {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    } else {
                        basePreferencesManager.selectedBusinessIdFlow().first()
                    }

                    val walletDetailsRequest=WalletDetailsRequest(
                        businessId
                    )
                    val preference=basePreferencesManager.preferenceFlow().first()

                    // `launchIn(viewModelScope)` collects on the scope's main dispatcher, not on
                    // IO, so assigning `value` directly is allowed there.
                    walletRepository.getWalletDetails(preference,walletDetailsRequest).onEach {
                        walletState.value=it
                    }.launchIn(viewModelScope)
                }
                is CancelSellOffer -> {
                    val isBusiness = (basePreferencesManager as PreferencesDataStore).isActiveFlow().first()
                    val businessId = if (isBusiness) {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    } else {
                        basePreferencesManager.selectedBusinessIdFlow().first()
                    }
                    val preference=basePreferencesManager.preferenceFlow().first()
                    // The offer is identified by the event's `tradeLeadId` together with the
                    // resolved business id.
                    cancelSellRepository.cancelSellOffer(preference,showData.tradeLeadId,businessId).onEach {
                        paymentState.value=it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is GetSellOfferDetails -> {
                    // Offer details need only the stored preferences and the lead id, so no
                    // business id is resolved here.
                    val preference=(basePreferencesManager as PreferencesDataStore).preferenceFlow().first()
                    myBidRepository.getOfferDetails(preference,showData.tradeLeadId).onEach {
                        emdState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }
}
