/*
 * Exposes bid and offer calls as flows, each delegated to one of two network data sources. Paged
 * lists are returned as the source's flow unchanged. The single-result calls build a new flow,
 * then either hand its collector to a pass-through mapper or unwrap the inner data of a Success
 * themselves. Each collection of a flow { } result runs its block again, so the source is called
 * again.
 */
package com.sybelix.trading.business.repository

import androidx.paging.PagingData
import app.trade.request.AcceptBuyerTradeRequest
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import com.sybelix.trading.business.domain.model.tradeRequestAcceptBuy.AcceptBuyerTradeResponse
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.data.network.bidDetails.BidDetailsNetworkDataSource
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.SellOfferDetailsNetworkDataSourceImpl
import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.getOfferDetailsFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import offer.SellOfferResponse

class MyBidRepository @Inject constructor(
    private val bidDetailsApi: BidDetailsNetworkDataSource,
    private val sellOfferDetailApi: TradingNetworkSellOfferDetailDataSource
) {

    fun getTradeReceiveRequestList(
        authToken: String,
        bidId: String,
        businessId: String,
        byFilters: Boolean = false
    ): Flow<PagingData<com.sybelix.trading.business.domain.model.bidRecievedDetails.Records>> =
        // Paged by the data source; the screen caches the pages (cachedIn).
        bidDetailsApi.getTradeReceiveRequest(authToken, bidId, businessId, byFilters)

    /**
     * Same call shape as getTradeReceiveRequestList, but for sent requests; byFilters defaults to
     * false and is passed through unchanged.
     */
    fun getTradeSentRequestList(
        authToken: String,
        bidId: String,
        businessId: String,
        byFilters: Boolean = false
    ): Flow<PagingData<com.sybelix.trading.business.domain.model.bidSentDetails.Records>> =
        bidDetailsApi.getTradeSentRequest(authToken, bidId, businessId, byFilters)

    /**
     * The mapper wraps this builder's own collector, and collect runs in the same coroutine, which
     * the flow builder requires for its emits. The source's loading, error and success values come
     * out unchanged.
     */
    fun getBuyerAcceptTradeRequest(
        authToken: String,
        acceptBuyerTradeRequest: AcceptBuyerTradeRequest
    ): Flow<Resource<AcceptBuyerTradeResponse>> = flow {
        BuyerAcceptFlowMapper(this).let {
            bidDetailsApi.getBuyerAcceptTradeRequest(authToken, acceptBuyerTradeRequest)
                .collect(it)
        }
    }

    /**
     * Offer details keep the network response type, which OfferDetailsFlowMapper forwards without
     * change.
     */
    fun getOfferDetails(
        authToken: String,
        businessId: String
    ): Flow<Resource<SellOfferDetailNetworkResponse>> = flow {
        OfferDetailsFlowMapper(this).let {
            sellOfferDetailApi.getOfferDetails(authToken, businessId).collect(it)
        }
    }

    // The market sell offer screen reads the offer mapped to the domain model (offer.SellOfferResponse).
    fun getSellOfferResponse(
        authToken: String,
        tradeLeadId: String
    ): Flow<Resource<SellOfferResponse>> = flow {
        getOfferDetailsFlow(sellOfferDetailApi as SellOfferDetailsNetworkDataSourceImpl, authToken, tradeLeadId)
    }

    /**
     * Same pattern as getBuyerAcceptTradeRequest, with TorneToDetailsFlowMapper carrying
     * TorneToListData.
     */
    fun getTorneToDetails(
        authToken: String,
        businessId: String
    ): Flow<Resource<TorneToListData>> = flow {
        TorneToDetailsFlowMapper(this).let {
            bidDetailsApi.getTorneToDetails(authToken, businessId).collect(it)
        }
    }

    fun checkTradeRequest(
        token: String,
        id: String,
        businessId: String
    ): Flow<Resource<Data>> = flow {
        // Loading and error states are re-emitted as they arrive, while a Success is unwrapped one
        // level to its inner data.
        sellOfferDetailApi.checkTradeRequest(token, id, businessId).collect {
            when (it) {
                is LoadingState -> emit(LoadingState(it.isLoading))
                is Error -> emit(Error(it.exception))
                is Success -> {
                    val response = it.data.data
                    // A Success whose inner data is null emits nothing, so the collector gets no
                    // success value from that response.
                    response?.let { data ->
                        emit(Success(data))
                    }
                }
            }
        }
    }

}
