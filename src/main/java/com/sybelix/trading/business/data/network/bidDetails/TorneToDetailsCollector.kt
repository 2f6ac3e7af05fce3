/*
 * Bridges a flow of single bid-detail network responses to a domain TorneToListData collector by
 * receiving each Resource from upstream and emitting its converted form downstream. The
 * detailMapper comes from the injected data source, so every nested conversion depends on that
 * shared instance. A conversion runs only when a Success arrives, and downstream.emit is awaited
 * before emit returns.
 */
package com.sybelix.trading.business.data.network.bidDetails

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.datasource.network.models.bidDetails.BidDetailsNetworkResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a single bid-detail network response into a TorneToListData; only Success is mapped, while
 * Error and LoadingState keep their exception or flag.
 */
class TorneToDetailsCollector (

    private val downstream : FlowCollector<Resource<TorneToListData>>,
    private val mappers : BidDetailsNetworkDataSourceImpl

    ): FlowCollector<Resource<BidDetailsNetworkResponse>>{

    /**
     * Suspends until the downstream collector has handled the value, so upstream emissions are
     * processed one after another.
     */
    override suspend fun emit(value: Resource<BidDetailsNetworkResponse>) {
        when(value){
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {

                // The nested billing, location, qcParams and shipment-plan values go through M, S
                // and U on the detail mapper; every other field is copied one to one.
                val BuyerDetailsMapper = mappers.detailMapper
                // This local val has the same name as the TorneToListData type, so the
                // TorneToListData( call below builds the type while TorneToListData.data reads the
                // response.
                val TorneToListData = value.data
                // Reads value.data.data as a single object, with no list indexing, so this mapping
                // has no empty-list case.
                fun torneToDetailsMapper():TorneToListData {
                    return TorneToListData(

                        uniqueId = TorneToListData.data.uniqueId,
                        __v = TorneToListData.data.__v,
                        _id = TorneToListData.data._id,
                        billingDetails = BuyerDetailsMapper.mapLocation(TorneToListData.data.billingDetails),

                        businessId = TorneToListData.data.businessId,
                        commodityId = TorneToListData.data.commodityId,
                        commodityVariantId = TorneToListData.data.commodityVariantId,
                        commodityVariantname = TorneToListData.data.commodityVariantname,
                        commodityname = TorneToListData.data.commodityname,
                        createdAt = TorneToListData.data.createdAt,
                        description = TorneToListData.data.description,
                        image = TorneToListData.data.image,
                        isActive = TorneToListData.data.isActive,
                        isAgreementAccepted = TorneToListData.data.isAgreementAccepted,
                        isDeleted = TorneToListData.data.isDeleted,
                        isDraft = TorneToListData.data.isDraft,
                        location = BuyerDetailsMapper.mapLocation(TorneToListData.data.location),
                        measurementUnit = TorneToListData.data.measurementUnit,
                        nearbyMarket = TorneToListData.data.nearbyMarket,
                        pricePerUnit = TorneToListData.data.pricePerUnit,
                        qcParams = BuyerDetailsMapper.mapQcParams(TorneToListData.data.qcParams),
                        remainingQuantity = TorneToListData.data.remainingQuantity,
                        shipmentPlan = BuyerDetailsMapper.mapShipmentPlan(TorneToListData.data.shipmentPlan),
                        totalQuantity = TorneToListData.data.totalQuantity,
                        tradeCreditRemaining = TorneToListData.data.tradeCreditRemaining,
                        tradeType = TorneToListData.data.tradeType,
                        updatedAt = TorneToListData.data.updatedAt,
                        authorName = TorneToListData.data.authorName,
                        createdBy = TorneToListData.data.createdBy,
                        companyName = TorneToListData.data.companyName,
                        totalPrice = TorneToListData.data.totalPrice
                    )
                }
                // Returns the only element of the list built at the call site, which is the object
                // produced by torneToDetailsMapper().
                fun mapData2(authDataList:List<TorneToListData>):TorneToListData{
                    return authDataList[0]
                }
                // One Success is emitted downstream for each Success received from upstream.
                downstream.emit(Success(mapData2(listOf(torneToDetailsMapper()))))
            }
        }
    }
}
