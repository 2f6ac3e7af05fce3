/*
 * Holds the bulletin board screen state: paged RFQ and quote lists, filter-data results and
 * one-shot view events. Init reads the business ID from DataStore into a shared field and turns
 * connectivity changes into events sent to the view through eventFlow. setStateEvent picks a
 * branch by event type: list queries wait for the business ID, then replace the previous paging
 * collector, while filter queries read the ID themselves and post each Resource to a LiveData.
 */
package com.sybelix.listing.ui.bulletinBoard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.BulletinBoardRepository
import com.sybelix.listing.business.repository.ListingRepository

import app.product.order.ProductOrderData
import app.product.order.ProductOrderSummary
import state.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BulletinBoardViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val repository: BulletinBoardRepository,
    private val listingRepository: ListingRepository
) : ViewModel() {

    private val TAG: String = "BulletinBoardViewModel"
    /**
     * Starts true, so an initial online emission sends nothing. For emissions true, false, true
     * the view gets nothing, then NoNetworkViewVisibility(true), then the three recovery events.
     */
    private var connected: Boolean = true
    private val connectionFlow = connectionLiveData.asFlow()

    val mutableRfqPagingData = MutableLiveData<PagingData<ProductOrderSummary>>()
    /**
     * Same object as mutableRfqPagingData, so writes through either name reach the same observers.
     */
    val rfqPagingData: MutableLiveData<PagingData<ProductOrderSummary>> = mutableRfqPagingData

    val mutableQuotesPagingData = MutableLiveData<PagingData<ProductOrderData>>()
    val quotesPagingData: MutableLiveData<PagingData<ProductOrderData>> = mutableQuotesPagingData

    val mutableActionResult = MutableLiveData<Resource<*>>()
    val mutableUpdateResult = MutableLiveData<Resource<*>>()

    /**
     * Created with no capacity, so it is a rendezvous channel: each send suspends until an
     * eventFlow collector takes the element, and receiveAsFlow gives each event to only one
     * collector.
     */
    private val eventChannel = Channel<Any>()

    val eventFlow = eventChannel.receiveAsFlow()

    var businessId: String = ""
    private val businessIdJob: Job
    /**
     * Hold the running collectors of the current RFQ and quote paging flows so a new query can
     * cancel the old one.
     */
    private var rfqJob: Job? = null
    private var quotesJob: Job? = null

    init {
        // businessId stays empty until these DataStore reads finish; the list queries wait for
        // them.
        businessIdJob = viewModelScope.launch {
            //Business ID
            val isContact = basePreferencesManager.isBusinessActive().first()
            // An active business takes the ID from businessPreferencesFlow, otherwise from
            // getBusinessId. Only the first value is read, so later DataStore changes do not
            // update businessId.
            businessId = if (isContact) {
                basePreferencesManager.businessPreferencesFlow().first().businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the block for the previous value when a new one arrives, so a
            // send still waiting for the view is dropped if connectivity changes again first.
            connectionFlow.collectLatest {
                if (!it) {
                    connected = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                } else {
                    // If connected is false and app is connected, that means app was offline
                    // and has come back online. In this case, we can refresh
                    if (!connected) {
                        // Change to true because app is online now
                        connected = true

                        // Notify the view of this. Allows view to update
                        eventChannel.send(NoNetworkViewShown)
                        eventChannel.send(NoNetworkViewHidden)
                        eventChannel.send(NoNetworkViewVisibility(false))
                    }
                }
            }
        }
    }

    /**
     * Launching keeps the caller from suspending; the coroutine waits until the view collects the
     * event or the scope is cancelled.
     */
    fun setQuotesList(list: List<ProductOrderData>) {
        viewModelScope.launch {
            eventChannel.send(SetQuotesList(list))
        }
    }

    fun setRFQList(list: List<ProductOrderSummary>) {
        viewModelScope.launch {
            eventChannel.send(SetRFQList(list))
        }
    }

    fun setStateEvent(event: BulletinBoardBase) {
        viewModelScope.launch(Dispatchers.IO) {
            // GetRfqList and QuotesListQuery wait for the init read, then read the shared
            // businessId field. The filter branches below read the business ID again on each
            // call, so they do not depend on the init read having finished.
            if (event is GetRFQList) {
                // The token is read before joining businessIdJob, so this read can run while init
                // is still working.
                val token = basePreferencesManager.getToken().first()
                businessIdJob.join()
                // Only the first selected catalog is sent
                val catalogString = event.catalog?.get(0)?.toString().orEmpty()

                // Each call cancels the previous collector for this list before starting a new
                // one in viewModelScope, so only the latest query writes the LiveData.
                val rfqFlow = repository.getRFQBulletinBoard(
                    token,
                    event.lowestPrice,
                    event.higestPrice,
                    businessId,
                    event.searchValue.orEmpty(),
                    catalogString,
                    event.location.orEmpty(),
                    event.sortBy.orEmpty(),
                    event.showTenResults
                ).cachedIn(viewModelScope)
                    .cachedIn(viewModelScope)
                    .onEach {
                        mutableRfqPagingData.value = it
                    }
                // Switching to Main keeps reads and writes of rfqJob on one thread, so overlapping
                // calls from IO cannot both cancel the same old job. launchIn(viewModelScope) runs
                // onEach on the main dispatcher, which setting LiveData.value requires.
                withContext(Dispatchers.Main) {
                    rfqJob?.cancel()
                    rfqJob = rfqFlow.launchIn(viewModelScope)
                }
            } else if (event is GetQuotesList) {
                val token = basePreferencesManager.getToken().first()
                businessIdJob.join()
                // Unlike the RFQ branch, event.catalog is passed whole, with orEmpty() for null.
                val quotesFlow = repository.getQuotesBulletinBoard(
                    token,
                    event.lowestPrice,
                    event.higestPrice,
                    businessId,
                    event.searchValue.orEmpty(),
                    event.catalog.orEmpty(),
                    event.location.orEmpty(),
                    event.sortBy.orEmpty(),
                    event.showTenResults
                ).cachedIn(viewModelScope)
                    .onEach {
                        mutableQuotesPagingData.value = it
                    }
                withContext(Dispatchers.Main) {
                    quotesJob?.cancel()
                    quotesJob = quotesFlow.launchIn(viewModelScope)
                }
            } else if (event is GetRFQFilterData) {
                // The local businessId shadows the field, so the shared value is neither read nor
                // changed here.
                val isContact = basePreferencesManager.isBusinessActive().first()
                val businessId = if (isContact) {
                    basePreferencesManager.businessPreferencesFlow().first().businessId
                } else {
                    basePreferencesManager.getBusinessId().first()
                }
                val token = basePreferencesManager.getToken().first()
                listingRepository.getRfqFilterData(
                    token,
                    businessId,
                    event.searchValue,
                    "BulletinBoard",
                ).onEach {
                    // No job is kept for this collector, so an earlier filter query is not
                    // cancelled and every flow started here keeps posting to mutableActionResult.
                    mutableActionResult.value = it as Resource<*>
                }.launchIn(viewModelScope)

            } else if (event is GetQuoteFilterData) {
                val isContact = basePreferencesManager.isBusinessActive().first()
                val businessId = if (isContact) {
                    basePreferencesManager.businessPreferencesFlow().first().businessId
                } else {
                    basePreferencesManager.getBusinessId().first()
                }
                val token = basePreferencesManager.getToken().first()
                listingRepository.getQuoteFilterData(
                    token,
                    businessId,
                    event.searchValue,
                    "BulletinBoard"
                ).onEach {
                    // Quote filter results go to mutableUpdateResult, apart from the RFQ filter
                    // results in mutableActionResult.
                    mutableUpdateResult.value = it as Resource<*>
                }.launchIn(viewModelScope)
            }
        }
    }
}
