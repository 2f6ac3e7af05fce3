/*
 * Adapts an upstream flow of sent-trade-request responses into domain resources, re-emitting one
 * converted Resource to the wrapped collector for each value it receives. Success payloads become
 * ViewSentTradeRequestDataDomain, with the target trade lead (toTradeLeadId) rebuilt inline: QC
 * parameters, packaging type and location are constructed directly here rather than through
 * tradeRequestMapper as the received mapper does. Error and LoadingState are rewrapped around the
 * domain type, and no state is kept between emissions.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import com.sybelix.trading.business.domain.model.viewTradeRequest.ToDataTradeLeadIdData
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewSentTradeRequestResponse
import kotlinx.coroutines.flow.FlowCollector

// Converts sent trade request responses into domain resources and passes them on to the collector.
class SentTradeRequestFlowMapper(
    private val collector: FlowCollector<Resource<ViewSentTradeRequestDataDomain>>,
    private val impl: ViewReceivedTradeRequestImpl
) : FlowCollector<Resource<ViewSentTradeRequestResponse>> {

    /**
     * This suspends until the mapped value has been emitted downstream, so a slow collector also
     * holds up the upstream producer.
     */
    override suspend fun emit(value: Resource<ViewSentTradeRequestResponse>) {
        mapResponse(value)
    }

    private suspend fun mapResponse(response: Resource<ViewSentTradeRequestResponse>) {

        when (response) {

            is Success -> {
                // Two levels are unwrapped: the Resource's data is the response object, whose own
                // data field holds the trade request.
                val data = response.data.data
                // Arguments are positional and must follow the constructor's parameter order.
                // Unlike the received mapper, this one also passes totalPrice and isActive and has
                // no EMDAmount. fromTradeLeadId is passed through without conversion, while
                // toTradeLeadId is fully rebuilt.
                val mappedData = ViewSentTradeRequestDataDomain(
                    data._id,
                    data.uniqueId,
                    data.quantity,
                    data.priceperunit,
                    data.shipmentPlan?.map {
                        // A null shipmentPlan stays null; otherwise entries map to ShipmentPlan
                        // and the result stays a plain List, not copied into an ArrayList.
                        ShipmentPlan(it.shipmentNumber,it.durationType,it.duration,it.qty)
                    },
                    data.measurementunit,
                    data.totalPrice,
                    ToDataTradeLeadIdData(
                        data.toTradeLeadId._id,
                        data.toTradeLeadId.uniqueId,
                        data.toTradeLeadId.commodityname,
                        data.toTradeLeadId.commodityVariantname,
                        data.toTradeLeadId.commodityVariantId,
                        data.toTradeLeadId.commodityId,
                        data.toTradeLeadId.tradeType,
                        data.toTradeLeadId.description,
                        data.toTradeLeadId.image,
                        data.toTradeLeadId.evidenceOfGood,
                        data.toTradeLeadId.qcParams.map {
                            // qcParams is read as a non-null list, and each QcParam takes
                            // baseValue, masterId, name, qcParamType and rejectionValue in that
                            // order before the list is copied into an ArrayList. A missing
                            // packagingType becomes PackagingType("", 0, "", ""), while location
                            // fields are copied without defaults.
                            QcParam(
                                it.baseValue,
                                it.masterId, it.name, it.qcParamType,
                                it.rejectionValue
                            )
                        }.let(::ArrayList),
                        data.toTradeLeadId.measurementUnit,
                        data.toTradeLeadId.pricePerUnit,
                        data.toTradeLeadId.qualityCertificateImg,
                        PackagingType(
                            data.toTradeLeadId.packagingType?.packagingType ?:"",
                            data.toTradeLeadId.packagingType?.size?: 0,
                            data.toTradeLeadId.packagingType?.unit?:"",
                            data.toTradeLeadId.packagingType?.weightType?:""
                        ),
                        Location(
                            data.toTradeLeadId.location.addressLine1 ,
                            data.toTradeLeadId.location.addressLine2,
                            data.toTradeLeadId.location.area ,
                            data.toTradeLeadId.location.city ,
                            data.toTradeLeadId.location.landmark ,
                            data.toTradeLeadId.location.pincode,
                            data.toTradeLeadId.location.state,
                            data.toTradeLeadId.location.district
                        ),
                        data.toTradeLeadId.totalQuantity,
                        data.toTradeLeadId.remainingQuantity ,
                        data.toTradeLeadId.nearbyMarket,
                        data.toTradeLeadId.businessId,
                        data.toTradeLeadId.isActive,
                        data.toTradeLeadId.totalPrice,
                        data.toTradeLeadId.createdBy,
                        data.toTradeLeadId.companyName,
                        data.toTradeLeadId.__v,
                        data.toTradeLeadId.isDraft,
                        data.toTradeLeadId.bankAccountId,

                        ),

                    data.fromTradeLeadId,
                    data.direction,
                    data.status,
                    data.shipmentPlanStatus,
                    data.fromCompanyName,
                    data.toCompanyName,
                    data.isActive,
                    data.createdAt,
                    data.updatedAt,
                    data.__v,
                    data.type
                )
                // Emission happens only after the whole object is built, so an exception during
                // mapping emits nothing for this value.
                val domain = Success(mappedData)
                collector.emit(domain)
            }

            is Error -> {
                // Only the exception is carried over, rewrapped in an Error typed for the domain
                // payload.
                val domain = Error(response.exception)
                collector.emit(domain)
            }

            is LoadingState -> {
                // The isLoading flag is copied unchanged, so both true and false values reach the
                // collector.
                val domain = LoadingState(response.isLoading)
                collector.emit(domain)
            }
        }

    }


}
