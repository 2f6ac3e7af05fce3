/*
 * Holds the state for a screen that checks seller trade requests and loads trade-lead details.
 * One-off navigation and status events go through a Channel exposed as eventFlow, while repository
 * results are pushed into two LiveData fields. Every method launches in viewModelScope and reads
 * stored token and business values with first(), so each call works from one snapshot of the
 * preferences.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.MyBidRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ViewTorneToViewModel(private val basePreferencesManager: DataStoreTag, private val repository: MyBidRepository) : ViewModel(){

    /**
     * Receives each result emitted by the trade-request check.
     */
    val viewState = MutableLiveData<Resource<*>>()
    /**
     * Receives each result emitted while loading trade-lead details.
     */
    val dataState = MutableLiveData<Resource<*>>()

    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow takes the
     * event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<ViewTorneToState>()
    val eventFlow = eventChannel.receiveAsFlow()

    // Checks the user and business state before moving on with the trade
    fun buisnessVerification(tradeFromFcm: String)
    {
        viewModelScope.launch {
            // The checks run in order and the first failing one picks the event;
            // NavigateToNextScreen is sent only when the user is verified, has businesses and the
            // stored business is active.
            if(!(basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first())
            {
                eventChannel.send(ViewTorneToEmptyState.INSTANCE)
            }
            else if(!basePreferencesManager.hasBusinessesFlow().first())
            {
                eventChannel.send(ViewTorneToLoadedState.INSTANCE)
            }
            else if(basePreferencesManager.getBusiness().first().isActive)
            {
                eventChannel.send(NavigateToNextScreen(tradeFromFcm))
            }
            else
            {
                eventChannel.send(ViewTorneToErrorState.INSTANCE)
            }
        }
    }

    fun openBusinessDetails()
    {
        viewModelScope.launch {
            eventChannel.send(OpenBusinessDetails(basePreferencesManager.getBusiness().first().businessId))
        }
    }

    fun setStateEvent(event: ViewTorneToContextWrapper)
    {
        viewModelScope.launch {
            // Event types other than these two are ignored.
            when(event)
            {
                is CheckSellRequest ->
                {
                    // With a stored business its id is used; with none, the stored default
                    // business id is used instead.
                    val businessId = if(basePreferencesManager.hasBusinessesFlow().first()) basePreferencesManager.getBusiness().first().businessId else basePreferencesManager.defaultBusinessIdFlow().first()
                    // launchIn starts a separate collection, so each call adds a collector that
                    // keeps updating viewState until its flow ends or the scope is cleared.
                    repository.checkTradeRequest(basePreferencesManager.getToken().first(), event.id, businessId).onEach { result ->
                        viewState.value = result
                    }.launchIn(viewModelScope)
                }
                is GetTorneToDetails ->
                {
                    repository.getTorneToDetails(basePreferencesManager.getToken().first(), event.tradeLeadId)
                        .onEach { result ->
                            dataState.value = result
                        }.launchIn(viewModelScope)
                }
            }
        }
    }
}
