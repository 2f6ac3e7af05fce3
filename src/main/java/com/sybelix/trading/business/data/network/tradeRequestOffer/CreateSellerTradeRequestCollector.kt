/*
 * Converts a seller trade request from the domain model into a network request body and sends it
 * through the trading Retrofit service. Results are forwarded to the caller's collector. The
 * shipment plans are rebuilt one by one as network TradeShipmentPlan objects. The body is then
 * built with every other field copied unchanged. The network flow is collected through a
 * MappingFlowCollector that is given 5 as its last argument, so the caller's collector receives
 * nothing until the network flow emits.
 */
package com.sybelix.trading.business.data.network.tradeRequestOffer

import com.sybelix.common.business.data.network.myBusinesses.MappingFlowCollector
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.createSellerTradeRequestFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TradeRequestOfferImpl.createSellerTradeRequest(
    collector: FlowCollector<Any>,
    authToken: String,
    request: CreateTradeRequestSeller
) {
    // An empty shipment plan gives an empty list here, and the request is still sent with no
    // plans.
    val list : ArrayList<TradeShipmentPlan> = arrayListOf()
    request.shipmentPlan.forEach{
        list.add(
            TradeShipmentPlan(
                durationType = it.durationType,
                shipmentNumber = it.shipmentNumber,
                duration = it.duration,
                qty = it.qty
            )
        )
    }
    val network = CreateSellerTradeRequestNetwork(
        quantity = request.quantity,
        priceperunit = request.priceperunit,
        shipmentPlan = list,
        measurementunit = request.measurementunit,
        fromTradeLeadId = request.fromTradeLeadId,
        toTradeLeadId = request.toTradeLeadId,
        businessId = request.businessId,
        fromCompanyName = request.fromCompanyName,
        toCompanyName = request.toCompanyName
    )
    // networkDataSource must hold a TradingRetrofitServiceImpl, or this cast throws a
    // ClassCastException before any request is made.
    val networkFlow = (networkDataSource as TradingRetrofitServiceImpl).createSellerTradeRequestFlow(authToken,network)

    // the last argument selects which response the shared collector maps
    networkFlow.collect(
        MappingFlowCollector(
            collector,
            this@createSellerTradeRequest,
            5
        )
    )
}
