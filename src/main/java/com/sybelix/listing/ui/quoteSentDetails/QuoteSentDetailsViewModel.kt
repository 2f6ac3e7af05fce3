package com.sybelix.listing.ui.quoteSentDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.QuoteDetailsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.ErrorState
import state.Resource
import state.SuccessState

/**
 * Shared by the sent, received and cancelled quote details screens: loads one quote, cancels or
 * rejects it, and adds it to the cart. Each load result also goes out on [uiState] as
 * QuoteSentDetailsLoaded or QuoteSentDetailsFailed, which the screens use to retry a failed load.
 */
class QuoteSentDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val quoteDetailsRepository: QuoteDetailsRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    val quoteLiveData = MutableLiveData<Resource<*>>()
    val rejectLiveData = MutableLiveData<Resource<*>>()
    val addToCartLiveData = MutableLiveData<Resource<*>>()

    private val stateChannel = Channel<QuoteSentDetailsState>()
    val uiState: Flow<QuoteSentDetailsState> = stateChannel.receiveAsFlow()

    fun loadQuote(id: String) = handleAction(GetSentQuote(id))

    fun handleAction(action: QuoteSentDetailsContent) {
        viewModelScope.launch {
            val token = basePreferencesManager.getAccessToken().first()
            when (action) {
                is GetSentQuote -> quoteDetailsRepository.quoteDetails(token, action.quoteRequest, businessId())
                    .onEach { publishQuote(it as Resource<*>) }.launchIn(viewModelScope)

                is GetCancelQuote -> quoteDetailsRepository.cancelledQuoteDetails(token, action.id, businessId())
                    .onEach { publishQuote(it as Resource<*>) }.launchIn(viewModelScope)

                is CancelQuote -> quoteDetailsRepository.rejectQuote(token, action.id, action.status)
                    .onEach { rejectLiveData.value = it as Resource<*> }.launchIn(viewModelScope)

                // A null request sends nothing.
                is AddToCart -> action.addToCart?.let { request ->
                    quoteDetailsRepository.addToCart(token, request)
                        .onEach { addToCartLiveData.value = it as Resource<*> }.launchIn(viewModelScope)
                }
            }
        }
    }

    private suspend fun publishQuote(result: Resource<*>) {
        quoteLiveData.value = result
        when (result) {
            is SuccessState<*> -> stateChannel.send(QuoteSentDetailsLoaded)
            is ErrorState -> stateChannel.send(QuoteSentDetailsFailed)
            else -> {}
        }
    }

    // A guest (no active business) is keyed by the user id, as on the other quote screens.
    private suspend fun businessId(): String =
        if (basePreferencesManager.isBusinessActive().first())
            basePreferencesManager.businessPreferencesFlow().first().businessId
        else basePreferencesManager.getUserId().first()
}
