/*
 * Backs a received-quotes screen. setStateEvent reads an owner id (the business id for business
 * users, otherwise the user id) and a token from the preference store. It then starts either a
 * paged quote stream that feeds pagedQuotes or a filter-data stream that feeds quoteState. Each
 * kind of stream keeps its own Job, so a new request replaces only the earlier stream of the same
 * kind. Navigation and connectivity events share one channel, exposed as navigationEvents, and
 * connectivity is watched only after networkListener is called.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.quote2.ReceivedQuoteDataItem
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.ListingRepository
import com.sybelix.listing.business.repository.ReceivedQuoteRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

class ReceivedQuotesViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val sentQuoteRepository: ReceivedQuoteRepository,
    private val basePreferencesManager: DataStoreTag,
    private val listingRepository: ListingRepository
): ViewModel() {

    /**
     * Starts true, so the first "connected" value is ignored; it turns false only after a
     * disconnect.
     */
    private var networkAvailable = true

    /**
     * Kept so a repeated request can cancel the running stream before starting a new one.
     */
    private var quotesJob: Job? = null

    private var filterJob: Job? = null

    val connectionFlow = connectionLiveData.asFlow()

    private val pagedQuotesData = MutableLiveData<PagingData<ReceivedQuoteDataItem>>()
    /**
     * This is the same instance as pagedQuotesData, so code outside can also write to it.
     */
    val pagedQuotes: MutableLiveData<PagingData<ReceivedQuoteDataItem>> = pagedQuotesData

    val quoteState = MutableLiveData<Resource<*>>()

    /**
     * The default channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val navigationChannel = Channel<Any>()
    val navigationEvents = navigationChannel.receiveAsFlow()

    fun setStateEvent(receivedQuotesBase: ReceivedQuotesBase) {
        viewModelScope.launch {

            val businessId = if (basePreferencesManager.isBusinessUser().first()) {
                val data = basePreferencesManager.getBusinessProfile().first()
                 data.businessId

            } else {
                basePreferencesManager.userId().first()
            }

            when (receivedQuotesBase) {

                is GetReceivedQuote -> {
                    val userType = basePreferencesManager.getToken().first()

                    // Without this cancel, an older paging stream would keep overwriting
                    // pagedQuotesData alongside the new one.
                    quotesJob?.cancel()
                    quotesJob = sentQuoteRepository.receivedQuotePagination(
                        receivedQuotesBase.lowestPrice,
                        receivedQuotesBase.highestPrice,
                        userType,
                        businessId,
                        receivedQuotesBase.searchValue,
                        receivedQuotesBase.catalogId,
                        receivedQuotesBase.filterByStatus,
                        receivedQuotesBase.sortBy
                    ).onEach {
                        // viewModelScope runs on the main dispatcher, which is why value can be
                        // set directly here.
                        pagedQuotesData.value = it as PagingData<ReceivedQuoteDataItem>
                    }.launchIn(viewModelScope)

                }

                is GetFilterData -> {

                    var id =if (basePreferencesManager.isBusinessUser().first()) {
                        val data = basePreferencesManager.getBusinessProfile().first()
                        data.businessId

                    } else {
                        basePreferencesManager.userId().first()
                    }

                    val userType = basePreferencesManager.getToken().first()

                    // Same reason as quotesJob: only the latest filter stream writes to
                    // quoteState.
                    filterJob?.cancel()
                    filterJob = listingRepository.getQuoteFilterData(
                        userType,
                        id,
                        receivedQuotesBase.searchValue,
                        "Received"
                    ).onEach {
                        quoteState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            // This suspends until the screen collects the event.
            navigationChannel.send(ReceivedQuotesLoadingState)
        }
    }

    internal fun networkListener() {
        viewModelScope.launch {
            // collectLatest drops a handler whose sends are still suspended when a newer
            // connectivity value arrives.
            connectionFlow.collectLatest { isConnected ->

                if (!isConnected) {
                    networkAvailable = false
                    // This is sent on every false value, including repeated ones.
                    navigationChannel.send(ReceivedQuotesNoNetworkState(true))
                } else {
                    // Only react when the connection comes back after it was lost
                    if (networkAvailable) {
                        return@collectLatest
                    } else {
                        // Example: true is ignored; false sends no-network true; true sends the
                        // empty state, then no-network false, and resets the flag; a further true
                        // is ignored.
                        navigationChannel.send(ReceivedQuotesEmptyState)
                        navigationChannel.send(ReceivedQuotesNoNetworkState(false))
                        networkAvailable = true

                    }
                }

            }
        }
    }

}
