/*
 * Accepts a buyer trade request or loads wallet details on request, and works out how an EMD
 * amount splits between the wallet balance and what is still left to pay. setStateEvent runs
 * handleEvent on an IO coroutine. handleEvent reads the auth token and business id from the data
 * store, then collects the repository flow and writes each Resource into LiveData.
 * showWalletDetails is called separately with fetched wallet data. It overwrites the shared amount
 * fields and sends one ShowWalletData through the channel behind stateFlow.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import app.trade.request.AcceptBuyerTradeRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReceivedRequestBidEMDViewModel(
    val walletRepository: WalletRepository,
    val myBidRepository: MyBidRepository,
    val basePreferencesManager: DataStoreTag
): ViewModel() {

    /**
     * A rendezvous channel with default capacity, so each send waits until a stateFlow collector
     * takes the value, and receiveAsFlow hands each value to only one collector.
     */
    private val eventChannel = Channel<ShowWalletData>()
    val stateFlow = eventChannel.receiveAsFlow()

    val walletDetailsLiveData = MutableLiveData<Resource<FetchWallet>>()
    val paymentLiveData = MutableLiveData<Resource<*>>()
    private val emdStateLiveData = MutableLiveData<Resource<*>>()
    /**
     * The same LiveData instance as emdStateLiveData, so observers here get the trade-accept
     * results written in handleEvent.
     */
    val emdStateExposed = emdStateLiveData


    /**
     * Returns at once; results arrive later through the LiveData fields.
     */
    fun setStateEvent(event : BaseEmdRequiredState) {
        viewModelScope.launch(Dispatchers.IO) {
            handleEvent(event)
        }
    }


    // Business users act for their selected business, others use the stored business id
    private suspend fun currentBusinessId() = run {
        if (basePreferencesManager.isBusinessUser().first())
            basePreferencesManager.getBusinessPreferences().first().businessId
        else
            basePreferencesManager.getBusinessId().first()
    }


    /**
     * Resolved before the when, but only the wallet request below uses this value.
     */
    private suspend fun handleEvent(event: BaseEmdRequiredState) {
        val businessId = currentBusinessId()
        when (event) {
            is CreateTrade -> {
                val bid = AcceptBuyerTradeRequest(event.tradeRequestId, currentBusinessId())
                myBidRepository.getBuyerAcceptTradeRequest(basePreferencesManager.getAuthToken().first(),bid)
                    .onEach {
                        // launchIn uses viewModelScope, whose default dispatcher is Main, so
                        // setting value directly here happens on the main thread.
                        emdStateLiveData.value = it
                    }.launchIn(viewModelScope)
            }

            is DefaultEmdRequiredState -> {
                walletRepository.getWalletDetails(
                    basePreferencesManager.getAuthToken().first(),
                    WalletDetailsRequest(businessId))
                    .onEach {
                        @Suppress("UNCHECKED_CAST")
                        walletDetailsLiveData.value = it as Resource<FetchWallet>
                    }.launchIn(viewModelScope)
            }
        }
    }

    var emdRequired = 0.0
    var walletBalance = 0.0
    private lateinit var bankDetails: WalletBankAccount
    var walletDeduction = 0.0



    /**
     * Example: emdRequired 1000, AmountPaid 200 and balance 500 leave 800 to pay. Since 500 < 800,
     * the deduction is 500 and 300 is left. With a balance of 900, the deduction is 800 and 0 is
     * left.
     */
    fun showWalletDetails(emdRequired: Double, data: FetchWallet, AmountPaid: Double) {
        viewModelScope.launch {

            this@ReceivedRequestBidEMDViewModel.emdRequired = emdRequired
            walletBalance = data.result.balance
            // Stops here if the wallet has no default bank account, and no ShowWalletData is sent.
            bankDetails = data.defaultBankAccount ?: return@launch
            var balanceLeftToPay = this@ReceivedRequestBidEMDViewModel.emdRequired - AmountPaid

            // A balance exactly equal to the remaining amount takes this branch and clears it
            // fully.
            if (walletBalance >= balanceLeftToPay) {
                walletDeduction = balanceLeftToPay
                balanceLeftToPay = 0.0
            } else if (walletBalance == 0.0) {
                // insufficient Balance
                walletDeduction = 0.0
            } else if (walletBalance < balanceLeftToPay) {
                // walletDeduction is reassigned in every branch, so a zero balance sends no
                // deduction left behind by a previous call.
                walletDeduction = walletBalance
                balanceLeftToPay -= walletBalance
            }

            // Suspends until the UI collects stateFlow, so the launched coroutine stays alive
            // until then.
            eventChannel.send(
                ShowWalletData(
                    this@ReceivedRequestBidEMDViewModel.emdRequired,
                    walletDeduction,
                    bankDetails,
                    AmountPaid,
                    balanceLeftToPay
                ))
        }

    }



}
