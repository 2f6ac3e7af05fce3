/*
 * Adapts a stream of network Resource results into domain results and pushes each one to a
 * downstream collector, one for one and in arrival order. emit picks a mapping by kind. With 0,
 * each value is read as a create-offer resource, and any other value reads it as a modify-offer
 * resource, so kind must match the call whose flow is being collected. Both mappings rebuild Error
 * and LoadingState with the same exception or loading flag. On Success they copy the network body
 * field by field into the domain response type.
 */
package com.sybelix.trading.business.data.network.selloffer

import com.sybelix.trading.business.domain.model.selloffer.Data
import com.sybelix.trading.business.domain.model.selloffer.Location
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferResponse
import com.sybelix.trading.business.domain.model.selloffer.PackagingType
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkResponse
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import app.parcel2.CommodityListing
import app.parcel2.CreateSellOfferResponse
import app.parcel2.ListingData
import app.parcel2.Location2
import app.parcel2.PackagingType2
import app.parcel2.QcParam2
import com.sybelix.trading.business.domain.model.selloffer.QcParam

// Maps network sell offer results for the downstream collector;
// kind 0 handles created offers, any other value modified offers.
class SellOfferFlowCollector(
    val downstream: FlowCollector<Resource<*>>,
    val owner: TradingNetworkSellOfferDataSourceImpl,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Called once per upstream value. Because the payload type is erased, the casts below only
     * check that the value is a Resource. A null value fails the cast, while a kind that does not
     * match the upstream call surfaces as a ClassCastException only when the Success body is read
     * inside the mapping.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind other than 0, not just 1, selects the modify mapping.
        when (kind) {
            0 -> mapCreateResponse(value as Resource<CreateSellOfferNetworkResponse>)
            else -> mapModifyResponse(value as Resource<ModifySellOfferNetworkResponse>)
        }
    }

    /**
     * Only the exception or the loading flag is carried into the new Error or LoadingState
     * instance. For Success the payload becomes a CreateSellOfferResponse.
     */
    private suspend fun mapCreateResponse(result: Resource<CreateSellOfferNetworkResponse>) {
        // Each branch emits exactly one value; a result that matches none of the three branches
        // emits nothing.
        when (result) {
            is Error -> downstream.emit(Error(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is Success -> {
                owner.sellOfferMapper.javaClass
                // The created offer sits two levels down at data.result and is wrapped as a
                // CommodityListing inside ListingData. Network v and id land in __v and _id, and
                // location.id lands in Location2._id. district is copied even though the create
                // request never sends one. qcParams is mapped in order to QcParam2, so an empty
                // list stays empty. message, status and statusCode come from the outer body, not
                // from data.
                val responseBody = result.data

                // emit suspends until downstream has handled the value, so the consumer paces how
                // fast network results are taken.
                downstream.emit(
                    Success(
                        CreateSellOfferResponse(
                            ListingData(
                                CommodityListing(
                                    __v = responseBody.data.result.v,
                                    _id = responseBody.data.result.id,
                                    bankAccountId = responseBody.data.result.bankAccountId,
                                    businessId = responseBody.data.result.businessId,
                                    commodityId = responseBody.data.result.commodityId,
                                    commodityVariantId = responseBody.data.result.commodityVariantId,
                                    commodityVariantname = responseBody.data.result.commodityVariantname,
                                    commodityname = responseBody.data.result.commodityname,
                                    companyName = responseBody.data.result.companyName,
                                    createdAt = responseBody.data.result.createdAt,
                                    createdBy = responseBody.data.result.createdBy,
                                    description = responseBody.data.result.description,
                                    evidenceOfGood = responseBody.data.result.evidenceOfGood,
                                    image = responseBody.data.result.image,
                                    isActive = responseBody.data.result.isActive,
                                    isAgreementAccepted = responseBody.data.result.isAgreementAccepted,
                                    isDeleted = responseBody.data.result.isDeleted,
                                    isDraft = responseBody.data.result.isDraft,
                                    location =
                                        Location2(
                                            _id = responseBody.data.result.location.id,
                                            addressLine1 =
                                                responseBody.data.result.location.addressLine1,
                                            addressLine2 =
                                                responseBody.data.result.location.addressLine2,
                                            area = responseBody.data.result.location.area,
                                            city = responseBody.data.result.location.city,
                                            landmark = responseBody.data.result.location.landmark,
                                            pincode = responseBody.data.result.location.pincode,
                                            state = responseBody.data.result.location.state,
                                            district = responseBody.data.result.location.district,
                                        ),
                                    measurementUnit = responseBody.data.result.measurementUnit,
                                    nearbyMarket = responseBody.data.result.nearbyMarket,
                                    packagingType =
                                        PackagingType2(
                                            packagingType =
                                                responseBody.data.result.packagingType
                                                    .packagingType,
                                            size = responseBody.data.result.packagingType.size,
                                            unit = responseBody.data.result.packagingType.unit,
                                            weightType =
                                                responseBody.data.result.packagingType.weightType,
                                        ),
                                    pricePerUnit = responseBody.data.result.pricePerUnit,
                                    qcParams =
                                        responseBody.data.result.qcParams.map { param ->
                                            QcParam2(
                                                baseValue = param.baseValue,
                                                masterId = param.masterId,
                                                name = param.name,
                                                qcParamType = param.qcParamType,
                                                rejectionValue = param.rejectionValue,
                                            )
                                        },
                                    qualityCertificateImg =
                                        responseBody.data.result.qualityCertificateImg,
                                    remainingQuantity = responseBody.data.result.remainingQuantity,
                                    totalPrice = responseBody.data.result.totalPrice,
                                    totalQuantity = responseBody.data.result.totalQuantity,
                                    tradeType = responseBody.data.result.tradeType,
                                    uniqueId = responseBody.data.result.uniqueId,
                                    updatedAt = responseBody.data.result.updatedAt,
                                ),
                            ),
                            message = responseBody.message,
                            status = responseBody.status,
                            statusCode = responseBody.statusCode,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Same passthrough for Error and LoadingState. On Success the changed offer is read directly
     * from data, one level shallower than the create body, and rebuilt as a domain Data inside
     * ModifySellOfferResponse.
     */
    private suspend fun mapModifyResponse(result: Resource<ModifySellOfferNetworkResponse>) {
        when (result) {
            is Error -> downstream.emit(Error(result.exception))
            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
            is Success -> {
                owner.httpClient.javaClass
                // Names cross naming styles here. The network _id stays _id, but location._id
                // becomes the domain Location's id, and v stays v. Quality-check parameters go
                // positionally into QcParam as baseValue, masterId, name, qcParamType and
                // rejectionValue, so that order must follow the domain constructor. Packaging is
                // copied into the domain PackagingType, and message, status and statusCode come
                // from the outer body.
                val responseBody = result.data

                // Exactly one Success is emitted per Success received, so downstream sees the same
                // sequence of loading, success and error states as the network flow.
                downstream.emit(
                    Success(
                        ModifySellOfferResponse(
                            Data(
                                _id = responseBody.data._id,
                                uniqueId = responseBody.data.uniqueId,
                                commodityId = responseBody.data.commodityId,
                                commodityVariantId = responseBody.data.commodityVariantId,
                                commodityVariantname = responseBody.data.commodityVariantname,
                                commodityname = responseBody.data.commodityname,
                                createdAt = responseBody.data.createdAt,
                                description = responseBody.data.description,
                                businessId = responseBody.data.businessId,
                                bankAccountId = responseBody.data.bankAccountId,
                                image = responseBody.data.image,
                                isActive = responseBody.data.isActive,
                                isAgreementAccepted = responseBody.data.isAgreementAccepted,
                                isDeleted = responseBody.data.isDeleted,
                                isDraft = responseBody.data.isDraft,
                                location =
                                    Location(
                                        addressLine1 = responseBody.data!!.location.addressLine1,
                                        addressLine2 = responseBody.data.location.addressLine2,
                                        area = responseBody.data.location.area,
                                        city = responseBody.data.location.city,
                                        id = responseBody.data.location._id,
                                        landmark = responseBody.data.location.landmark,
                                        pincode = responseBody.data.location.pincode,
                                        state = responseBody.data.location.state,
                                        district = responseBody.data.location.district,
                                    ),
                                measurementUnit = responseBody.data.measurementUnit,
                                nearbyMarket = responseBody.data.nearbyMarket,
                                pricePerUnit = responseBody.data.pricePerUnit,
                                qcParams =
                                    responseBody.data.qcParams.map { QcParam(it.baseValue, it.masterId, it.name, it.qcParamType, it.rejectionValue) },
                                remainingQuantity = responseBody.data.remainingQuantity,
                                totalQuantity = responseBody.data.totalQuantity,
                                tradeType = responseBody.data.tradeType,
                                updatedAt = responseBody.data.updatedAt,
                                packagingType =
                                    PackagingType(
                                        packagingType = responseBody.data.packagingType.packagingType,
                                        size = responseBody.data.packagingType.size,
                                        unit = responseBody.data.packagingType.unit,
                                        weightType = responseBody.data.packagingType.weightType,
                                    ),
                                qualityCertificateImg = responseBody.data.qualityCertificateImg,
                                createdBy = responseBody.data.createdBy,
                                companyName = responseBody.data.companyName,
                                totalPrice = responseBody.data.totalPrice,
                                v = responseBody.data.v,
                            ),
                            message = responseBody.message,
                            status = responseBody.status,
                            statusCode = responseBody.statusCode,
                        ),
                    ),
                )
            }
        }
    }
}
