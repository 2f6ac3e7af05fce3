/*
 * Turns buyer-trade requests into repository flows whose results are pushed into LiveData that the
 * UI observes. setStateEvent reads the token and business id from the data store, then picks one
 * flow by request type: paged trade records, one trade's details, or a shipment delivery
 * confirmation, each writing to its own LiveData. Only the records collection is kept in
 * recordsJob, so only it is replaced when a new request arrives. setBuyerTradeDetailedRecievedData
 * instead forwards details as one-shot events through a channel.
 */
package com.sybelix.trading.ui.myTrades.buyer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.business.domain.model.myTrade.buy.Records
import com.sybelix.trading.business.repository.ShipmentsRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BuyerTradeViewModel @Inject constructor(
    private val repository: CreateBuyerTradeRequestRepository,
    private val shipmentsRepository: ShipmentsRepository,
    private val basePreferencesManager: DataStoreTag
) :
    ViewModel() {

    /**
     * Created with the default rendezvous capacity, so each send waits until a collector of
     * eventFlow takes the item, and receiveAsFlow hands each item to just one collector.
     */
    private val eventChannel = Channel<GetAllBuyerTradeDetailedItem>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun setBuyerTradeDetailedRecievedData(data: BuyerTradeDetailedResponse.Data) {
        // Wrapped in launch because send suspends; with no collector the coroutine stays suspended
        // until viewModelScope is cancelled.
        viewModelScope.launch { eventChannel.send(GetAllBuyerTradeDetailedItem(data)) }
    }

    //used for setting values
    val shipmentsStateLiveData = MutableLiveData<Resource<Any>?>()
    val shipmentsState get() = shipmentsStateLiveData
    val tradeStateLiveData = MutableLiveData<Resource<BuyerTradeDetailedResponse>?>()
    val tradeState get() = tradeStateLiveData
    val recordsLiveData = MutableLiveData<PagingData<Records>?>()
    val records get() = recordsLiveData
    private var recordsJob: Job? = null
    fun setStateEvent(state: BuyerTradeRequest) {
        // Data store reads run on the IO dispatcher, but the flows below are collected with
        // launchIn(viewModelScope), which uses the main dispatcher, so the LiveData value setters
        // run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            // When no business is selected the default business id is used, otherwise the id from
            // the selected business's preferences; every request below is then scoped to that id.
            val businessId = if (!basePreferencesManager.isBusinessSelected().first()) {
                basePreferencesManager.defaultBusinessIdFlow().first()
            } else {
                basePreferencesManager.businessPreferencesFlow().first().businessId
            }

            // Any request type not matched here falls into the empty else branch and is ignored.
            when (state) {
                is GetBuyerTradeDetails -> {

                    // cachedIn keeps loaded pages alive across collectors until the ViewModel is
                    // cleared; each call starts a new collection and cancels the earlier one.
                    recordsJob?.cancel()
                    recordsJob = repository.BuyerTrade(
                        basePreferencesManager.getToken().first(),
                        state.pageNumber,
                        businessId
                    ).cachedIn(viewModelScope)
                        .onEach { recordsLiveData.value = it }
                        .launchIn(viewModelScope)
                }

                is GetBuyerTradeDetailed -> {
                    // Not stored in a job, so each call adds a collection that runs alongside
                    // earlier ones, and whichever emits last sets tradeState.
                    repository.buyerTradeDetailedRequest(
                        basePreferencesManager.getToken().first(), state.tradeId
                    )
                        .onEach { tradeStateLiveData.value = it }
                        .launchIn(viewModelScope)
                }

                is ShipmentConfirmDelivery -> {
                    shipmentsRepository.TradeShipmentConfirmDelivery(
                        basePreferencesManager.getToken().first(), state.shipmentConfirmDeliveryRequest,businessId
                    )
                        .onEach { shipmentsStateLiveData.value = it }
                        .launchIn(viewModelScope)
                }

                else -> {}
            }
        }
    }
}
