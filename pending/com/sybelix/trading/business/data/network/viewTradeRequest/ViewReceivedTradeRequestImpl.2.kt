package com.sybelix.trading.business.data.network.viewTradeRequest

import app.mapper4.ModelMapper
import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import okhttp3.OkHttpClient as j_2
import mapping.SentTradeRequestMapper
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.result2.Resource
import trade.shipment.AddingShipmentPlanRequestDomain

/**
 * One data source serves both received and sent trade requests; the flow mappers reach back into
 * it for tradeRequestMapper, which is why that property is public.
 */
class ViewReceivedTradeRequestImpl(
    private val tradingRetrofitService: NetworkMarker,
    val tradeRequestMapper: ModelMapper,
    private val sentTradeRequestMapper: SentTradeRequestMapper,
    private val client: j_2
) : ViewTradeRequestDataSource {

    override fun viewReceivedTradeRequestDetails(
        businessId: String,
        tradeRequestId: String
    ) = flow<Resource<ViewReceivedTradeRequestDataDomain>> {
        // The mapper collects inside this flow builder and emits into it, so every network state
        // is converted before any downstream collector sees it.
        safeApiCall { tradingRetrofitService.viewReceivedTradeRequestDetails(businessId, tradeRequestId) }
            .collect(ReceivedTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
    }


    /**
     * The call is cold: nothing is requested until the returned flow is collected, and every new
     * collection repeats the request.
     */
    override fun viewSentTradeRequestDetails(
        businessId: String,
        tradeRequestId: String
    ) =
        flow<Resource<ViewSentTradeRequestDataDomain>> {
            safeApiCall {
                tradingRetrofitService.viewSentTradeRequestDetails(
                    businessId,
                    tradeRequestId
                )
            }.collect(SentTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
        }

    override fun addingShipmentPlanToTradeRequest(
        tradeRequestId: String,
        shipmentPlanDomain: AddingShipmentPlanRequestDomain
    ) = flow {
        // The response needs no domain mapping, so the network resources are re-emitted directly,
        // including loading and error states.
        emitAll(safeApiCall { tradingRetrofitService.addingShipmentPlanToTradeRequest(tradeRequestId, shipmentPlanDomain) })
    }
}
