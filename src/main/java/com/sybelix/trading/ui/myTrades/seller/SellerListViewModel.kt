package com.sybelix.trading.ui.myTrades.seller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.business.repository.MyTradeRepository
import com.sybelix.trading.business.repository.SellerListRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result2.Resource

@HiltViewModel
class SellerListViewModel@Inject constructor(
    private val sellerListRepository: SellerListRepository,
    private val basePreferencesManager: PreferencesDataStore,
    private val repository: MyTradeRepository
) : ViewModel() {

    /**
     * Starts with an empty page so observers get a value before the first load finishes.
     */
    private val _pagingData = MutableLiveData<PagingData<SellerListRecord>>(
        PagingData.empty()
    )
    private val _tradeDetailState = MutableLiveData<Resource<Any>>()

    private val _tradeDetailUpdate = MutableLiveData<Resource<Any>>()
    val pagingData: MutableLiveData<PagingData<SellerListRecord>> get() = _pagingData
    val tradeDetailState: MutableLiveData<Resource<Any>> get() = _tradeDetailState
    val tradeDetailUpdate: MutableLiveData<Resource<Any>> get() = _tradeDetailUpdate

    private var sellerListJob: Job? = null

    // Handles a seller list event and publishes its results to the matching LiveData
    fun setStateEvent(event: SellerState) {
        // Launch a new coroutine to handle logic asynchronously
        viewModelScope.launch(Dispatchers.IO) {
            // Retrieve business data based on whether the business is active, using the basePreferencesManager
            val businessData = if (basePreferencesManager.getBusinessActiveFlow().first()) {
                // While a business is active, requests are scoped to that business id; otherwise
                // the user's own id stands in for it.
                basePreferencesManager.getBusinessPreferencesFlow().first().businessId
            } else {
                basePreferencesManager.getUserIdFlow().first()
            }

            // Handle different types of events based on the current state
            when (event) {
                // When the default seller state is triggered, fetch a paged list of sellers
                is DefaultSellerState -> {
                    val authToken = basePreferencesManager.getPreferenceFlow().first()
                    sellerListJob?.cancel()
                    val sellerJob = Job(viewModelScope.coroutineContext[Job])
                    sellerListJob = sellerJob
                    val sellerScope = CoroutineScope(viewModelScope.coroutineContext + sellerJob)
                    // Fetch seller data with pagination from the repository
                    val sellerList = sellerListRepository.getSellerPagingList(authToken, businessData)
                        .cachedIn(sellerScope)
                    // Collection runs in a child scope of viewModelScope, on the main dispatcher rather than
                    // Dispatchers.IO, which is why assigning value here is allowed; setting value
                    // from the IO coroutine would throw.
                    sellerList.onEach {
                        _pagingData.value = it
                    }.launchIn(sellerScope)
                }
                is GetTransactionLogs -> {
                    val authToken = basePreferencesManager.getPreferenceFlow().first()
                    // Each event starts a fresh collector; results are pushed to tradeDetailState
                    // as the flow emits them.
                    repository.getTransactionLogs(authToken, businessData, event.tradeId).onEach {
                        _tradeDetailState.value = it
                    }.launchIn(viewModelScope)
                }
                is DownloadPlatformFeeInvoice -> {
                    val authToken = basePreferencesManager.getPreferenceFlow().first()
                    // Invoice download results go to tradeDetailUpdate, which is kept apart from
                    // tradeDetailState so a download does not replace the transaction logs.
                    repository.downloadPlatformFeeInvoice(authToken, event.tradeId, businessData).onEach {
                        _tradeDetailUpdate.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

}
