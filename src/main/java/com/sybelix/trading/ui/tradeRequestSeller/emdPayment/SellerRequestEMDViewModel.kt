/*
 * Loads the seller's wallet, submits a seller trade request, and works out how an EMD amount
 * splits between wallet and cash. setStateEvent reads the account id and token from the data store
 * on the IO dispatcher. Depending on the event type, it then collects a repository flow into
 * walletDetailsLiveData or paymentResultLiveData. showWalletDetails stores the required amount,
 * balance and wallet share in public fields, which the click listener reads later. It also sends a
 * ShowWalletData through a channel exposed as showDataFlow.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SellerRequestEMDViewModel constructor(
    private val walletRepository: WalletRepository,
    private val createSellerTradeRequestRepository: CreateSellerTradeRequestRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    /**
     * These three fields are written only by showWalletDetails and stay 0.0 until it runs.
     */
    var emdRequired: Double = 0.0
    var walletBalance: Double = 0.0
    var walletAmountUsed: Double = 0.0

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each item to just one collector.
     */
    private val showDataChannel = Channel<EmdPaymentUiState>()
    val showDataFlow = showDataChannel.receiveAsFlow()

    val walletDetailsLiveData = MutableLiveData<Resource<FetchWallet>>()
    val paymentResultLiveData = MutableLiveData<Resource<*>>()
    val paymentResult: LiveData<Resource<*>> = paymentResultLiveData

    fun setStateEvent(showData: EmdPaymentBase) {
        // The account id is resolved for every event, even for CreateTradeRequest, which does not
        // use it.
        viewModelScope.launch(Dispatchers.IO) {
            // Use the active account's id when one is set, otherwise the stored account id
            val accountId = if (basePreferencesManager.isBusinessUser().first()) {
                basePreferencesManager.getBusinessPreferences().first().businessId
            } else {
                basePreferencesManager.getUserId().first()
            }
            when (showData) {
                is EmdPaymentIdle -> {
                    val walletDetailsRequest = WalletDetailsRequest(
                        businessId = accountId
                    )
                    walletRepository.getWalletDetails(
                        basePreferencesManager.getToken().first(),
                        walletDetailsRequest
                    ).onEach {
                        // launchIn(viewModelScope) collects on the main dispatcher, which
                        // LiveData's value setter requires. The cast is unchecked, so a payload of
                        // the wrong type fails only when it is read.
                        @Suppress("UNCHECKED_CAST")
                        walletDetailsLiveData.value = it as Resource<FetchWallet>
                    }.launchIn(viewModelScope)
                }

                is CreateTradeRequest -> {
                    // The request object is sent as given, along with the stored token.
                    createSellerTradeRequestRepository.createSellerTradeRequest(
                        basePreferencesManager.getToken().first(),
                        showData.sellerCreateTradeRequest,
                    ).onEach {
                        paymentResultLiveData.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }
    }

    /**
     * AmountPaid is subtracted from emdRequired to get the outstanding amount, while emdvalue is
     * only passed on in ShowWalletData.
     */
    fun showWalletDetails(
        emdRequired: Double,
        data: FetchWallet,
        AmountPaid: Double,
        emdvalue: Double
    ) {
        viewModelScope.launch {
            val actualAmountRequired = emdRequired

            this@SellerRequestEMDViewModel.emdRequired = actualAmountRequired
            val currentBalance = data.result.balance
            walletBalance = currentBalance
            val defaultBankAccount = data.defaultBankAccount
            var requiredCashAmount: Double = 0.0

            // The wallet covers as much as it can; the rest is paid in cash
            if (currentBalance >= actualAmountRequired - AmountPaid) {
                walletAmountUsed = actualAmountRequired - AmountPaid
            } else {
                requiredCashAmount = actualAmountRequired - AmountPaid
                walletAmountUsed = 0.0
                // A zero balance skips this block, so the whole outstanding amount is paid in
                // cash. In that case walletAmountUsed stays 0.0.
                if (currentBalance != 0.0 && currentBalance < requiredCashAmount) {
                    walletAmountUsed = currentBalance
                    requiredCashAmount -= currentBalance
                }
            }
            // The fields are already updated before this send, so they hold the new values even
            // while the send waits for a collector.
            showDataChannel.send(
                ShowWalletData(
                    actualAmountRequired,
                    walletAmountUsed,
                    defaultBankAccount,
                    emdvalue,
                    requiredCashAmount,
                    AmountPaid
                )
            )
        }
    }
}
