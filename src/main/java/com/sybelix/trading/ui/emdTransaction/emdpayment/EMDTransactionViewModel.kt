/*
 * Runs one of three requests for the current user, chosen by the type of action passed in, and
 * publishes each result through LiveData. The buyer's business id and token are read from stored
 * preferences on the IO dispatcher before any repository call. Each repository returns a flow, and
 * its emissions are copied into the matching state field. The flows are collected in
 * viewModelScope, so collection stops when the view model is cleared.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.LoadingState
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.TorneToRepository
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EMDTransactionViewModel(
    private val walletRepository: WalletRepository,
    private val torneToRespository: TorneToRepository,
    private val myBidRespository: MyBidRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    // Starts with a default state instead of being empty
    val walletDetailsState = MutableLiveData<Resource<*>>(LoadingState(false))
    /**
     * Receives the states emitted while a trade is being cancelled.
     */
    val torneToState = MutableLiveData<Resource<*>>()
    val paymentState = MutableLiveData<Resource<EmdPaymentResult?>>()
    /**
     * Receives the states emitted while trade-lead details are being fetched.
     */
    val myBidState = MutableLiveData<Resource<*>>()
    val transactionState = MutableLiveData<Resource<*>>()


    fun setStateEvent(showData: EmdPaymentBase) {
        viewModelScope.launch(Dispatchers.IO) {

            // When a business is selected, its id comes from the business preferences; otherwise
            // the separately stored business id is used.
            val buyerId = if (basePreferencesManager.isBusinessSelected().first()) {
                basePreferencesManager.getBusinessPreferences().first().businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }
            // An action type that none of these branches matches starts no request.
            when (showData) {



                is EmdPaymentDefaults -> {
                    val data = WalletDetailsRequest(businessId = buyerId)
                    val token = basePreferencesManager.getToken().first()
                    (walletRepository.getWalletDetails(token, data))
                        .onEach {
                            // launchIn(viewModelScope) collects on the main dispatcher, so
                            // assigning value here happens on the main thread even though the
                            // launch above used IO.
                            walletDetailsState.value = it
                        }.launchIn(viewModelScope)
                }

                is CancelTorneToAction -> {
                    // Resolves the id with the same rule as buyerId above.
                    val businessId = if (basePreferencesManager.isBusinessSelected().first()) {
                        basePreferencesManager.getBusinessPreferences().first().businessId
                    } else {

                        basePreferencesManager.getBusinessId().first()
                    }

                    val token = basePreferencesManager.getToken().first()
                    (torneToRespository.cancelTorneTo(
                        token,
                        showData.tradeId,
                        businessId,
                    ))
                        .onEach {
                            // Each emission is cast to Resource<*> before it is published.
                            torneToState.value = it as Resource<*>
                        }.launchIn(viewModelScope)
                }
                is GetTorneToDetailsAction -> {
                    // This lookup needs only the token and the action's trade lead id, not a
                    // business id.
                    val token = basePreferencesManager.getToken().first()
                    (myBidRespository.getTorneToDetails(token, showData.tradeLeadId))
                        .onEach {
                            myBidState.value = it
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

}
