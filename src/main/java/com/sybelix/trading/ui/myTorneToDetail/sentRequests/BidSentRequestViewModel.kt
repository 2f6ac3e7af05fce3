/*
 * Loads and acts on the trade requests a user has sent for one trade lead, and exposes each result
 * as LiveData for the screen. Every action goes through setStateEvent. It first reads the auth
 * token and the acting id from preferences: the user id, or the selected business's id in business
 * mode. It then collects the matching repository flow into that action's own LiveData.
 * executeTrade builds the accept request from a trade request id and dispatches it the same way,
 * while the request list is a single paging collection that each reload replaces.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.result2.Resource
import app.trade.request.AcceptBuyerTradeRequest
import app.trade.cancel.CancelTradeRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Requires the injected DataStoreTag to be a PreferencesDataStore, because both action methods
 * cast it before reading the business mode and the cast throws for any other type.
 */
class BidSentRequestViewModel constructor(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MyBidRepository,
    private val cancelRejectTradeRequestRepository: CancelRejectTradeRequestRepository,
) : ViewModel() {

    val stateEventFly = Channel<SentRequestsItemBase>().receiveAsFlow()

    //Receive Request List (paging3)
    private val _pagingData = MutableLiveData<PagingData<Records>>()
    /**
     * Fed by one paging collection at a time, so each reload hands the observer a fresh PagingData
     * to submit.
     */
    val pagingData: LiveData<PagingData<Records>>
        get() = _pagingData

    private val _offerDetails = MutableLiveData<Resource<*>>()
    val offerDetailsState: LiveData<Resource<*>> get() = _offerDetails
    private val _cancelRejectResult = MutableLiveData<Resource<*>>()
    val cancelRejectResultLiveData = _cancelRejectResult
    private val _bidDetails = MutableLiveData<Resource<*>>()
    val bidDetailsLiveData = _bidDetails
    private val _acceptTradeResult = MutableLiveData<Resource<*>>()
    val acceptTradeResultLiveData = _acceptTradeResult
    /**
     * Holds the last accept request built by executeTrade and is assigned nowhere else, so reading
     * it before the first call throws UninitializedPropertyAccessException.
     */
    private lateinit var buyerTradeRequestCreate: AcceptBuyerTradeRequest
    /**
     * Kept so that loading the list again can cancel the collection that is still running.
     */
    private var pagingJob: Job? = null

    fun executeTrade(tradeRequestId: String){
        viewModelScope.launch {
            // In personal mode the user id acts as the business id. In business mode the selected
            // business's id is used instead. Each first() reads the current stored value once and
            // does not keep watching it.
            val businessId = if (!(basePreferencesManager as PreferencesDataStore).isBusinessMode().first()) {
                basePreferencesManager.getUserId().first()
            } else {
                basePreferencesManager.getSelectedBusiness().first().businessId
            }
            buyerTradeRequestCreate = AcceptBuyerTradeRequest(
                tradeRequestId,
                businessId,
            )
            // setStateEvent reads the token and the acting id again in its own coroutine, so this
            // only hands over the request.
            setStateEvent(ExecuteTrade(buyerTradeRequestCreate))
        }
    }

    /** The initiate-buy screen's name for [setStateEvent]. */
    fun sendAction(event: SentRequestsItemBase) = setStateEvent(event)

    fun setStateEvent(mainStateEvent: SentRequestsItemBase) {
        // The preference reads run on Dispatchers.IO. The collections below are launched into
        // viewModelScope, which uses the main dispatcher, so their LiveData.value writes happen on
        // the main thread.
        viewModelScope.launch (Dispatchers.IO) {
            val businessId =
                if (!(basePreferencesManager as PreferencesDataStore).isBusinessMode().first()) {
                    basePreferencesManager.getUserId().first()
                } else {
                    basePreferencesManager.getSelectedBusiness().first().businessId
                }

            // Each call starts a new collection that stays alive until the ViewModel is cleared.
            // Repeating an event adds another collector, and every collector writes to the same
            // LiveData. The request list is the exception: a new list replaces the previous one.
            when (mainStateEvent) {
                is getRecieveRequestDetails -> {
                    val token = basePreferencesManager.getToken().first()
                    // cachedIn keeps the loaded pages in a child of viewModelScope, so the list
                    // survives configuration changes without reloading.
                    pagingJob?.cancel()
                    pagingJob = viewModelScope.launch {
                        repository.getTradeSentRequestList(
                            token,
                            mainStateEvent.tradeLeadId,
                            businessId,
                            false,
                        ).cachedIn(this)
                            .onEach { pagingData ->
                                _pagingData.value = pagingData
                            }
                            .launchIn(this)
                    }
                }
                is ViewOfferDetails -> {
                    val token = basePreferencesManager.getToken().first()
                    // Every ViewOfferDetails event adds one more collector writing to
                    // _offerDetails.
                    repository.getOfferDetails(token, mainStateEvent.tradeLeadId)
                        .onEach { dataState ->
                            _offerDetails.value = dataState
                        }
                        .launchIn(viewModelScope)
                }
                is RejectOffer -> {
                    // The business id is read again here, but the one resolved above is used
                    if (!basePreferencesManager.isBusinessMode().first()) {
                        basePreferencesManager.getUserId().first()
                    } else {
                        basePreferencesManager.getSelectedBusiness().first().businessId
                    }
                    // The cast at the top of the block smart-casts basePreferencesManager for the
                    // rest of the coroutine, which is why isBusinessMode compiles above without a
                    // cast. For example, in business mode the body carries the trade request id,
                    // the "cancel" action and the selected business's id.
                    val rejectBody = CancelTradeRequest(mainStateEvent.tradeRequestId, "cancel", businessId)
                    val token = basePreferencesManager.getToken().first()
                    // Each emission is cast to Resource<*> to fit the LiveData's type; an emission
                    // of another type would throw ClassCastException inside the collector.
                    cancelRejectTradeRequestRepository.cancelRejectTradeRequest(token, rejectBody)
                        .onEach { cancelRejectResponse ->
                            _cancelRejectResult.value = cancelRejectResponse as Resource<*>
                        }.launchIn(viewModelScope)
                }
                is ViewBidDetails -> {
                    val token = basePreferencesManager.getToken().first()
                    repository.getTorneToDetails(token, mainStateEvent.tradeLeadId)
                        .onEach { bidDetailResponse ->
                            _bidDetails.value = bidDetailResponse
                        }.launchIn(viewModelScope)
                }
                is ExecuteTrade -> {
                    val token = basePreferencesManager.getToken().first()
                    // The body is whatever AcceptBuyerTradeRequest the event carries, whether it
                    // came from executeTrade or was built by the caller.
                    repository.getBuyerAcceptTradeRequest(token, mainStateEvent.buyerTradeRequestCreate)
                        .onEach { acceptTradeResponse ->
                            _acceptTradeResult.value = acceptTradeResponse
                        }.launchIn(viewModelScope)
                }
            }
        }
    }



}
