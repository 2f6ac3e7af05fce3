/*
 * Loads and submits a seller's quote negotiation form, and passes form data to the screen as
 * one-off events. setStateEvent picks the call from the type of state it gets. It reads the token
 * and identity from stored preferences, then publishes repository results through two LiveData
 * fields. setNegotiationForm pushes events through a channel that the screen reads as eventFlow.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.FormComponentView
import app.negotiation2.SellerNegotiationFormModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.QuoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import negotiation2.SellerNegotiationSubmit

class QuoteNegotiationSellerViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val quoteRepository: QuoteRepository
) : ViewModel() {

    /**
     * Shared request object: the submit branch sends it as it stands at call time, so it must be
     * filled before SellerNegotiationDefault is dispatched.
     */
    val submitRequest = SellerNegotiationSubmit()
    internal val items = ArrayList<FormComponentView>()
    /**
     * Unbuffered channel: each send suspends until an eventFlow collector takes the event, and
     * each event reaches only one collector.
     */
    private val eventChannel: Channel<SellerNegotiationHolder> = Channel()
    val eventFlow = eventChannel.receiveAsFlow()
    val stateResult = MutableLiveData<state.Resource<*>>()
    /**
     * Fetch results go to stateResult and submit results go here, so the screen can observe them
     * separately.
     */
    val formResult = MutableLiveData<state.Resource<*>>()


    /**
     * Sends inside a coroutine so the caller never waits for a collector.
     */
    fun setNegotiationForm(data: SellerNegotiationFormModel) {
        viewModelScope.launch {
            eventChannel.send(SetNegotiationForm(data))
        }
    }

    fun setStateEvent(negotiationStateEvent: SellerNegotiationState) {

        // Preference reads below suspend until the first stored value arrives.
        viewModelScope.launch( Dispatchers.IO){


            when (negotiationStateEvent) {
                is GetNegotiationForm -> {
                    // Business accounts negotiate under their business id, others under their own id
                    val currentIdentity =
                        if (!basePreferencesManager.isBusinessAccount().first())
                            basePreferencesManager.getUserId().first()
                        else
                            basePreferencesManager.getBusinessProfile().first().businessId


                    val token = basePreferencesManager.getToken().first()
                    // Collected in viewModelScope, which runs on the main thread, so setting
                    // LiveData.value is allowed there; each emission replaces the last.
                    quoteRepository.getSellerNegotiationForm(token,
                        negotiationStateEvent.language,
                        negotiationStateEvent.catalogId,
                        negotiationStateEvent.rfqId,
                        negotiationStateEvent.quoteId,
                        currentIdentity
                    ).onEach { stateResult.value=it }.launchIn(viewModelScope)
                }
                SellerNegotiationDefault -> {
                    val token = basePreferencesManager.getToken().first()
                    quoteRepository.submitSellerNegotiationForm(token,
                        submitRequest
                    ).onEach { formResult.value=it }.launchIn(viewModelScope)
                }
            }
        }
    }





}
