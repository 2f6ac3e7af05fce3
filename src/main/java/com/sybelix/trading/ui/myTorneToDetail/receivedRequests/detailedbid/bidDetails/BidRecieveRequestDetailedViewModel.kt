/*
 * Drives the detail screen for a received trade request. Each DetailedBidMarker passed to
 * setStateEvent selects one repository call: reject or cancel, load the details, or accept as
 * buyer. Each call is authenticated with a token read from the preferences store. Every value a
 * repository flow emits is pushed into a matching LiveData that the UI observes. RejectTradeAction
 * and CreateTradeAction fill the lateinit request fields and then dispatch the matching event.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.LoadingState
import app.result2.Resource
import app.trade.request.AcceptBuyerTradeRequest
import app.trade.cancel.CancelTradeRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.MyBidRepository
import com.sybelix.trading.business.repository.ViewTradeRequestRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CancelRejectTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BidRecieveRequestDetailedViewModel constructor(
    val cancelRejectTradeRequestRepository: CancelRejectTradeRequestRepository,
    val viewTradeRequestRepository: ViewTradeRequestRepository,
    walletRepository: WalletRepository,
    val myBidRepository: MyBidRepository,
    val basePreferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * RejectTradeAction assigns this before it dispatches RejectTradeRequest; reading it before
     * any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cancelRejectTradeRequest: CancelTradeRequest
    /**
     * Starts as LoadingState(false), so observers see a non-loading value before any reject call;
     * the other two states start with no value.
     */
    private val _cancelRejectState: MutableLiveData<Resource<*>> =
        MutableLiveData(LoadingState(false))
    val cancelRejectState: LiveData<Resource<*>>
        get() = _cancelRejectState

    private val _myBidState = MutableLiveData<Resource<*>>()
    val myBidState: LiveData<Resource<*>>
        get() = _myBidState

    val _viewTradeRequestState = MutableLiveData<Resource<*>>()

    val viewTradeRequestState: LiveData<Resource<*>>
        get() = _viewTradeRequestState


    private val _createTradeState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    lateinit var buyerTradeRequestCreate: AcceptBuyerTradeRequest


    fun setStateEvent(request: DetailedBidMarker) {
        // Work starts on the IO dispatcher so the access token can be read from the preferences store
        // without blocking the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // A marker that matches none of these branches leaves every state unchanged.
            when (request) {

                is RejectTradeRequest -> {
                    // The cast requires basePreferencesManager to be a PreferencesDataStore, and
                    // first() suspends until the store emits a token.
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()

                    // The collection is launched in viewModelScope rather than in this IO
                    // coroutine, so each emission is written on the scope's main dispatcher, where
                    // LiveData.value may be set.
                    cancelRejectTradeRequestRepository.cancelRejectTradeRequest(
                        token,
                        request.cancelRejectTradeRequest
                    ).onEach {
                        // Each emission, whether a loading state or a result, replaces the
                        // previous state.
                        _cancelRejectState.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is GetBidSellOfferRequest -> {
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()

                    viewTradeRequestRepository.viewReceivedTradeRequestDetails(
                        token,
                        request.tradeRequestId
                    ).onEach {
                        _viewTradeRequestState.value = it
                    }.launchIn(viewModelScope)
                }
                is CreateTrade -> {
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()

                    myBidRepository.getBuyerAcceptTradeRequest(
                        token,
                        request.buyerTradeRequestCreate
                    ).onEach {
                        // The accept-trade result is published through myBidState.
                        _myBidState.value = it
                    }.launchIn(viewModelScope)
                }

            }
        }
    }
}
