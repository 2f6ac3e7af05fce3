/*
 * Turns screen events into data loads for sent quotes and reports connectivity changes.
 * setStateEvent reads the business flag, id and token from the preferences store, then starts
 * either a paged quote query or a filter-data query. Results land in pagingDataLiveData or
 * uiStateLiveData. Each of the two event kinds keeps one running job, and a new event cancels the
 * earlier job of its kind. eventFlow gets connection events only after networkListener has been
 * called.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.quote2.SendQuoteDataItem
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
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
import state.Resource

class SentQuotesViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val sentQuoteRepository: SentQuoteRepository,
    val basePreferencesManager: DataStoreTag,
    val listingRepository: ListingRepository
) : ViewModel() {

    /**
     * Starts true, so a first true emission sends nothing. Only a false-then-true transition emits
     * the loading and recovery events.
     */
    private var isConnected = true

    private var sentQuoteJob: Job? = null
    private var filterDataJob: Job? = null

    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow takes the
     * event. receiveAsFlow hands each event to one collector only.
     */
    private val _eventFlow = Channel<SentQuotesUiState>()
    val eventFlow = _eventFlow.receiveAsFlow()

    val pagingDataLiveData =
        MutableLiveData<PagingData<SendQuoteDataItem>>()
    val pagingData: LiveData<PagingData<SendQuoteDataItem>> = pagingDataLiveData

    val uiStateLiveData = MutableLiveData<Resource<*>>()

    // Network state listener
    fun networkListener() {
        viewModelScope.launch {
            // collectLatest cancels a handler that is still suspended in send when a newer
            // connection value arrives.
            connectionFlow.collectLatest {
                if (!it) {
                    isConnected = false
                    _eventFlow.send(SentQuotesNoNetworkState(true))
                } else if (!isConnected) {
                    isConnected = true
                    _eventFlow.send(SentQuotesLoadingState)
                    _eventFlow.send(SentQuotesNoNetworkState(false))
                }
            }
        }
    }


    fun setStateEvent(addQuoteStateEvent: SentQuotesBase) {
        val job = viewModelScope.launch {
            // When business mode is off, the user id is used as the business id; otherwise the
            // stored business id is used.
            val businessActiveData =
                basePreferencesManager.isBusinessActive().first()
            val businessId =
                if (!businessActiveData) basePreferencesManager.getUserId()
                    .first() else
                    basePreferencesManager.businessPreferencesFlow()
                        .first().businessId
            when (addQuoteStateEvent) {
                is GetSentQuote -> {
                    val userToken = basePreferencesManager.getToken().first()
                    // The result is cast to a paging flow and cached in viewModelScope.
                    // launchIn(this) ties collection to this launched job, so cancelling the job
                    // stops further page updates.
                    sentQuoteRepository.getSendQuotesPagination(
                        addQuoteStateEvent.lowestPrice,
                        addQuoteStateEvent.highestPrice,
                        userToken,
                        businessId,
                        addQuoteStateEvent.searchValue,
                        addQuoteStateEvent.catalogId,
                        addQuoteStateEvent.filterByStatus,
                        addQuoteStateEvent.sortBy
                    )
                        .let { it as Flow<PagingData<SendQuoteDataItem>> }
                        .cachedIn(viewModelScope).onEach { addQuoteDataItemPagingData ->
                            pagingDataLiveData.value = addQuoteDataItemPagingData
                        }.launchIn(this)
                }

                is GetFilterData -> {
                    val businessActiveDataAgain =
                        basePreferencesManager.isBusinessActive().first()
                    // This branch passes its own businessIdAgain to the query, not businessId.
                    val businessIdAgain =
                        if (!businessActiveDataAgain) basePreferencesManager.getUserId().first() else
                            basePreferencesManager.businessPreferencesFlow().first().businessId
                    val userToken = basePreferencesManager.getToken().first()
                    val status = "Sent"
                    listingRepository.getQuoteFilterData(
                        userToken,
                        businessIdAgain,
                        addQuoteStateEvent.searchValue,
                        status
                    ).onEach {
                        // Each emitted Resource replaces the previous state. Setting value needs
                        // the main thread, which viewModelScope's Main dispatcher supplies.
                        uiStateLiveData.value = it as Resource<*>
                    }.launchIn(this)
                }
            }
        }
        // The job is recorded after launch returns. For example, two quick GetSentQuote calls make
        // the second cancel the first, so only the newer query feeds pagingDataLiveData. Other
        // event types are not tracked here.
        if (addQuoteStateEvent is GetSentQuote) {
            sentQuoteJob?.cancel()
            sentQuoteJob = job
        } else if (addQuoteStateEvent is GetFilterData) {
            filterDataJob?.cancel()
            filterDataJob = job
        }
    }
}
