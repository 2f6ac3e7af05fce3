/*
 * Loads the paged list of received requests for a trade lead and publishes each page snapshot
 * through the pagingData LiveData. setStateEvent cancels any earlier load, then reads the business
 * id and token from the preference store on the IO dispatcher before starting collection of the
 * repository's paged flow on the main dispatcher. stateFlow starts in a Success state and is not
 * changed by the code here.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.repository.MyBidRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@HiltViewModel
class BidRecieveRequestViewModel @Inject constructor(
    val basePreferencesManager: DataStoreTag,
    val repository: MyBidRepository
) : ViewModel() {

    val stateFlow = MutableStateFlow<TradeRequestViewState>(TradeRequestViewState.Success<Any>())
    val pagingData: MutableLiveData<PagingData<Records>> = MutableLiveData()
    /**
     * Holds the load started by the latest setStateEvent call so the next call can cancel it.
     */
    private var requestJob: Job? = null

    /**
     * Each call starts a new collection; the previous one is cancelled.
     */
    fun setStateEvent(tradeLeadId:String) {
        val stateEvent = getRecieveRequestDetails(tradeLeadId)
        requestJob?.cancel()
        requestJob = viewModelScope.launch(Dispatchers.IO) {
        // Each first() takes the current stored value once, so later preference changes do not
        // restart this load.
        var activeId=basePreferencesManager.isBusinessActive().first()
        var businessId=""
        // An inactive business falls back to the default business id; an active one uses the id
        // from the business preferences.
        if (!activeId)
            businessId=basePreferencesManager.defaultBusinessIdFlow().first()
        else
           businessId= basePreferencesManager.getBusinessPreferences().first().businessId
        val token=  basePreferencesManager.getToken().first()
            // The collection is launched in this job's scope, so cancelling requestJob also stops
            // it; cachedIn ties the paging cache to the view model's lifetime.
            repository.getTradeReceiveRequestList(token,stateEvent.tradeLeadId,businessId,false).cachedIn(viewModelScope).onEach {
                // Assigned with value rather than postValue, so this relies on the collection
                // running on the main thread, which the main dispatcher provides.
                pagingData.value = it
            }.launchIn(this + Dispatchers.Main)
        }}

}
