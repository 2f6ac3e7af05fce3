/*
 * Backs the cancelled quotes screen by turning connectivity changes and list updates into one-shot
 * view events, loading paged cancelled quotes into LiveData, and publishing quote filter data as a
 * UI state. Events pass through a single channel that the view collects as eventFlow.
 * networkListener keeps the isOnline flag, and setStateEvent reads the seller and token from
 * preferences before starting a repository flow.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.business.repository.SentQuoteRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.quote2.SendQuoteDataItem
import state.Resource

internal class CancelledQuotesViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val cancelledQuoteRepository: SentQuoteRepository,
    private val basePreferencesManager: DataStoreTag,
    private val listingRepository: ListingRepository,
) : ViewModel() {

    // Network handling variables
    var isOnline: Boolean = true
    val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()

    /**
     * A Channel() with no capacity is a rendezvous channel, so each send suspends until a
     * collector of eventFlow takes the event, and every event reaches only one collector.
     */
    private val eventChannel: Channel<CancelledQuotesViewState> = Channel()
    val eventFlow: Flow<CancelledQuotesViewState> = eventChannel.receiveAsFlow()

    private val mutablePagingData: MutableLiveData<PagingData<SendQuoteDataItem>> =
        MutableLiveData()
    val pagingData: LiveData<PagingData<SendQuoteDataItem>> = mutablePagingData

    /**
     * Holds the collection of the current paging flow so that the next GetStandards can cancel it;
     * without this, older queries would keep writing into mutablePagingData.
     */
    private var pagingJob: Job? = null

    /**
     * Receives every Resource emitted by the filter data request.
     */
    val mutableUiState: MutableLiveData<Resource<*>> = MutableLiveData()

    /**
     * Listens to network changes and updates the UI based on connectivity status.
     */
    fun networkListener() {
        viewModelScope.launch {
            // collectLatest cancels a still-suspended send for an older connectivity value when a
            // newer one arrives.
            connectionFlow.collectLatest { isConnected ->
                if (!isConnected) {
                    // Clearing the flag here is what lets the next connected value get past the
                    // guard below.
                    isOnline = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                } else {
                    // isOnline starts true, so only a reconnect after an offline value emits
                    // events. For the values true, false, true: nothing, then
                    // NoNetworkViewVisibility(true), then CancelledQuotesEmpty followed by
                    // NoNetworkViewVisibility(false).
                    if (isOnline) return@collectLatest
                    isOnline = true
                    eventChannel.send(CancelledQuotesEmpty.INSTANCE)
                    eventChannel.send(NoNetworkViewVisibility(false))
                }
            }
        }
    }

    /**
     * Sends a non-paginated list of quote items to the event channel for UI updates.
     */
    fun setQcStandardList(list: List<SendQuoteDataItem>) {
        viewModelScope.launch {
            // The send runs in a coroutine because it suspends until the view receives the event.
            eventChannel.send(SetStandardList(list))
        }
    }

    /**
     * Handles the given state event of the cancelled quotes screen.
     */
    fun setStateEvent(qcStandardStateEvent: CancelledQuotesEvent) {
        viewModelScope.launch {
            // Uses the selected business's id when a business is selected, otherwise the default
            // business id.
            val sellerId =
                if ((basePreferencesManager as PreferencesDataStore).isBusinessSelected().first()) {
                    basePreferencesManager.businessPreferencesFlow().first().businessId
                } else {
                    basePreferencesManager.defaultBusinessIdFlow().first()
                }
            when (qcStandardStateEvent) {
                is GetStandards -> {
                    val userToken: String = basePreferencesManager.preferenceFlow().first()
                    pagingJob?.cancel()
                    // cachedIn keeps loaded pages in viewModelScope, and each PagingData emission
                    // is written to the LiveData. The Job returned by launchIn becomes the new
                    // pagingJob.
                    pagingJob = cancelledQuoteRepository.cancelledQuoteList(
                        qcStandardStateEvent.lowestPrice,
                        qcStandardStateEvent.highestPrice,
                        userToken,
                        sellerId,
                        qcStandardStateEvent.searchValue,
                        qcStandardStateEvent.catalogId,
                        qcStandardStateEvent.sortBy
                    ).let { it as Flow<PagingData<SendQuoteDataItem>> }.cachedIn(viewModelScope).onEach { data ->
                        mutablePagingData.value = data
                    }.launchIn(viewModelScope)
                }

                is GetFilterData -> {
                    val businessId =
                        if (basePreferencesManager.isBusinessSelected()
                                .first()
                        ) basePreferencesManager.businessPreferencesFlow()
                            .first()
                            .businessId else basePreferencesManager.defaultBusinessIdFlow()
                            .first()
                    val userToken: String = basePreferencesManager.preferenceFlow().first()
                    // Each call starts a separate collection, which is not tracked in pagingJob.
                    // Each emitted state replaces the previous value of mutableUiState.
                    listingRepository.getQuoteFilterData(userToken, businessId, qcStandardStateEvent.searchValue, "Sent").onEach { state ->
                        mutableUiState.value = state as Resource<*>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
