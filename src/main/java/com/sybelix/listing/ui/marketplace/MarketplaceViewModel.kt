/*
 * Holds the marketplace screen's state, turning UI requests into paged listing, filter-data and
 * city-list streams that are published through LiveData. Network status, read from a LiveData as a
 * Flow, and the request-for-quote check produce one-off visibility and navigation events on a
 * rendezvous channel that the UI reads through eventFlow. Every repository call first reads the
 * current access token from the preferences store, which is cast to PreferencesDataStore at each
 * use. Requests run on viewModelScope, so all collections stop when the ViewModel is cleared.
 */
package com.sybelix.listing.ui.marketplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import business.BusinessListing
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.business.repository.ListingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import location.LocationDataModel
import state.Resource

class MarketplaceViewModel constructor(
        connectionLiveData: LiveData<Boolean>,
        basePreferencesManager: DataStoreTag,
        businessListingRepository: BusinessListingRepository,
        listingRepository: ListingRepository
) : ViewModel() {
    private var preferencesManager: DataStoreTag? = null
    private var businessListingRepository: BusinessListingRepository
    private var listingRepository: ListingRepository

    private var isConnected: Boolean = true
    private var connectionFlow: Flow<Boolean>

    /**
     * Because isConnected starts true, a first true status sends nothing; for statuses true,
     * false, true the UI gets nothing, then NoNetworkViewVisibility(true), then
     * ContentViewVisibility followed by NoNetworkViewVisibility(false). collectLatest cancels a
     * send still waiting for a receiver when a newer status arrives.
     */
    private fun observeNetworkListener() = viewModelScope.launch(Dispatchers.IO) {
        connectionFlow.collectLatest { status ->
            if (!status) {
                isConnected = false
                eventChannel.send(NoNetworkViewVisibility(true))

            } else if (!isConnected) {
                isConnected = true
                eventChannel.send(ContentViewVisibility)
                eventChannel.send(NoNetworkViewVisibility(false))
            }
        }
    }

    /**
     * With a rendezvous channel, send suspends until the UI collects eventFlow, so events are not
     * buffered, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewVisibility>(Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    val marketListLiveData = MutableLiveData<PagingData<BusinessListing>>()
    private var marketListJob: Job? = null
    val singleResultLiveData = MutableLiveData<Resource<*>>()
    private val extraLiveData = MutableLiveData<Any>()
    val pagedListLiveData = MutableLiveData<PagingData<LocationDataModel>>()

    init {
        this.preferencesManager = basePreferencesManager
        this.businessListingRepository = businessListingRepository
        this.listingRepository = listingRepository
        // connectionFlow must be assigned before observeNetworkListener runs, because the launched
        // coroutine reads it.
        this.connectionFlow = connectionLiveData.asFlow()
        observeNetworkListener()
    }

    fun setStateEvent(event: MarketplaceState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (event) {
                is GetMarketList -> {
                    // This cast throws ClassCastException if the injected DataStoreTag is not a
                    // PreferencesDataStore. first() reads the current access token once rather than
                    // following later changes.
                    val token =
                            (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    // cachedIn(viewModelScope) keeps the loaded pages alive for the ViewModel's
                    // lifetime, so a re-observing UI does not restart paging; a new load cancels
                    // the earlier collection.
                    marketListJob?.cancel()
                    marketListJob = businessListingRepository.getBusinessesListingPagination(
                            token,
                            event.sortOrder,
                            event.sortBy,
                            event.ratingCount,
                            event.lowestPrice,
                            event.highestPrice,
                            event.catalogId,
                            event.location,
                            event.unit,
                            event.productName
                    )
                            .cachedIn(viewModelScope)
                            .onEach {
                                // launchIn(viewModelScope) collects on the main dispatcher, so
                                // assigning value directly is allowed here even though the
                                // surrounding block runs on Dispatchers.IO.
                                marketListLiveData.value = it
                            }
                            .launchIn(viewModelScope)
                }

                is GetFilterData -> {
                    val token =
                            (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    // Unlike the market list, this collection is not stored in a job, so it is not
                    // cancelled when another GetFilterData request starts; each emission is cast
                    // to Resource and posted to singleResultLiveData.
                    listingRepository.getMarketplaceFilterData(
                            token,
                            event.catalogId,
                            event.location,
                            event.productName
                    )
                            .onEach {
                                singleResultLiveData.value = it as Resource<*>
                            }.launchIn(viewModelScope)
                }

                is LocationList -> {
                    val token =
                            (preferencesManager as PreferencesDataStore).getAccessToken().first()
                    listingRepository.getCityList(
                            token,
                            event.search,
                            event.initialLocations
                    )
                            .let { it as Flow<PagingData<LocationDataModel>> }
                            .cachedIn(viewModelScope)
                            .onEach {
                                pagedListLiveData.value = it
                            }
                            .launchIn(viewModelScope)
                }
            }
        }
    }

    fun setMarketList() {
        viewModelScope.launch {
        }
    }

    fun checkRfqClick(sellerId: String, businessListId: String) {
        viewModelScope.launch {
            // The seller comparison uses the last stored business id for an inactive account and
            // the business preferences' id for an active one.
            val isActiveAccount =  (preferencesManager as PreferencesDataStore).isActiveFlow().first()
            val businessId = if (!isActiveAccount) {
                (preferencesManager as PreferencesDataStore).lastBusinessIdFlow().first()
            } else {
                (preferencesManager as PreferencesDataStore).businessPreferencesFlow().first()
                        .businessId
            }
            // A listing owned by the current business, for example a businessId of 42 and a
            // sellerId of 42, sends ProgressViewVisibility instead of navigating; otherwise the
            // listing id is sent with NavigateToRFQAction.
            if (businessId == sellerId) eventChannel.send(ProgressViewVisibility.INSTANCE)
            else eventChannel.send(NavigateToRFQAction(businessListId))
        }
    }
}
