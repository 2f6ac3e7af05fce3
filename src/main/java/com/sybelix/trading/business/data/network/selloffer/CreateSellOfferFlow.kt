/*
 * Turns a domain CreateSellOfferRequest into a CreateSellOfferNetworkRequest, sends it through the
 * owner's data source with the given auth token, and forwards each result of that call to the
 * collector it is invoked with. The class is itself a suspending function that takes a
 * FlowCollector, so each invocation builds the request again and starts a new call. Location,
 * packaging and quality-check parts are copied field by field into the nested network types. The
 * result stream then goes to a SellOfferFlowCollector with kind 0, which maps each created-offer
 * response back to domain types before it reaches the collector.
 */
package com.sybelix.trading.business.data.network.selloffer

import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import app.parcel2.CreateSellOfferResponse

// Flow body that sends a new sell offer and re-emits the mapped results.
internal class CreateSellOfferFlow(
    private val owner: TradingNetworkSellOfferDataSourceImpl,
    private val authToken: String,
    private val createSellOfferRequest: CreateSellOfferRequest,
) : suspend (FlowCollector<Resource<CreateSellOfferResponse>>) -> Unit {
    /**
     * The suppression covers the cast of the collector to FlowCollector<Resource<*>>, which lets
     * one SellOfferFlowCollector class serve both create and modify flows. The cast holds here
     * because with kind 0 that collector only emits Error, LoadingState or a Success wrapping a
     * CreateSellOfferResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Resource<CreateSellOfferResponse>>) {
        owner.sellOfferMapper.javaClass
        // Top-level fields are copied unchanged, with no checks or defaults, so the network
        // request carries whatever the domain request holds.
        val bankAccountId = createSellOfferRequest.bankAccountId
        val businessId = createSellOfferRequest.businessId
        val commodityId = createSellOfferRequest.commodityId
        val commodityVariantId = createSellOfferRequest.commodityVariantId
        val commodityVariantName = createSellOfferRequest.commodityVariantName
        val commodityName = createSellOfferRequest.commodityName
        val description = createSellOfferRequest.description
        val image = createSellOfferRequest.image
        val evidenceImage = createSellOfferRequest.evidenceImage
        val isAgreementAccepted = createSellOfferRequest.isAgreementAccepted
        // The location is flattened into locals and rebuilt as the network Location; its seven
        // values are passed by position, so their order must follow that constructor's parameters.
        val location = createSellOfferRequest.location
        val addressLine1 = location.addressLine1
        val addressLine2 = location.addressLine2
        val area = location.area
        val city = location.city
        val landmark = location.landmark
        val pincode = location.pincode
        val state = location.state
        val location2 =
            CreateSellOfferNetworkRequest.Location(
                addressLine1,
                addressLine2,
                area,
                city,
                landmark,
                pincode,
                state,
            )
        val measurementUnit = createSellOfferRequest.measurementUnit
        val nearbyMarket = createSellOfferRequest.nearbyMarket
        val packagingType = createSellOfferRequest.packagingType
        // packagingType2 is the inner packaging-type value, read from the packagingType object
        // that holds it.
        val packagingType2 = packagingType.packagingType
        val size = packagingType.size
        val unit = packagingType.unit
        val weightType = packagingType.weightType
        val packagingType3 =
            CreateSellOfferNetworkRequest.PackagingType(
                packagingType2,
                size,
                unit,
                weightType,
            )
        val pricePerUnit = createSellOfferRequest.pricePerUnit
        val qcParams = createSellOfferRequest.qcParams
        // Presizing the list to the parameter count avoids growth; an empty qcParams gives an
        // empty list, which is still sent.
        val collectionSizeOrDefault = qcParams.size
        val arrayList = ArrayList<CreateSellOfferNetworkRequest.QcParam>(collectionSizeOrDefault)
        // Parameters are copied in source order, so the network list keeps the domain list's order
        // and any duplicates.
        for (qcParam in qcParams) {
            val baseValue = qcParam.baseValue

            val masterId = qcParam.masterId
            val name = qcParam.name
            val qcParamType = qcParam.qcParamType
            val rejectionValue = qcParam.rejectionValue
            val qcParam2 =
                CreateSellOfferNetworkRequest.QcParam(
                    baseValue,
                    masterId,
                    name,
                    qcParamType,
                    rejectionValue,
                )
            arrayList.add(qcParam2)
        }
        val qualityCertificateImg = createSellOfferRequest.qualityCertificateImg
        val totalQuantity = createSellOfferRequest.totalQuantity
        // Arguments are positional, and evidenceImage is passed before image, so any reordering
        // must follow the network constructor. The cast of owner.dataSource to
        // TradingRetrofitServiceImpl throws ClassCastException if the data source is any other
        // type.
        val createSellOfferNetworkRequest =
            CreateSellOfferNetworkRequest(
                bankAccountId,
                businessId,
                commodityId,
                commodityVariantId,
                commodityVariantName,
                commodityName,
                description,
                evidenceImage,
                image,
                isAgreementAccepted,
                location2,
                measurementUnit,
                nearbyMarket,
                packagingType3,
                pricePerUnit,
                arrayList,
                qualityCertificateImg,
                totalQuantity,
            )
        (owner.dataSource as TradingRetrofitServiceImpl)
            .createSellOffer(authToken, createSellOfferNetworkRequest)
            .collect(SellOfferFlowCollector(collector as FlowCollector<Resource<*>>, owner, 0))
    }
}
