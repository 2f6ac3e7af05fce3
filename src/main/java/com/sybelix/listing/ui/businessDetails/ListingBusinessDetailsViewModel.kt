/*
 * Loads one business listing and passes events to its screen. Connectivity comes in as a LiveData
 * turned into a Flow. A return to connected after a loss sends one event through eventChannel,
 * which the screen reads through eventFlow. setStateEvent reads the stored token and collects the
 * repository's flow into stateLiveData. setListingDetails forwards a details object as an event.
 */
package com.sybelix.listing.ui.businessDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.BusinessDetailRepository
import com.sybelix.listing.ui.listingDetails.CreateRfqEvent
import com.sybelix.listing.ui.listingDetails.DeleteListingEvent
import com.sybelix.listing.ui.listingDetails.ListingDetailsErrorState
import com.sybelix.listing.ui.listingDetails.ListingDetailsRequestEvent
import com.sybelix.listing.ui.listingDetails.ListingDetailsStateBase
import com.sybelix.listing.ui.listingDetails.ListingDetailsUpdateEvent
import com.sybelix.listing.ui.listingDetails.ListingSortOptionRating
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.listing2.BusinessListingDetails
import state.Resource

class ListingBusinessDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val businessListingRepository: BusinessDetailRepository,
) : ViewModel() {

    // Last known connectivity; a reconnect after a loss sends an event
    private var isConnected: Boolean = true

    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()

    /**
     * This is a rendezvous channel, so send suspends until a collector of eventFlow takes the
     * value. Each event reaches only one collector.
     */
    private val eventChannel = Channel<Any?>()

    val eventFlow = eventChannel.receiveAsFlow()

    // State
    val stateLiveData: MutableLiveData<Resource<*>> = MutableLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.collectLatest { connected ->
                if (connected) {
                    // Because isConnected starts true, the first connected value sends nothing,
                    // and the sequence true, false, true sends exactly one event. collectLatest
                    // cancels a send that is still waiting when a newer value arrives.
                    if (!isConnected) {
                        isConnected = true
                        eventChannel.send(ListingSortOptionRating)
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }

    fun setStateEvent(moduleId: String, listingId: String) {
        val stateEvent: ListingDetailsStateBase = ListingDetailsRequestEvent(moduleId, listingId)

        // Each call starts its own load alongside any earlier one still running, and all of them
        // write to stateLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            doTask(stateEvent)
        }
    }

    private suspend fun doTask(stateEvent: ListingDetailsStateBase) {
        // The token is read once with first(). The repository flow is then collected in
        // viewModelScope, which runs on the main thread, so assigning stateLiveData.value there is
        // allowed even though doTask runs on IO.
        when (stateEvent) {
            is ListingDetailsRequestEvent -> businessListingRepository.getBusinessesDetailListing(
                basePreferencesManager.getToken()
                    .first(), stateEvent.businessListId, stateEvent.businessId
            )
                .onEach {
                    stateLiveData.value = it
                }
                .launchIn(viewModelScope)
            is CreateRfqEvent -> {

            }
            is DeleteListingEvent -> {
            }
            is ListingDetailsErrorState -> {
            }
        }
    }

    fun setListingDetails(details: BusinessListingDetails) {
        viewModelScope.launch {
            // This suspends until the screen collects the event.
            eventChannel.send(ListingDetailsUpdateEvent(details))
        }
    }
}
