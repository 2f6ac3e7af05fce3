/*
 * Adapts an upstream flow of received-trade-request responses into domain resources, re-emitting
 * one converted Resource to the wrapped collector for each value it receives. Success payloads are
 * rebuilt field by field into ViewReceivedTradeRequestDataDomain, with the source trade lead's QC
 * parameters, packaging type and location converted through the repository's tradeRequestMapper.
 * Error and LoadingState are rewrapped around the domain type, and no state is kept between
 * emissions.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.sellOfferList.Location
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.sybelix.trading.business.domain.model.viewTradeRequest.FromTradeLeadIdDataDomain
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewReceivedTradeRequestResponse
import kotlinx.coroutines.flow.FlowCollector

// Converts received trade request responses into domain resources and passes them on to the collector.
class ReceivedTradeRequestFlowMapper(private val collector: FlowCollector<Resource<ViewReceivedTradeRequestDataDomain>>, private val repository: ViewReceivedTradeRequestImpl) :
    FlowCollector<Resource<ViewReceivedTradeRequestResponse>> {
    /**
     * Each branch of mapResponse emits exactly once, so the collector gets one value per upstream
     * value, in arrival order.
     */
    override suspend fun emit(value: Resource<ViewReceivedTradeRequestResponse>) {
        mapResponse(value)
    }

    private suspend fun mapResponse(response: Resource<ViewReceivedTradeRequestResponse>) {

        when (response) {

            is Success -> {
                // Two levels are unwrapped: the Resource's data is the response object, whose own
                // data field holds the trade request.
                val data = response.data.data
                // Arguments are positional, so they must follow the constructor's parameter order;
                // swapping two fields of the same type would compile and misplace data. A null
                // billingDetails yields Location("", "", "", "", "", 0, "", "").
                val mappedData = ViewReceivedTradeRequestDataDomain(
                    data._id,
                    data.uniqueId,
                    data.quantity,
                    data.priceperunit,
                    data.shipmentPlan?.map {
                        // A null shipmentPlan stays null; otherwise entries are mapped and copied
                        // into an ArrayList, so an empty plan gives an empty ArrayList, not null.
                        TradeShipmentPlanDomain(it.shipmentNumber,it.durationType,it.duration,it.qty)
                    }?.let(::ArrayList),
                    data.measurementunit,
                    FromTradeLeadIdDataDomain(
                        data.fromTradeLeadId._id,
                        data.fromTradeLeadId.commodityId,
                        data.fromTradeLeadId.commodityVariantId,
                        data.fromTradeLeadId.commodityVariantname,
                        data.fromTradeLeadId.commodityname,
                        data.fromTradeLeadId.tradeType,
                        data.fromTradeLeadId.description,
                        data.fromTradeLeadId.image,
                        data.fromTradeLeadId.evidenceOfGood,
                        repository.tradeRequestMapper.mapQcParamList(data.fromTradeLeadId.qcParams),
                        data.fromTradeLeadId.qualityCertificateImg,
                        repository.tradeRequestMapper.mapPackagingType(data.fromTradeLeadId.packagingType),
                        repository.tradeRequestMapper.mapLocation(data.fromTradeLeadId.location),
                        data.fromTradeLeadId.isDraft,
                        data.fromTradeLeadId.nearbyMarket,
                        data.fromTradeLeadId.businessId,
                        data.fromTradeLeadId.isActive,
                        data.fromTradeLeadId.totalPrice,
                        data.fromTradeLeadId.createdBy,
                        data.fromTradeLeadId.companyName,
                        data.fromTradeLeadId.__v,
                        Location(
                            data.fromTradeLeadId.billingDetails?.addressLine1 ?: "",
                            data.fromTradeLeadId.billingDetails?.addressLine2 ?: "",
                            data.fromTradeLeadId.billingDetails?.area ?: "",
                            data.fromTradeLeadId.billingDetails?.city ?: "",
                            data.fromTradeLeadId.billingDetails?.landmark ?: "",
                            data.fromTradeLeadId.billingDetails?.pincode ?: 0,
                            data.fromTradeLeadId.billingDetails?.state ?: "",
                            data.fromTradeLeadId.billingDetails?.district ?: ""
                        )
                    ),
                    data.toTradeLeadId,
                    data.direction,
                    data.status,
                    data.shipmentPlanStatus,
                    data.fromCompanyName,
                    data.toCompanyName,
                    data.createdAt,
                    data.updatedAt,
                    data.__v,
                    data.type,
                    data.EMDAmount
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
