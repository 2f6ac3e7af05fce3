/*
 * Holds the state for a listing-details screen. It reads the auth token, user role and business or
 * user id from the preferences store, passes them to the listing and like-products repositories,
 * and publishes each returned Resource in one of four MutableLiveData fields. One-off UI
 * instructions go through a single event channel instead. Repository flows are collected with
 * launchIn(viewModelScope), so their LiveData writes run on that scope's main dispatcher even
 * though the requests start on Dispatchers.IO. A collector started in init watches connectivity
 * for the whole ViewModel lifetime.
 */
package com.sybelix.listing.ui.listingDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.listing2.BusinessListingDetails
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.business.repository.LikeProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

/**
 * Loads the listing details data and emits the events needed by the UI.
 */
class ListingDetailsViewModel
constructor(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val businessListingRepository: BusinessListingRepository,
    private val likeProductsRepository : LikeProductsRepository
) : ViewModel() {

    // Starts as true, so an initial true emission sends nothing; only a false followed by a true
    // triggers the reconnect event.
    private var connected: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()

    // A rendezvous channel: send suspends until the UI collects, and each event reaches only one
    // collector of eventFlow.
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    // Assigned with .value, which only works on the main thread; this is why the repository flows
    // are launched in viewModelScope rather than collected inside the IO coroutine.
    val listingDetailsState: MutableLiveData<Resource<*>> = MutableLiveData()
    val rfqButtonState: MutableLiveData<Resource<*>> = MutableLiveData()
    val bookmarkState: MutableLiveData<Resource<*>> = MutableLiveData()
    val editState: MutableLiveData<Resource<*>> = MutableLiveData()
    private var detailsJob: Job? = null

    init {
        // Re-emit a paging event once the connection comes back after being lost.
        viewModelScope.launch (Dispatchers.IO){
            connectionFlow.collectLatest { networkStatus ->
                if (networkStatus){
                    // Example: emissions true, false, true give no event, then connected = false,
                    // then one ListingSortOptionRating.
                    if(!connected){
                        connected = true
                        eventChannel.send(ListingSortOptionRating)
                    }
                }else {
                    connected = false
                }
            }
        }
    }


    fun getUserRole(){
        viewModelScope.launch {
            basePreferencesManager.userRoleFlow().let {
                // Only the current role is read with first(), so later role changes do not send
                // further events.
                eventChannel.send(SetDeleteListingMenu(it.first()))
            }
        }
    }

    /**
     * Handles the given state event.
     */
    fun setStateEvent(businessAction: ListingDetailsStateBase) {
        viewModelScope.launch (Dispatchers.IO){
            when (businessAction) {
                is ListingDetailsRequestEvent -> {
                    val authToken: String = basePreferencesManager.getAuthToken().first()
                    // Every request launches another collector in viewModelScope. The earlier one is
                    // cancelled first, so only the latest request updates the state.
                    detailsJob?.cancel()
                    detailsJob = businessListingRepository.getBusinessesListingDetails(authToken, businessAction.businessId, businessAction.businessListId
                    ).onEach {
                        listingDetailsState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is DeleteListingEvent -> {
                    val isBusinessActivated: Boolean = basePreferencesManager.isBusinessActive().first()
                    // Stays empty when the business is not active, and the empty id is passed to
                    // the repository as is.
                    var businessId = ""
                    if(isBusinessActivated){
                        businessId  = basePreferencesManager.businessPreferencesFlow().first().businessId
                    }
                    val authToken = basePreferencesManager.getAuthToken().first()
                    // These collectors are not stored, so repeated events run side by side, unlike
                    // the cancelled details job.
                    businessListingRepository.activateBusinessListing(authToken,businessAction.businessListId, businessId).onEach {
                        bookmarkState.value = it
                    }.launchIn(viewModelScope)
                }
                is CreateRfqEvent ->{
                    val authToken: String = basePreferencesManager.getAuthToken().first()
                    likeProductsRepository.getLikeProducts(authToken, businessAction.catalogId, businessAction.businessListId, businessAction.count
                    ).onEach {
                        rfqButtonState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }

                is ListingDetailsErrorState -> {
                    // This branch calls deleteBusinessListing and reports the result through
                    // editState.
                    val authToken = basePreferencesManager.getAuthToken().first()
                    businessListingRepository.deleteBusinessListing(authToken, businessAction.businessListId).onEach {
                        editState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }


    fun handleRFQButton(sellerId: String, listingStatus: String){
        viewModelScope.launch {
            val isBusActive =  basePreferencesManager.isBusinessActive().first()
            // The caller's own id is the business id when a business is active, otherwise the user
            // id.
            val busId = if(isBusActive){
                basePreferencesManager.businessPreferencesFlow().first().businessId
            }else {
                basePreferencesManager.getUserId().first()
            }
            // Three outcomes: the own listing sends INSTANCE, another seller's "Active" listing
            // sends ListingSortOptionNone, and any other status sends INSTANCE_ALT. The status
            // match is exact and case-sensitive.
            if(busId == sellerId){
                eventChannel.send(ListingSortOptionDate.INSTANCE)
            }else if(listingStatus == "Active"){
                eventChannel.send(ListingSortOptionNone.INSTANCE)
            }
            else {
                eventChannel.send(ListingSortOptionDate.INSTANCE_ALT)
            }
        }

    }

    // Relays the given details to the UI as an event; listingDetailsState is not changed.
    fun setListingDetails(businessListingDetails: BusinessListingDetails){
        viewModelScope.launch {
            eventChannel.send(ListingDetailsUpdateEvent(businessListingDetails))
        }
    }


}
