/*
 * Loads a paged, filtered market list and turns taps into one-off screen events. setStateEvent
 * builds the request and cancels any earlier load. It reads the account and token from stored
 * preferences on IO, then posts each paging update to pagingData on the main thread. The other
 * methods read preferences and send navigation or dialog events through eventChannel, which the
 * screen collects as eventFlow.
 */
package com.sybelix.trading.ui.buySell.torneToList

import androidx.lifecycle.LiveData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.repository.MarketTorneToListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TorneToListViewModel(
    private val repository: MarketTorneToListRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * A rendezvous channel with no buffer: send suspends until the screen collects, and each event
     * reaches only one collector and is not replayed.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    private val _pagingData = MutableLiveData<PagingData<TorneToListData>>()
    val pagingData: LiveData<PagingData<TorneToListData>> get() = _pagingData
    /**
     * Holds the current load so that a new set of filters can cancel the previous one. Without
     * this, an old pager and a new one could both write to pagingData.
     */
    private var torneToListJob: Job? = null

    fun setStateEvent(
        sortBy: String?,
        state: String?,
        district: String?,
        marketNearBy: String?,
        variantFlitter: String?,
    ) {
        // "Price : Low to High" gives 1 and "Price : High to Low" gives -1. Null, empty or any
        // other label gives 0. For example, a null sortBy makes isEmpty() return null rather than
        // true, fails both comparisons and ends at 0.
        val torneToStateEvent: TorneToListOption = GetTorneToList(
            sortBy = if ((sortBy?.isEmpty() == true)) 0 else
                if(sortBy =="Price : Low to High"){
                    1
                }else if(sortBy == "Price : High to Low"){
                    -1
                } else 0,
            state = state,
            district = district,
            marketNearBy = marketNearBy,
            variant = variantFlitter
        )
        torneToListJob?.cancel()
        // Cancelling this job also stops the paging cache and collector below, because they run in
        // scopes built on this job. The collector switches to Main.immediate because
        // _pagingData.value must be set on the main thread.
        torneToListJob = viewModelScope.launch(Dispatchers.IO) {
            // Business accounts query with their business id, others with their own account id
            val account = if (!basePreferencesManager.isBusinessAccount().first()){
                basePreferencesManager.getUserId().first()
            }else {
                basePreferencesManager.getBusinessPreferences().first().businessId
            }
            if (torneToStateEvent is GetTorneToList){
                val token = basePreferencesManager.getToken().first()
                val commodityId = (basePreferencesManager as PreferencesDataStore).commodityIdFlow().first()
                // Null filters go to the request as empty strings. The access token and the commodity
                // of the home tile come from stored preferences.
                repository.getMarketTorneToList(
                    token,
                    commodityId,
                    torneToStateEvent.variant ?: "",
                    torneToStateEvent.state ?: "",
                    torneToStateEvent.district ?: "",
                    torneToStateEvent.marketNearBy ?: "",
                    torneToStateEvent.sortBy,
                    account
                ).cachedIn(this)
                    .onEach { sellBidPagingData ->
                        _pagingData.value = sellBidPagingData
                    }.launchIn(this + Dispatchers.Main.immediate)
            }
        }
    }

    /**
     * Exactly one event is sent, checked in order: no Aadhaar verification opens KYC, then a
     * non-business account gets the no-business dialog, then an active business opens TorneTo, and
     * an inactive one gets the activation dialog.
     */
    fun buisnessVerification() {
        viewModelScope.launch {
            if (!(basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first()) {
                eventChannel.send(OpenKycVerification)
            } else {
                if (!basePreferencesManager.isBusinessAccount().first()) {
                    eventChannel.send(ShowNoBusinessDialog)
                } else {
                    if (basePreferencesManager.getBusinessPreferences().first().isActive) {
                        eventChannel.send(OpenTorneTo)
                    } else {
                        eventChannel.send(ShowActivateBusinessDialog)
                    }
                }
            }
        }
    }

    /**
     * Reloads the list from the saved filters. District is always passed as null, so it reaches
     * the request as an empty string.
     */
    fun getFilterData(){
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).getFilterPreferences().first().state
            val sortByFlitter = basePreferencesManager.getFilterPreferences().first().sortBy
            val stateFlitter = basePreferencesManager.getFilterPreferences().first().state
            val variantFlitter = basePreferencesManager.getFilterPreferences().first().variant
            val marketNearByFlitter = basePreferencesManager.getFilterPreferences().first().market
            setStateEvent(sortByFlitter, stateFlitter,null, marketNearByFlitter,variantFlitter)
        }
    }

    /**
     * Reads the business id from business preferences without checking the account type.
     */
    fun openBusinessDetails(){
        viewModelScope.launch {
            val accountId = basePreferencesManager.getBusinessPreferences().first().businessId
            val businessDetails = OpenBusinessDetails(
                businessId = accountId
            )
            eventChannel.send(businessDetails)
        }
    }
}
