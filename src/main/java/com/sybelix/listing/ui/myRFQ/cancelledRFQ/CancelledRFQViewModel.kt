/*
 * Exposes a paged list of cancelled RFQs and filter data to the UI through LiveData, and reports
 * network loss and recovery as events. networkListener turns connection values into view-state
 * events on eventChannel, which the UI reads through eventFlow. setStateEvent reads the account
 * state and business id from the data store, asks the repository for a flow, and keeps one
 * collector for each kind of request. All work runs in viewModelScope, so the collectors end when
 * the ViewModel is cleared.
 */
package com.sybelix.listing.ui.myRFQ.cancelledRFQ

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
import com.sybelix.listing.business.repository.CancelledRfqRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.Resource

class CancelledRFQViewModel constructor(
    connectionLiveData: LiveData<Boolean>,
    val repository: CancelledRfqRepository,
    val basePreferencesManager: DataStoreTag

): ViewModel() {

    /**
     * Starts true, so a first connected value sends nothing; only a connected value after an
     * offline one sends the hide events.
     */
    var isOnline: Boolean = true
    val connectionFlow = connectionLiveData.asFlow()
    /**
     * With a default Channel, send suspends until the UI collects eventFlow, and receiveAsFlow
     * hands each event to a single collector.
     */
    val eventChannel = Channel<NoNetworkViewState>()
    val eventFlow = eventChannel.receiveAsFlow()
    val mutablePagingData: MutableLiveData<PagingData<ReceivedRfqData>> = MutableLiveData()
    /**
     * Holds the same instance as mutablePagingData, so a write through either name reaches every
     * observer.
     */
    val pagingData: MutableLiveData<PagingData<ReceivedRfqData>> = mutablePagingData
    val mutableUiState: MutableLiveData<Resource<Any?>> = MutableLiveData()
    private var listJob: Job? = null
    private var filterJob: Job? = null

    // Shows the no-network view while offline and hides it again once the connection returns.
    fun networkListener() {
        viewModelScope.launch {
            // collectLatest cancels handling of the previous value when a new one arrives, so a
            // send still waiting on the channel is dropped in favour of the newer state.
            connectionFlow.collectLatest { isConnected ->
                when {
                    !isConnected -> {
                        isOnline = false
                        eventChannel.send(NoNetworkViewVisibility(true))
                    }
                    isConnected -> {
                        // For the values true, false, true: the first true returns here, false
                        // marks offline and shows the view, and the second true sends
                        // NoNetworkViewGone and then NoNetworkViewVisibility(false).
                        if (isOnline) return@collectLatest
                        isOnline = true
                        eventChannel.send(NoNetworkViewGone)
                        eventChannel.send(NoNetworkViewVisibility(false))
                    }
                }
            }
        }
    }

    fun setStateEvent(event: CancelledRFQModelBase) {
        viewModelScope.launch {
            // The data-store readers used below belong to PreferencesDataStore, so the injected
            // DataStoreTag must be of that type.
            val datastore = basePreferencesManager as PreferencesDataStore
            when (event) {
                is GetCancelledRFQList -> {
                    // first() reads each stored value once. When the flag is false, the business
                    // id comes from the inactive-business flow; otherwise it comes from the active
                    // business object.
                    val userType = datastore.activeFlow().first()
                    val businessId = if (!userType) {
                        datastore.inactiveBusinessFlow().first()
                    } else {
                        datastore.activeBusinessFlow().first().businessId
                    }

                    // cachedIn keeps the loaded pages in viewModelScope, so a new collector does
                    // not reload them.
                    val flow = (repository.getRfqCancelledList(
                        event.lowestPrice,
                        event.highestPrice,
                        datastore.preferenceFlow().first(),
                        businessId,
                        event.searchValue,
                        event.catalogId,
                        event.sortBy
                    ) as Flow<PagingData<ReceivedRfqData>>).cachedIn(viewModelScope)

                    // Each GetCancelledRfqList event starts a new collector and cancels the
                    // earlier one, so only the latest list writes to the LiveData.
                    listJob?.cancel()
                    listJob = flow.onEach {
                        // viewModelScope runs on the main thread, which lets the code assign value
                        // directly.
                        mutablePagingData.value = it
                    }.launchIn(viewModelScope)

                }

                is GetFilterData -> {
                    val userType = datastore.activeFlow().first()
                    val businessId = if (!userType) {
                        datastore.inactiveBusinessFlow().first()
                    } else {
                        datastore.activeBusinessFlow().first().businessId
                    }
                    val flow = repository.getRfqFilterData(
                        businessId,
                        datastore.preferenceFlow().first(),
                        event.searchValue
                    )

                    // Cancelling first stops a slower, earlier search from overwriting the state
                    // of a later one.
                    filterJob?.cancel()
                    filterJob = flow.onEach {
                        mutableUiState.value = it as Resource<Any?>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
