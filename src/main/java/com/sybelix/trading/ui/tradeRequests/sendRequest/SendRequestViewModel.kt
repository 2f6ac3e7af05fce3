package com.sybelix.trading.ui.tradeRequests.sendRequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.mapper4.ModelMapper
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.bidSentDetails.Records
import app.selloffer.model.SellOfferDetailsResponse
import com.sybelix.common.business.data.network.common.BaseResponse
import com.sybelix.trading.business.data.network.allSellOffer.mapActivitySellOffer
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives the list of every trade request the user has sent (all trade leads at once). Each event
 * becomes a repository call whose results are published through LiveData, as on the sent-requests
 * screen of a single bid.
 */
class SendRequestViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val repository: MyBidRepository,
    private val cancelRejectTradeRequestRepository: CancelRejectTradeRequestRepository,
) : ViewModel() {

    val sentRequestList = MutableLiveData<PagingData<Records>>()
    val offerDetailState = MutableLiveData<Resource<SellOfferDetailsResponse>>()
    val bidDetailState = MutableLiveData<Resource<TorneToListData>>()
    /** Observed by the screen; no event of this screen cancels a request yet. */
    val cancelTradeRequestState = MutableLiveData<Resource<BaseResponse<*>>>()
    val acceptBuyerTradeState = MutableLiveData<Resource<BaseResponse<*>>>()

    private var sentRequestJob: Job? = null

    /** The acting id: the selected business inside business mode, the user otherwise. */
    private suspend fun actingId(): String =
        if (basePreferencesManager.isBusinessUser().first()) {
            basePreferencesManager.getBusinessPreferences().first().businessId
        } else {
            basePreferencesManager.getUserId().first()
        }

    @Suppress("UNCHECKED_CAST")
    fun setStateEvent(stateEvent: SendRequestState) {
        viewModelScope.launch {
            val token = basePreferencesManager.getToken().first()
            when (stateEvent) {
                // The screen sends this on every resume, so the list is loaded again each time.
                is SendRequestIdleState -> {
                    val list: Flow<PagingData<Records>> =
                        repository.getTradeSentRequestList(token, bidId = "", businessId = actingId(), byFilters = true)
                    sentRequestJob?.cancel()
                    sentRequestJob = list.cachedIn(viewModelScope)
                        .onEach { sentRequestList.value = it }
                        .launchIn(viewModelScope)
                }
                is ViewOfferDetail -> repository.getOfferDetails(token, stateEvent.tradeLeadId)
                    // The repository emits the network response; its offer is mapped as the bid's sent-requests screen maps it.
                    .onEach { offerDetailState.value = if (it !is Success) it as Resource<Nothing> else it.data.run {
                        Success(SellOfferDetailsResponse(status, message, statusCode, data?.let { offer -> ModelMapper(0).mapActivitySellOffer(offer) })) } }
                    .launchIn(viewModelScope)
                is ViewBidDetail -> repository.getTorneToDetails(token, stateEvent.tradeLeadId)
                    .onEach { bidDetailState.value = it }
                    .launchIn(viewModelScope)
                is ExecuteTrade -> repository.getBuyerAcceptTradeRequest(token, stateEvent.buyerTradeRequestCreate)
                    .onEach { acceptBuyerTradeState.value = it as Resource<BaseResponse<*>> }
                    .launchIn(viewModelScope)
                else -> Unit
            }
        }
    }
}
