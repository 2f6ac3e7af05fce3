/*
 * Loads the wallet details for the active business and pays an EMD into the bank account those
 * details name. setStateEvent reads the business id and auth token from the data store on every
 * call. It then either fetches the details, mirroring each emission into state and caching the
 * default account, or sends a payment whose results go to events. A payment reuses the cached
 * account when an earlier fetch set it.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.business.domain.model.fetchWallet.FetchWallet
import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ReceivedRequestMakePaymentViewModel @Inject constructor(
    private val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * The state starts as a non-loading LoadingState, so observers see no spinner before the first
     * fetch. Each repository emission then replaces it.
     */
    val state = MutableLiveData<Resource<FetchWallet>>(LoadingState(false))
    /**
     * Receives every emission of the add-money flow. It is typed Any, so observers must check
     * which result they got.
     */
    val events = MutableLiveData<Any>()

    /** The platform's account the loaded wallet details name: the EMD is paid into it. */
    var bankAccount: WalletBankAccount? = null

    /**
     * A [PayEmd] sends its payment; every other event triggers the same wallet details fetch.
     */
    fun setStateEvent(event: ReceivedRequestMakePaymentStateEvent) {
        // Each call launches its own coroutine, so calls made close together run concurrently.
        // first() takes one current value from each store flow instead of observing it.
        viewModelScope.launch {
            // The business id comes from the stored business preferences when a business is active
            val businessId = if (basePreferencesManager.isBusinessActive().first())
                basePreferencesManager.getBusinessPreferences().first().businessId
            else
                basePreferencesManager.getBusinessId().first()
            val createBuyRequest = WalletDetailsRequest(
                businessId = businessId
            )
            // The token is read once and shared by both repository calls below.
            val token = basePreferencesManager.getAuthToken().first()
            // With no cached account, the payment first fetches the details and stops collecting
            // at the first Success. If the flow ends without a Success, or the details have no
            // default account, the chain yields null and nothing is sent.
            if (event is PayEmd) (bankAccount ?: walletRepository.getWalletDetails(token, createBuyRequest)
                .onEach {
                    @Suppress("UNCHECKED_CAST")
                    state.value = it as Resource<FetchWallet>
                }
                .firstOrNull { it is Success<*> }
                ?.let { ((it as Success<*>).data as FetchWallet).defaultBankAccount }
                ?.also { bankAccount = it })?.let { account ->
                walletRepository.addMoneyToWallet(token, WalletAddMoneyRequest(account.accountNumber, businessId, event.amount.toLong(), event.reference))
                    .onEach { events.value = it }.launchIn(viewModelScope)
            } else
            walletRepository.getWalletDetails(token, createBuyRequest).onEach {
                // Only a Success overwrites the cached account. Loading or error emissions keep
                // the previous one.
                @Suppress("UNCHECKED_CAST")
                state.value = it as Resource<FetchWallet>
                (state.value as? Success<FetchWallet>)?.let { loaded -> bankAccount = loaded.data.defaultBankAccount }
            }.launchIn(viewModelScope)
        }
    }
}
