/*
 * Loads paged received RFQs and RFQ filter data for the current business and reports connectivity
 * changes to the screen. setStateEventList is the single entry point for both loads: each branch
 * reads the business and preference values from the data store, cancels its previous collection
 * and starts a new one that writes every emission into a LiveData. getReceivedRfq only normalizes
 * arguments and forwards them. networkListener must be called before connection changes reach
 * networkEventFlow.
 */
package com.sybelix.listing.ui.myRFQ.receivedRFQ

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.domain.model.rfq.receivedrfq.ReceivedRfqData
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.business.repository.ReceivedRfqListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import state.Resource

class ReceivedRFQViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val receivedRfqListRepository: ReceivedRfqListRepository,
    private val basePreferencesManager: DataStoreTag,
    private val listingRepository: ListingRepository
) : ViewModel() {

    var isOnline: Boolean = true
    /**
     * Turns the connection LiveData into a flow, which networkListener collects inside
     * viewModelScope.
     */
    val connectionFlow = connectionLiveData.asFlow()
    /**
     * Created with the default constructor, so this is a rendezvous channel and each send suspends
     * until a collector of networkEventFlow receives it.
     */
    val networkEventChannel = Channel<Any>()
    val networkEventFlow = networkEventChannel.receiveAsFlow()

    val receivedRfqPagingData = MutableLiveData<PagingData<ReceivedRfqData>>()
    val rfqStatus: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Each job is kept so a new request can cancel the old collection, and the LiveData then
     * carries only the latest query's results.
     */
    private var listJob: Job? = null
    private var filterJob: Job? = null

    fun setStateEventList(state: ReceivedRFQModelBase) {
        viewModelScope.launch(Dispatchers.Default) {
            // Company id is the business id for an active business, otherwise the business name
            suspend fun getBusiness(): String {
                // Works as a checked cast: it throws if the store is another DataStoreTag type,
                // and after it the private val is smart-cast for the calls below.
                basePreferencesManager as PreferencesDataStore
                return if (basePreferencesManager.isActiveFlow().first()) {
                        // The double-bang throws if an active business has no stored preferences.
                        basePreferencesManager.businessPreferencesFlow().first()!!.businessId
                    } else {
                        basePreferencesManager.getBusinessId().first()
                    }
            }
            when (state) {
                is ReceivedRfq -> {
                    val business = getBusiness()
                    val preference = (basePreferencesManager as PreferencesDataStore).preferenceFlow().first()
                    listJob?.cancel()
                    listJob = receivedRfqListRepository.getReceivedRfqListPagination(
                        state.lowestPrice, state.highestPrice,
                        preference, business, state.search,
                        state.catalogId, state.filterByStatus,
                        state.sortBy
                    ).let { it as Flow<PagingData<ReceivedRfqData>> }.cachedIn(viewModelScope).onEach {
                        // launchIn uses viewModelScope's main dispatcher, so this plain value
                        // assignment runs on the main thread even though the outer coroutine runs
                        // on Dispatchers.Default.
                        receivedRfqPagingData.value = it
                    }.launchIn(viewModelScope)
                }
                is GetFilterData -> {
                    val business = getBusiness()
                    filterJob?.cancel()
                    filterJob = listingRepository.getRfqFilterData(
                        (basePreferencesManager as PreferencesDataStore).preferenceFlow().first(),
                        business, state.searchValue, "Received"
                    ).onEach {
                        // Every filter result, including loading and error states, is exposed
                        // without a type check.
                        rfqStatus.value = it as Resource<Any>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun getReceivedRfq(
        search: String?,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String?,
        filterByStatus: String?,
        sortBy: String?
    ) {
        viewModelScope.launch {
            setStateEventList(
                ReceivedRfq(search ?: "", lowestPrice, highestPrice, catalogId ?: "", filterByStatus ?: "", sortBy ?: "")
            )
        }
    }

    fun networkListener() {
        viewModelScope.launch {
            // connection live data flow
            connectionFlow.collectLatest { isConnected ->
                if (!isConnected) {
                    isOnline = false
                    networkEventChannel.send(NoNetworkViewVisibility(true))
                } else if (!isOnline) {
                    isOnline = true
                    networkEventChannel.send(NoNetworkViewGone)
                    networkEventChannel.send(NoNetworkViewVisibility(false))
                }
            }
        }
    }
}
