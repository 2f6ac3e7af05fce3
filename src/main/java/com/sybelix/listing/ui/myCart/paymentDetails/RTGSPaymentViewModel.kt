/*
 * Turns payment screen events into repository calls and pushes each result into one of three
 * LiveData streams. setStateEvent starts a background coroutine, reads the business id and access
 * token from stored preferences, then picks a branch by event type. Each branch calls the
 * repository and collects the returned flow in viewModelScope. Every emitted ViewState is written
 * to the LiveData that matches the event.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The repository makes the network calls, and basePreferencesManager supplies the stored business
 * selection and access token.
 */
class RTGSPaymentViewModel(
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag,
) : ViewModel() {

    /**
     * Each stream is kept mutable in private and exposed read-only, so only this view model can
     * post states to it.
     */
    private val _uploadUrlState = MutableLiveData<ViewState>()
    val uploadUrl: LiveData<ViewState> get() = _uploadUrlState

    private val _bankAccountsState = MutableLiveData<ViewState>()
    val bankAccounts: LiveData<ViewState> get() = _bankAccountsState

    private val _neftState = MutableLiveData<ViewState>()
    val neft: LiveData<ViewState> get() = _neftState

    /**
     * Runs on Dispatchers.IO so the preference reads do not block the main thread, and returns at
     * once without waiting for any result.
     */
    fun setStateEvent(paymentEvent: PaymentDetailsState) {
        viewModelScope.launch(Dispatchers.IO) {

            // The business id comes from the identifier model when one is stored.
            val businessId = if (basePreferencesManager.isBusinessSelected().first()) {
                val identifierModel = basePreferencesManager.getSelectedBusiness().first()
                identifierModel.businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }

            when (paymentEvent) {

                is FetchUploadUrl -> {
                    val accessToken: String =
                        basePreferencesManager.getAccessToken().first()

                    // launchIn(viewModelScope) collects on the main dispatcher, so setting value
                    // on the LiveData happens on the main thread. Collection is cancelled when the
                    // view model is cleared.
                    commonRepository.uploadFilePublic(
                        accessToken,
                        paymentEvent.file
                    )
                        .onEach { _uploadUrlState.value = it }
                        .launchIn(viewModelScope)
                }

                is FetchUploadUrl -> {
                    val accessToken: String =
                        basePreferencesManager.getAccessToken().first()

                    commonRepository.uploadFilePublic(
                        accessToken,
                        paymentEvent.file
                    )
                        .onEach { _uploadUrlState.value = it }
                        .launchIn(viewModelScope)
                }

                is PaymentDetailsIdleState -> {
                    val accessToken: String =
                        basePreferencesManager.getAccessToken().first()
                    // Each state from the bank accounts request goes to bankAccounts.
                    commonRepository.getBankAccounts(
                        accessToken
                    )
                        .onEach { _bankAccountsState.value = it }
                        .launchIn(viewModelScope)
                }

                is NeftTransaction -> {
                    val accessToken: String =
                        basePreferencesManager.getAccessToken().first()
                    // The arguments are positional, so their order must match the repository
                    // method's parameters.
                    commonRepository.createNeftTransaction(
                        accessToken,
                        paymentEvent.invoiceId,
                        paymentEvent.paymentType,
                        paymentEvent.transactionDate,
                        paymentEvent.paymentFor,
                        paymentEvent.transactionReferenceNumber,
                        paymentEvent.receiptUrl,
                        businessId,
                        paymentEvent.toBankAccountId
                    )
                        .onEach { _neftState.value = it }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}
