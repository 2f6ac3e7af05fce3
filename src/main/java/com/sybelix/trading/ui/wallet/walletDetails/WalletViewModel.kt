/*
 * Holds the wallet screen's state and turns each WalletDetailsState event into repository flows
 * that write into LiveData the screen observes. Every event first resolves the id to send (the
 * business's id for a business user, otherwise the user's id) and reads the token from the
 * preferences store. Then, by event type, it starts a collection for the balance, the paged
 * transaction logs or requests, an add-money call or a withdrawal. The paged loads keep their jobs
 * so that a repeat load replaces the previous collector.
 */
package com.sybelix.trading.ui.wallet.walletDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.result2.LoadingState
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionRequestDomain
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyNetworkData
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WalletViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository
): ViewModel() {
    /**
     * Starts as LoadingState(false), so observers get a value before any balance event has been
     * sent.
     */
    val walletDetailsState = MutableLiveData<Resource<FetchWallet>>(LoadingState(false))

    /**
     * Has no initial value, so observers receive nothing until the first page data arrives.
     */
    val transactionLogs =  MutableLiveData<PagingData<WalletTransactionLogsDomain>>()

    /**
     * Holds the running collector of the logs flow so that the next logs load can cancel it.
     */
    private var transactionLogsJob: Job? = null

    val transactionRequests =  MutableLiveData<PagingData<WalletTransactionRequestDomain>>()

    private var transactionRequestsJob: Job? = null

    /**
     * Add-money and withdrawal results both use the WalletAddMoneyNetworkData response type, each
     * in its own LiveData.
     */
    val addMoneyState = MutableLiveData<Resource<WalletAddMoneyNetworkData>>()
    val withdrawMoneyState = MutableLiveData<Resource<WalletAddMoneyNetworkData>>()

    /** Sends the add-money form as an add-money event (the wallet request carries no sender bank details). */
    fun addMoney(request: AddMoneyRequest) {
        // The form's amount is passed on as a Long, together with the receiver bank details and
        // the transaction id.
        setStateEvent(AddMoneyWallet(request.addMoneyAmount.toLong(), request.receiverBankDetails, request.transactionId))
    }

    /**
     * Runs in a coroutine, so it returns at once and results reach the LiveData fields later;
     * event types not matched below do nothing beyond the preference reads.
     */
    fun setStateEvent(event: WalletDetailsState) {
        viewModelScope.launch {
            var businessId = ""
            // A business user takes the selected business's id, any other user their own id. Both reads suspend, so each event reads the id afresh.
            when (basePreferencesManager.isBusinessUser().first()) {
                // Only the businessId of the first emitted business preferences is used; later
                // changes need a new event.
                true -> businessId = basePreferencesManager.getBusinessPreferences().first().businessId
                else -> businessId = basePreferencesManager.getUserId().first()
            }
            // Each event starts a new collection in viewModelScope; a new transaction logs or
            // requests load cancels the earlier one of its kind, so one collector writes each list.
            when (event) {
                is WalletDetailsErrorState -> {
                    //  ------------- wallet transaction request --------------
                    walletRepository.getWalletTransactionRequest(
                        token = basePreferencesManager.getToken().first(),
                        businessId = businessId,
                    )
                        .cachedIn(viewModelScope)
                        .onEach { walletTransRequest ->
                            transactionRequests.value = walletTransRequest
                        }
                        .launchIn(viewModelScope)
                        .also { newJob ->
                            transactionRequestsJob?.cancel()
                            // cachedIn keeps the loaded pages in viewModelScope, so the PagingData
                            // stored in transactionRequests can be submitted again to a new
                            // adapter, for example after a configuration change, without fetching
                            // again.
                            transactionRequestsJob = newJob
                        }
                }
                is WalletDetailsLoadingState -> {
                    //  ------------- wallet transaction logs --------------
                    walletRepository.getWalletTransactionLogs(
                        token = basePreferencesManager.getToken().first(),
                        businessId = businessId,
                    )
                        .cachedIn(viewModelScope)
                        .onEach { walletTransLogs ->
                            transactionLogs.value = walletTransLogs
                        }
                        .launchIn(viewModelScope)
                        .also { newJob ->
                            transactionLogsJob?.cancel()
                            // The old job is cancelled only after the new collector has been
                            // launched, so transactionLogs keeps its last value until the new flow
                            // emits.
                            transactionLogsJob = newJob
                        }
                }
                is WalletDetailsEmptyState -> {
                    //  ------------- wallet balance --------------
                    walletRepository.getWalletDetails(
                        token = basePreferencesManager.getToken().first(),
                        businessID = WalletDetailsRequest(businessId)
                    )
                        .onEach {
                            // Because of type erasure, only the Resource type is checked at
                            // runtime, not its FetchWallet argument, hence the suppression.
                            @Suppress("UNCHECKED_CAST")
                            walletDetailsState.value = it as Resource<FetchWallet>
                        }
                        .launchIn(viewModelScope)
                }
                is AddMoneyWallet -> {
                    // Every Resource the add-money flow emits is written to addMoneyState in
                    // order, so observers see both its loading state and its final result.
                    walletRepository.addMoneyToWallet(
                        token = basePreferencesManager.getToken().first(),
                        request = WalletAddMoneyRequest(
                            toBankAccountId = event.accountNumber,
                            businessId = businessId,
                            amountToPay = event.amount,
                            paymentReference = event.referenceNumber
                        )
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        addMoneyState.value = it as Resource<WalletAddMoneyNetworkData>
                    }.launchIn(viewModelScope)
                }
                is WithdrawMoney -> {
                    // Unlike add-money, the withdrawal request sends no payment reference, only
                    // the account, the id and the amount.
                    walletRepository.withdrawMoneyFromWallet(
                        token = basePreferencesManager.getToken().first(),
                        request = WithdrawMoneyRequest(
                            toBankAccountId = event.bankAccountId,
                            businessId = businessId,
                            amountToPay = event.amount
                        )
                    ).onEach {
                        @Suppress("UNCHECKED_CAST")
                        withdrawMoneyState.value = it as Resource<WalletAddMoneyNetworkData>
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }
    }


}
