/*
 * Loads and submits a buyer's quote negotiation form and passes form events to the screen.
 * setStateEvent reads the first stored token, calls the quote repository, and pushes each emitted
 * Resource into negotiationStateLive for fetches or formStateLive for submits. setNegotiationForm
 * sends form models through a channel that the screen reads via eventFlow.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer

import app.form.FormComponentView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.QuoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import negotiation.BuyerNegotiationFormModel
import app.negotiation.BuyerNegotiationSubmit
import state.Resource

@HiltViewModel
class QuoteNegotiationBuyerViewModel @Inject constructor(
    val basePreferencesManager : DataStoreTag,
    val quoteRepository: QuoteRepository
): ViewModel() {

    /**
     * This one mutable request is sent unchanged on submit, so its fields must be set before
     * BuyerNegotiationDefault is fired.
     */
    val submitRequest: BuyerNegotiationSubmit = BuyerNegotiationSubmit()

    internal val pendingEvents: ArrayList<FormComponentView?> = arrayListOf()
    /**
     * The channel is rendezvous by default, so send suspends until a collector of eventFlow takes
     * the event.
     */
    private val eventChannel = Channel<BuyerNegotiationHolder>()

    /**
     * Each event reaches only one collector and is consumed once.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val negotiationStateLive = MutableLiveData<Resource<*>>()
    val formStateLive = MutableLiveData<Resource<*>>()

    /**
     * Work starts on the IO dispatcher, and any state event other than the two handled here does
     * nothing.
     */
    fun setStateEvent(negotiationStateEvent: BuyerNegotiationState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (negotiationStateEvent) {
                is GetNegotiationForm -> {
                    // Suspends until the stored token flow emits, then uses only that first value.
                    val job = basePreferencesManager.getToken().first()

                    val response = quoteRepository.getBuyerNegotiationForm(
                        job,
                        negotiationStateEvent.language,
                        negotiationStateEvent.catalogId,
                        negotiationStateEvent.quoteId
                    )

                    // The flow is collected in viewModelScope on the main dispatcher, where
                    // LiveData.value may be set.
                    response.onEach {
                        negotiationStateLive.value = it
                    }.launchIn(viewModelScope)
                }

                BuyerNegotiationDefault -> {
                    val job = basePreferencesManager.getToken().first()
                    val response = quoteRepository.submitBuyerNegotiationForm(
                        job,
                        submitRequest
                    )

                    response.onEach {
                        formStateLive.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Sending inside a coroutine keeps the caller from blocking while no collector is ready.
     */
    internal fun setNegotiationForm(data: BuyerNegotiationFormModel) {
        viewModelScope.launch {
            eventChannel.send(SetNegotiationForm(data))
        }
    }
}
