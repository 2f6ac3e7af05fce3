package com.sybelix.trading.ui.tradeRequests.receiveRequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.repository.MyBidRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ReceiveRequestViewModel(
    val basePreferencesManager: DataStoreTag,
    val repository: MyBidRepository
) : ViewModel() {
    /**
     * Starts with an empty page list so observers get a value before the first load finishes; each
     * later load replaces the whole value.
     */
    val pagingData =MutableLiveData(PagingData.empty<Records>())
    private var pendingJob: Job? = null

    fun setStateEvent(sentRequestStateEvent: ReceiveRequestState) {
        viewModelScope.launch {
            // Business accounts use the stored business id, others the samithi id
            val userId=if((basePreferencesManager as PreferencesDataStore).isBusinessUser().first()){
                basePreferencesManager.getBusinessPreferences().first().businessId
            }else{
                basePreferencesManager.getSamithiId().first()
            }

            // Only the pending state loads data; any other state leaves the current list
            // unchanged.
            when(sentRequestStateEvent){
                is ReceiveRequestPendingState->{
                    // The auth token and the business or samithi id chosen above are passed
                    // separately (no bid: every pending request); cachedIn keeps loaded pages across re-collection within
                    // a child scope of viewModelScope. Each call cancels the earlier pager and collector.
                    pendingJob?.cancel()
                    val scope = viewModelScope + Job(viewModelScope.coroutineContext[Job]).also { pendingJob = it }
                    repository.getTradeReceiveRequestList(authToken=basePreferencesManager.getToken().first(), businessId = userId, bidId = "", byFilters =true).cachedIn(scope).onEach { pagingData.value = it }.launchIn(scope)
                }
                else->{

                }
            }
        }
    }

}
