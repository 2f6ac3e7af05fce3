/*
 * Turns sell-offer-detail network results into domain results. Error and LoadingState are
 * re-emitted unchanged. A Success carrying a SellOfferDetailNetworkResponse is unpacked field by
 * field into SellOfferListData, and the data source's mapper converts its nested location,
 * packaging, QC, shipment and bank values. The mapped record is then wrapped in a
 * SellOfferResponse with the original status, message and status code and emitted as a new
 * Success.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import offer.SellOfferResponse

/**
 * dataSource is held only to reach its mapper on each Success.
 */
class SellOfferDetailMappingCollector(
    val downstream: FlowCollector<Resource<Any?>>,
    val dataSource: SellOfferDetailsNetworkDataSourceImpl,
) : FlowCollector<Resource<Any?>> {
    suspend fun mapAndEmit(value: Resource<Any?>) {
        // Any value outside these three branches is not forwarded.
        when (value) {
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is Success -> {
                val transformer = dataSource.mapper
                // A null payload, or a payload of any other type, makes this cast throw instead of
                // emitting an Error.
                val inputResponse = value.data as SellOfferDetailNetworkResponse
                if (inputResponse.data == null) {
                    // The collector returns right after this, so no SellOfferResponse is emitted
                    // for that value.
                    downstream.emit(Error(IllegalStateException("Sell offer detail response has no data")))
                    return
                }
                // A response with null data is emitted as an error before any field is read.
                // Argument order must match the SellOfferListData constructor exactly, since
                // adjacent fields share types and a swap would still compile.
                val transformedData =
                    SellOfferListData(
                        inputResponse.data?.uniqueId,
                        inputResponse.data!!.__v,
                        inputResponse.data._id,
                        inputResponse.data.bankAccountId,
                        inputResponse.data.businessId,
                        inputResponse.data.commodityId,
                        inputResponse.data.commodityVariantId,
                        inputResponse.data.commodityVariantname,
                        inputResponse.data.commodityname,
                        inputResponse.data.createdAt,
                        inputResponse.data.description,
                        inputResponse.data.image,
                        inputResponse.data.evidenceOfGood,
                        inputResponse.data.isActive,
                        inputResponse.data.isAgreementAccepted,
                        inputResponse.data.isDeleted,
                        inputResponse.data.isDraft,
                        transformer.mapLocation(inputResponse.data.location),
                        inputResponse.data.lotSize,
                        inputResponse.data.measurementUnit,
                        inputResponse.data.nearbyMarket,
                        transformer.mapPackagingType(inputResponse.data.packagingType),
                        inputResponse.data.pricePerUnit,
                        transformer.mapQcParamList(inputResponse.data.qcParams),
                        inputResponse.data.qualityCertificateImg,
                        inputResponse.data.remainingQuantity,
                        transformer.mapShipmentPlanList(inputResponse.data.shipmentPlan) as List<ShipmentPlan>?,
                        inputResponse.data.totalQuantity,
                        inputResponse.data.tradeCreditRemaining,
                        inputResponse.data.tradeType,
                        inputResponse.data.updatedAt,
                        inputResponse.data.createdBy,
                        inputResponse.data.companyName,
                        inputResponse.data.authorName,
                        inputResponse.data.totalPrice,
                        transformer.mapBankAccount(inputResponse.data.bankDetails),
                    )
                // status, message and statusCode are copied from the envelope unchanged, so
                // callers still see the server's codes alongside the mapped data.
                val transformedOutput =
                    SellOfferResponse(inputResponse.status, inputResponse.message, inputResponse.statusCode, transformedData)
                // Downstream receives a SellOfferResponse rather than the network type, which the
                // Any? element type allows.
                downstream.emit(Success(transformedOutput))
            }
        }
    }

    /**
     * Delegates straight to mapAndEmit, so each upstream emission is mapped and sent on before the
     * next one arrives.
     */
    override suspend fun emit(value: Resource<Any?>) {
        mapAndEmit(value)
    }
}
