/*
 * Converts a flow of received-bid network responses into domain BidRecievedDetailsData by acting
 * as the FlowCollector the upstream flow emits into, then forwarding each converted value to the
 * downstream collector. Error and LoadingState are rebuilt with the same exception or loading
 * flag. A Success is converted by reading only the first element of the response's data list and
 * copying its records and totals field by field. Each of the three handled cases makes one
 * downstream emit, in the order the values arrive.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.bidRecievedDetails.BidRecievedDetailsData
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Records
import com.sybelix.trading.business.domain.model.bidRecievedDetails.ShipmentPlan
import com.sybelix.trading.business.domain.model.bidRecievedDetails.Total
import com.sybelix.trading.datasource.network.models.bidDetails.BidRecievedNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * downstream receives every converted value, and mappers is the shared data source instance whose
 * bidMapper is read on each Success.
 */
class BidReceivedDetailsCollector (

    private val downstream: FlowCollector<Resource<BidRecievedDetailsData>>,
    private val mappers : BidDetailsNetworkDataSourceImpl

        ): FlowCollector<Resource<BidRecievedNetworkResponse>>{

    /**
     * Because emit suspends until downstream.emit returns, a slow downstream collector also holds
     * up the upstream flow.
     */
    override suspend fun emit(value: Resource<BidRecievedNetworkResponse>) {
        when(value){
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {

                val bidSentDetailsMapper = mappers.bidMapper
                // Only index 0 of this list is read below. An empty list makes that indexing throw
                // IndexOutOfBoundsException out of emit, so nothing is emitted downstream for that
                // value.
                val bidReceivedData = value.data.data
                // Builds the result from the first data element only, so any further elements in
                // the response are ignored.
                fun mapData():BidRecievedDetailsData{
                    return BidRecievedDetailsData(

                        records = bidReceivedData[0].records.map {

                            // Declared inside the map lambda so it captures the current record as
                            // it. Each network plan becomes a domain ShipmentPlan with the same
                            // four fields in the same order, and an empty plan list stays empty.
                            fun mapShipmentPlan():List<ShipmentPlan>{
                                return it.shipmentPlan.map { plan ->
                                    ShipmentPlan(
                                        shipmentNumber = plan.shipmentNumber,
                                        durationType = plan.durationType,
                                        duration = plan.duration,
                                        qty = plan.qty
                                    )
                                }
                            }
                            // Copies each field unchanged except shipmentPlan, which comes from
                            // the nested function. For example, a record with two plans yields a
                            // Records whose shipmentPlan has two entries in that order.
                            fun mapRecord(): Records {
                                return Records(
                                    uniqueId = it.uniqueId,
                                    id = it.id,
                                    quantity = it.quantity,
                                    priceperunit = it.priceperunit,
                                    shipmentPlan = mapShipmentPlan(),
                                    measurementunit = it.measurementunit,
                                    fromTradeLeadId = it.fromTradeLeadId,
                                    toTradeLeadId = it.toTradeLeadId,
                                    direction = it.direction,
                                    shipmentPlanStatus = it.shipmentPlanStatus,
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
                        total = bidReceivedData[0].total.map {
                            // Each network total keeps only its count, so three totals in the
                            // response give three Total entries.
                            Total(
                                count = it.count
                            )
                        }
                    )
                }
                // Wrapping mapData() in a one-element list and taking index 0 gives back that same
                // object, so the Success carries the mapped value as built.
                fun mapData2(authDataList:List<BidRecievedDetailsData>):BidRecievedDetailsData{
                    return authDataList[0]
                }
                downstream.emit(Success(mapData2(listOf(mapData()))))
            }
        }
    }
}
