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
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Reads the business id, token and request inputs from the preferences store and publishes each
 * repository result on its own LiveData. State names do not match the data they load, so callers
 * pick a loader by event type, not by meaning.
 */
class WalletViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository
): ViewModel() {
    /**
     * Starts with an empty Resource so observers get a value before the first balance request.
     */
    val walletDetailsState = MutableLiveData<Resource<WalletDetailsDomain>>(LoadingState(false))

    val transactionLogs =  MutableLiveData<PagingData<WalletTransactionLogsDomain>>()

    val transactionRequests =  MutableLiveData<PagingData<WalletTransactionRequestDomain>>()

    val addMoneyState = MutableLiveData<Resource<AddMoneyReponseDomain>>()
    val withdrawMoneyState = MutableLiveData<Resource<WalletDetailsDomain>>()

    /**
     * Events of any other subtype fall into the empty branch and do nothing once the business id
     * has been read.
     */
    fun setStateEvent(event: WalletDetailsState) {
        viewModelScope.launch {
            var businessId = ""
            // A local business takes its id from the config data, any other from the current
            // store. Both reads suspend, so each event reads the id afresh.
            when (basePreferencesManager.isLocalBusiness().first()) {
                true -> businessId = basePreferencesManager.config_data().first().businessId
                else -> businessId = basePreferencesManager.fetch_store_current().first()
            }
            // Each event starts a new collection in viewModelScope without cancelling earlier
            // ones. Sending the same event twice leaves two collectors writing to the same
            // LiveData, and the later emission wins.
            when (event) {
                is WalletDetailsErrorState -> {
                    //  ------------- wallet transaction request --------------
                    walletRepository.getWalletTransactionRequest(
                        token = basePreferencesManager.email().first(),
                        entityId = businessId,
                    )
                        .cachedIn(viewModelScope)
                        .onEach { walletTransRequest ->
                            transactionRequests.value = walletTransRequest
                        }
                        .launchIn(viewModelScope)
                }
                is WalletDetailsLoadingState -> {
                    //  ------------- wallet transaction logs --------------
                    walletRepository.getWalletTransactionLogs(
                        token = basePreferencesManager.email().first(),
                        entityId = businessId,
                    )
                        .cachedIn(viewModelScope)
                        .onEach { walletTransLogs ->
                            transactionLogs.value = walletTransLogs
                        }
                        .launchIn(viewModelScope)
                }
                is WalletDetailsEmptyState -> {
                    //  ------------- wallet balance --------------
                    walletRepository.getWalletDetails(
                        token = basePreferencesManager.email().first(),
                        walletDetailsRequest = WalletDetailsRequest(businessId)
                    )
                        .onEach {
                            // Written from the main dispatcher of viewModelScope, so setting value
                            // directly is allowed.
                            walletDetailsState.value = it
                        }
                        .launchIn(viewModelScope)
                }
                is AddMoneyWallet -> {
                    // The email read from preferences is passed as the token for every request.
                    walletRepository.addMoneyToWallet(
                        token = basePreferencesManager.email().first(),
                        walletAddMoneyRequest = WalletAddMoneyRequest(
                            accountNumber = event.accountNumber,
                            entityId = businessId,
                            amount = event.amount,
                            referenceNumber = event.referenceNumber
                        )
                    ).onEach {
                        addMoneyState.value = it
                    }.launchIn(viewModelScope)
                }
                is WithdrawMoney -> {
                    // The wallet id sent here is the business id resolved above, the same value
                    // used as the entity id elsewhere.
                    walletRepository.withdrawMoneyFromWallet(
                        token = basePreferencesManager.email().first(),
                        withdrawMoneyRequest = WithdrawMoneyRequest(
                            bankAccountId = event.bankAccountId,
                            walletId = businessId,
                            amount = event.amount
                        )
                    ).onEach {
                        withdrawMoneyState.value = it
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }
    }


}
