/*
 * Converts a ModifySellOfferRequest into a ModifySellOfferNetworkRequest, sends it through the
 * owner's data source with the auth token, and relays the results to the collector it receives. It
 * reuses the Location, PackagingType and QcParam types nested in CreateSellOfferNetworkRequest, so
 * a change to those types affects both create and modify requests. It carries a tradeLeadId and
 * omits the commodity, description, evidence and agreement fields that creation sends. Results go
 * to a SellOfferFlowCollector with kind 1, which selects the modify-response mapping.
 */
package com.sybelix.trading.business.data.network.selloffer

import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferResponse
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest.Location
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkRequest
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest.PackagingType
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest.QcParam

// Flow body that sends a sell offer change and re-emits the mapped results.
internal class ModifySellOfferFlow(
    private val owner: TradingNetworkSellOfferDataSourceImpl,
    private val authToken: String,
    private val modifySellOfferRequest: ModifySellOfferRequest,
) : suspend (FlowCollector<Resource<ModifySellOfferResponse>>) -> Unit {
    /**
     * The unchecked cast of the collector to FlowCollector<Resource<*>> holds because, with a kind
     * other than 0, SellOfferFlowCollector only emits Error, LoadingState or a Success wrapping a
     * ModifySellOfferResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Resource<ModifySellOfferResponse>>) {
        owner.sellOfferRequestMapper.javaClass
        val bankAccountId1 = modifySellOfferRequest.bankAccountId
        val businessId1 = modifySellOfferRequest.businessId
        val images = modifySellOfferRequest.image
        // The location is rebuilt as the shared network Location from seven positional values, in
        // the same order the create flow uses.
        val location3 = modifySellOfferRequest.location
        val addressLine14 = location3.addressLine1
        val addressLine24 = location3.addressLine2
        val area4 = location3.area
        val city4 = location3.city
        val landmark4 = location3.landmark
        val pincode4 = location3.pincode
        val state4 = location3.state
        val location22 =
            Location(
                addressLine14,
                addressLine24,
                area4,
                city4,
                landmark4,
                pincode4,
                state4,
            )
        val measurementUnit1 = modifySellOfferRequest.measurementUnit
        val nearbyMarket1 = modifySellOfferRequest.nearbyMarket
        val packagingType3 = modifySellOfferRequest.packagingType
        val packagingType4 = packagingType3.packagingType
        val size1 = packagingType3.size
        val unit1 = packagingType3.unit
        val weightType1 = packagingType3.weightType
        val packagingType22 =
            PackagingType(
                packagingType4,
                size1,
                unit1,
                weightType1,
            )
        val pricePerUnit1 = modifySellOfferRequest.pricePerUnit
        val qcParams2 = modifySellOfferRequest.qcParams
        // Presized to the number of parameters; an empty list is still sent as an empty list.
        val collectionSizeOrDefault2 = qcParams2.size
        val arrayList2 = ArrayList<QcParam>(collectionSizeOrDefault2)
        // Each quality-check parameter is copied in order, keeping duplicates, into the network
        // QcParam.
        for (qcParam5 in qcParams2) {
            val baseValue2 = qcParam5.baseValue
            val masterId2 = qcParam5.masterId
            val name2 = qcParam5.name
            val qcParamType2 = qcParam5.qcParamType
            val rejectionValue2 = qcParam5.rejectionValue
            val qcParam6 =
                QcParam(
                    baseValue2,
                    masterId2,
                    name2,
                    qcParamType2,
                    rejectionValue2,
                )
            arrayList2.add(qcParam6)
        }
        val qualityCertificateImg2 = modifySellOfferRequest.qualityCertificateImg
        val totalQuantity2 = modifySellOfferRequest.totalQuantity
        // tradeLeadId is read last but passed second, right after bankAccountId, to match the
        // network constructor's positional order.
        val tradeLeadId = modifySellOfferRequest.tradeLeadId
        // All arguments are positional. The cast of owner.dataSource to TradingRetrofitServiceImpl
        // throws ClassCastException for any other data source type.
        val modifySellOfferNetworkRequest =
            ModifySellOfferNetworkRequest(
                bankAccountId1,
                tradeLeadId,
                businessId1,
                images,
                location22,
                measurementUnit1,
                nearbyMarket1,
                packagingType22,
                pricePerUnit1,
                arrayList2,
                qualityCertificateImg2,
                totalQuantity2,
            )
        (owner.dataSource as TradingRetrofitServiceImpl)
            .modifySellOffer(authToken, modifySellOfferNetworkRequest)
            .collect(SellOfferFlowCollector(collector as FlowCollector<Resource<*>>, owner, 1))
    }
}
