/*
 * Converts a flow of sent-bid network responses into domain BidSentDetailsData, collecting
 * upstream values and re-emitting each one into the downstream collector. Error and LoadingState
 * pass their exception or flag through unchanged. A Success is mapped from the first element of
 * the response's data list, copying its records, their shipment plans and its totals. Every
 * handled value is emitted once, and emit waits for the downstream collector before it returns.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.bidSentDetails.BidSentDetailsData
import com.sybelix.trading.datasource.network.models.bidDetails.BidSentNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * mappers is the data source that supplies buyerMapper; downstream is the collector that every
 * converted Resource goes to.
 */
class BidSentDetailsCollector (

    private val downstream: FlowCollector<Resource<BidSentDetailsData>>,
    private val mappers : BidDetailsNetworkDataSourceImpl

):FlowCollector<Resource<BidSentNetworkResponse>>{

    override suspend fun emit(value: Resource<BidSentNetworkResponse>) {
        when(value){
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {

                val BuyerDetailsMapper = mappers.buyerMapper
                // Only element 0 is used. If the list is empty, the [0] below throws
                // IndexOutOfBoundsException from emit and no Success is sent for that value.
                val bidSentData = value.data.data
                // The model types are written with full names because the bidSentDetails Records,
                // ShipmentPlan and Total are not imported in this file.
                fun mapData(): BidSentDetailsData {
                    return BidSentDetailsData(

                        records = bidSentData[0].records.map {

                            // Runs once per record and captures it from the enclosing map lambda.
                            // It keeps plan order and the four plan fields, so two network plans
                            // give two domain plans.
                            fun mapShipmentPlan(): List<com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan> {
                                return it.shipmentPlan.map { plan ->
                                    com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan(
                                        shipmentNumber = plan.shipmentNumber,
                                        durationType = plan.durationType,
                                        duration = plan.duration,
                                        qty = plan.qty
                                    )
                                }
                            }
                            // isDraft and status come from the record's own isDraft and status.
                            fun mapRecord():com.sybelix.trading.business.domain.model.bidSentDetails.Records{
                                // Unlike the received-bid mapping, the domain id is taken from the
                                // network field _id.
                                return com.sybelix.trading.business.domain.model.bidSentDetails.Records(

                                    uniqueId = it.uniqueId,
                                    id = it._id,
                                    quantity = it.quantity,
                                    priceperunit = it.priceperunit,
                                    shipmentPlan = mapShipmentPlan(),
                                    measurementunit = it.measurementunit,
                                    fromTradeLeadId = it.fromTradeLeadId,
                                    toTradeLeadId = it.toTradeLeadId,
                                    direction = it.direction,
                                    isDraft = it.isDraft,
                                    createdAt = it.createdAt,
                                    updatedAt = it.updatedAt,
                                    status = it.status,
                                    companyName = it.companyName,
                                    amountToPay = it.amountToPay,
                                    commodityVariantname = it.commodityVariantname,
                                    commodityname = it.commodityname,
                                    city = it.city,
                                    totalPrice = it.totalPrice,
                                    type = it.type
                                )
                            }

                            mapRecord()
                        },

                        total = bidSentData[0].total.map {
                            // Each total is reduced to its count alone.
                            com.sybelix.trading.business.domain.model.bidSentDetails.Total(
                                count = it.count
                            )
                        }
                    )
                }
                // Returns the single element of the one-item list built at the call site, so the
                // mapped value is passed through as it is.
                fun mapData2(authDataList:List<BidSentDetailsData>):BidSentDetailsData{
                    return authDataList[0]
                }
                downstream.emit(Success(mapData2(listOf(mapData()))))
            }
        }
    }
}
