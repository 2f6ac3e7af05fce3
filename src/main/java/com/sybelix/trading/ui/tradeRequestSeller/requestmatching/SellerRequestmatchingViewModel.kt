/*
 * Builds a seller trade request from screen input and submits it through the repository,
 * publishing each emitted Resource to status. execute maps the shipment items to domain plans,
 * resolves the business id from DataStoreTag, keeps the request in sellerCreateTradeRequest and
 * wraps it in CreateSellerTradeRequest for setStateEvent. setStateEvent reads the token off the
 * main thread, then collects the repository flow in viewModelScope. Separately,
 * setShipmentPlansState sends a signal over a channel that the screen reads through
 * shipmentStateFlow.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import shipment.ShipmentPlanItem

class SellerRequestmatchingViewModel constructor(
    walletRepository: WalletRepository,
    private val createSellerTradeRequestRepository: CreateSellerTradeRequestRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Assigned only inside the coroutine that execute launches, so reading it before that
     * coroutine reaches the assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sellerCreateTradeRequest: CreateTradeRequestSeller
    /**
     * Unbuffered rendezvous channel: each send suspends until something collecting
     * shipmentStateFlow takes the value, and receiveAsFlow hands each value to just one collector.
     */
    private val shipmentChannel = Channel<Int>()
    val shipmentStateFlow = shipmentChannel.receiveAsFlow()

    /** Tells the screen's shipment-state collector that the shipment planner was opened. */
    fun setShipmentPlansState() {
        viewModelScope.launch { shipmentChannel.send(0) }
    }

    private val _result = MutableLiveData<Resource<*>>()
    val result: MutableLiveData<Resource<*>> = _result

    private val _status = MutableLiveData<Resource<*>>()
    /**
     * Receives every Resource the repository flow emits for the submitted request, in emission
     * order.
     */
    val status: MutableLiveData<Resource<*>> = _status


    fun execute(
        totalQuantity: Int,
        pricePerUnit: Double,
        shipmentPlan: ArrayList<ShipmentPlanItem>,
        durationType: String,
        measurementUnit: String,
        fromTradeLeadId: String,
        toTradeLeadID: String,
        fromCompanyName: String,
        toCompanyName: String

    ) {
        viewModelScope.launch {

            val shipPlans = arrayListOf<TradeShipmentPlanDomain>()
            // Each item keeps its own number, duration and quantity, while durationType comes from
            // the single argument, so two items passed with durationType "WEEK" become two plans
            // that both carry "WEEK".
            val list = shipmentPlan.map {
                TradeShipmentPlanDomain(
                    shipmentNumber = it.shipmentNumber,
                    durationType = durationType,
                    duration = it.duration,
                    qty = it.qty
                )

            }
            shipPlans.addAll(list)

            // The selected business supplies the id when one is set, else the stored id is used.
            val seller = if (!basePreferencesManager.isBusinessSelected().first())
                basePreferencesManager.getBusinessId().first()
            else
                basePreferencesManager.getSelectedBusiness().first().businessId

            // Apart from businessId, which is resolved above, every field is copied straight from
            // execute's arguments.
            sellerCreateTradeRequest = CreateTradeRequestSeller(
                quantity = totalQuantity,
                priceperunit = pricePerUnit,
                shipmentPlan = shipPlans,
                measurementunit = measurementUnit,
                fromTradeLeadId = fromTradeLeadId,
                toTradeLeadId = toTradeLeadID,
                businessId = seller,
                fromCompanyName = fromCompanyName,
                toCompanyName = toCompanyName
            )

            val showData =
                CreateSellerTradeRequest(sellerCreateTradeRequest)
            setStateEvent(showData)
        }
    }

    private fun setStateEvent(showData: RequestMatchingSupport) {
        // Dispatchers.IO keeps the token read off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            when (showData) {
                is CreateSellerTradeRequest -> {
                     // The access token is read when the event is handled.
                     val token = basePreferencesManager.getToken().first()

                    // launchIn(viewModelScope) runs the collection on the scope's main dispatcher,
                    // so onEach can set the LiveData value directly, and collection stops when the
                    // ViewModel is cleared.
                    createSellerTradeRequestRepository.createSellerTradeRequest(token, showData.createTradeRequestSeller)
                        .onEach { dataState ->
                            _status.value = dataState as Resource<*>
                        }
                        .launchIn(viewModelScope)
                }

            }

        }

    }

}
