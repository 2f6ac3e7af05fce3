/*
 * Backs the buyer EMD wallet screen: it loads wallet details, submits buyer trade requests, and
 * works out how much of the outstanding EMD the wallet can cover. Requests go through
 * setStateEvent, which reads the access token (and, for wallet loads, the business id) from the
 * preferences store, then calls a repository. Each Resource the repository emits is put into a
 * LiveData for the fragment to observe. showWalletDetails fills walletBalance and
 * walletAmountUsed, which the click listener reads later, and sends the payment split as a one-off
 * event through the channel.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result2.Resource

class BuyerRequestEMDViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository,
    private val tradingBuyerRequestRepository: CreateBuyerTradeRequestRepository
) : ViewModel() {

    /**
     * Stays 0.00 until showWalletDetails runs, so anything that reads it earlier sees a zero
     * balance.
     */
    var walletBalance = 0.00
    var walletAmountUsed = 0.00

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<EmdWalletState>()
    val eventFlow = eventChannel.receiveAsFlow()

    val walletDetailsState = MutableLiveData<Resource<Any>>()
    val createRequestState = MutableLiveData<Resource<Any>>()

    /**
     * A read-only view of createRequestState for observers.
     */
    val createRequestStateView : LiveData<Resource<Any>> = createRequestState

    fun createRequest(buyerTradeRequest: CreateBuyerTradeRequest) = viewModelScope.launch {
        val requestEvent = CreateBuyerTradeRequestEvent(buyerTradeRequest)
        setStateEvent(requestEvent)
    }

    fun setStateEvent(
        showData: EmdWalletState
    ) {
        // The preference reads and repository calls start on the IO dispatcher, but each result
        // flow is collected with launchIn(viewModelScope), so the onEach steps that set LiveData
        // values run on the view model's main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            when(showData) {

                is EmdWalletEmpty -> {
                    // This requires the injected DataStoreTag to be a PreferencesDataStore; if it
                    // is not, the cast throws. first() takes only the current stored value rather
                    // than keep watching.
                    val businessPreferences = (basePreferencesManager as PreferencesDataStore).getBusinessData().first()
                    val walletDetailsRequest = WalletDetailsRequest(businessPreferences.businessId)
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    walletRepository.getWalletDetails(accessToken,walletDetailsRequest)
                        .onEach { dataState -> walletDetailsState.value = dataState }
                        .launchIn(viewModelScope)
                }

                is CreateBuyerTradeRequestEvent -> {
                    val accessToken = (basePreferencesManager as PreferencesDataStore).getAccessToken().first()
                    tradingBuyerRequestRepository.createBuyerTradeRequest(
                        accessToken,
                        showData.buyerTradeRequest
                    )
                        .onEach { dataState -> @Suppress("UNCHECKED_CAST") createRequestState.value = dataState as Resource<Any> }
                        .launchIn(viewModelScope)
                }

                else -> {}

            }
        }
    }

    fun showWalletDetails(
        data: FetchWallet,
        EMDRequired: Double,
        AmountPaid: Double,
        marketEMD: Int
    ) = viewModelScope.launch {
        walletBalance = data.result.balance

        // Example: EMDRequired 10000 and AmountPaid 2000 leave 8000 to pay. A balance of 9000 uses
        // 8000 and leaves 0 to pay. A balance of 5000 uses all 5000 and leaves 3000. A balance of
        // 0 uses nothing and leaves 8000.
        var amountToBePaid = EMDRequired - AmountPaid
        walletAmountUsed = 0.00

        if (walletBalance >= amountToBePaid) {
            walletAmountUsed = amountToBePaid
            amountToBePaid = 0.00
        } else if (walletBalance != 0.0 && walletBalance < amountToBePaid)  {
            walletAmountUsed = walletBalance
            amountToBePaid -= walletBalance
        }

        eventChannel.send(
            // EmdShowData is Java: arguments go in its order, with the wallet share as cashWallet
            // and what is left to pay as amountToPay.
            EmdShowData(
                EMDRequired,
                AmountPaid,
                walletAmountUsed,
                amountToBePaid,
                marketEMD
                )
        )

    }

}
