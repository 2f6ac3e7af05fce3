/*
 * Turns each trading endpoint of TradingWebServices into a flow that callers collect. Some single
 * requests run inline in a flow builder that emits LoadingState(true), then a Success or an Error,
 * then LoadingState(false). Others are passed to helper functions and Flow objects, which receive
 * either the flow's collector or this service. List endpoints build a Pager on the shared
 * pagingConfig, and its factory makes a new paging source whenever one is needed. Every public
 * method takes the auth token as an argument, and the class holds only the web service and the
 * error parser.
 */
package com.sybelix.trading.datasource.network

import kotlinx.coroutines.flow.Flow
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import kotlinx.coroutines.flow.flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.result.ErrorParser
import app.result2.Resource
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import com.sybelix.trading.datasource.network.models.myTrades.buy.payment.TradeStatusPaymentRequestNetworkRequest
import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryRequest
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import kotlinx.coroutines.flow.emitAll
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import java.util.concurrent.CancellationException

/**
 * Wraps each web call in a cold flow of loading, result and error states. Nothing is requested
 * until the flow is collected, and each collection repeats the call.
 * Wraps each endpoint of tradingWebServices in a cold Flow or a Paging flow. Nothing is requested
 * when one of these methods is called, only when the returned flow is collected. Every call takes
 * the token explicitly, so this class keeps no session state between requests.
 */
class TradingRetrofitServiceImpl(
    val webServices: TradingWebServices,
    val errorUtils: ErrorParser
) : NetworkMarker {

    // Get seller details
    fun getSellerViewDetails(authToken: String, tradeId: String) = flow{
        // LoadingState(true) goes out before any network work, so a collector can show progress as
        // soon as collection starts. The matching LoadingState(false) is emitted on both the
        // normal path and the exception path below.
        emit(LoadingState(true))

        try {

            // The call suspends inside the flow, so it runs on the collector's dispatcher unless
            // the caller applies flowOn to the returned flow.
            val response = webServices.getSellerViewDetails(authToken, tradeId)
            if (response.isSuccessful) {
                // A 2xx response with a null body makes the !! throw a NullPointerException. The
                // catch below turns that into an Error, so a Success here always carries a
                // non-null body.
                emit(Success(response.body()!!))
            } else {
                // For a non-2xx response the parser pulls out the server's messages, and only the
                // first one is shown. For example, messages ["Trade not found", "Retry"] emit an
                // Error with "Trade not found". An empty list falls back to the generic text.
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            // This runs after either the Success or the Error branch, so on the non-throwing path
            // the loading flag is cleared exactly once, after the result.
            emit(LoadingState(false))
        } catch (e: Exception) {
            // message is nullable, and toString turns null into the text "null", so this check
            // passes for it too. Only an exception whose message is exactly empty emits no Error,
            // which leaves just LoadingState(false).
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            // Emitted here as well because the throw skipped the emit at the end of the try block.
            emit(LoadingState(false))
        }
    }

    // Get state list
    fun getStateList(authToken: String) = flow{
        emit(LoadingState(true))

        try {

            // Same loading, result and error sequence as getSellerViewDetails; only the endpoint
            // differs.
            val response = webServices.getStateList(authToken)
            if (response.isSuccessful) {

                val stateListResponse = response.body()
                stateListResponse.toString()
                emit(Success(stateListResponse!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            emit(LoadingState(false))
        }
    }

    // Get trade lead wallet balance
    fun getTradeLeadCurrentWalletBalance(authToken: String, tradeLeadId: String) = flow{
        emit(LoadingState(true))

        try {

            // Same sequence again, keyed by tradeLeadId instead of a trade id.
            val response = webServices.getTradeLeadWalletBalance(authToken, tradeLeadId)
            if (response.isSuccessful) {

                val balanceResponse = response.body()
                balanceResponse.toString()
                emit(Success(balanceResponse!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(
                        Error(
                            CancellationException("Something went wrong")
                        )
                    )
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(e)
                        )
                    )
                )
            }
            emit(LoadingState(false))
        }
    }

    /**
     * A new config is built for each Pager. Pages hold 5 items, and the first load also asks for 5
     * instead of the library default of three pages (15). With placeholders off, items not yet
     * loaded are not counted as null entries. maxSize 100 lets the Pager drop pages once about 20
     * pages of 5 are held. maxSize must be at least pageSize plus twice the prefetch distance,
     * which defaults to pageSize: 5 + 2 * 5 = 15.
     */
    private fun pagingConfig() =
        PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)

    /*---- Wallet Details ----*/

    // Wrapping the call in a Flow defers it until collection. Each new collector sends a fresh
    // request, so the result is not shared or cached here.
    fun getWalletDetails(token: String, request: WalletDetailsRequest): Flow<Any> =
        GetWalletDetailsFlow(this, token, request)

    fun addMoneyToWallet(token: String, request: WalletAddMoneyRequest) = flow<Any> {
        // Inside flow, this is the FlowCollector, so the helper emits straight into the returned
        // flow.
        emitAddMoneyToWallet(this, token, request)
    }

    // The Pager lambda is a factory, not a single instance. The Pager calls it again after every
    // invalidation, and a PagingSource cannot be reused once invalidated.
    fun getWalletTransactionRequest(token: String, accountId: String) =
        Pager(config = pagingConfig(), pagingSourceFactory = WalletTransactionRequestPagingSourceFactory(this, token, accountId)).flow

    /**
     * Same factory pattern as getWalletTransactionRequest, pointed at the log list for the same
     * accountId.
     */
    fun getWalletTransactionLogs(token: String, accountId: String) =
        Pager(config = pagingConfig(), pagingSourceFactory = WalletTransactionLogsPagingSourceFactory(this, token, accountId)).flow

    fun withdrawMoneyFromWallet(token: String, request: WithdrawMoneyRequest) = flow<Any> {
        // The qualified label passes the service instance rather than the collector, unlike
        // addMoneyToWallet. Inside the builder, plain this would be the collector.
        withdrawMoneyFromWalletFlow(this@TradingRetrofitServiceImpl, token, request)
    }

    // accountId travels as its own argument, separate from request.
    fun addBuyerBankAccount(token: String, request: AddBuyerBankAccountNetworkRequest, accountId: String) = flow<Any> {
        emitAddBuyerBankAccount(this, token, request, accountId)
    }

    fun tradePaymentStatusVerification(token: String, request: TradeStatusPaymentRequestNetworkRequest) = flow {
        // No type argument is given, so the flow's element type is inferred from the collector
        // type that tradePaymentStatusVerificationFlow accepts.
        tradePaymentStatusVerificationFlow(this, token, request)
    }

    fun getSybeLixBankDetails(token: String) = flow<Resource<Any?>> {
        // The object is built with the service and the token, then invoked with the collector.
        // What it emits therefore reaches this flow, freshly on each collection.
        SybeLixBankDetailsFlow(this@TradingRetrofitServiceImpl, token)(this)
    }

    /*---- Create a trade: Sell request ----*/

    fun createSellOffer(token: String, request: CreateSellOfferNetworkRequest) = flow<Any> {
        createSellOfferFlow(this, token, request)
    }

    /**
     * Returns the ModifySellOfferFlow object itself as the flow. Here this is the service because
     * no builder encloses the call.
     */
    fun modifySellOffer(token: String, request: ModifySellOfferNetworkRequest): Flow<Any> =
        ModifySellOfferFlow(this, token, request)

    fun getBillingDetails(token: String, businessId: String) = flow<Resource<Any?>> {
        // Three arguments, with the collector first, select a different getBillingDetails overload
        // rather than recursing into this two-argument method.
        getBillingDetails(this, token, businessId)
    }

    /**
     * The factory receives the web service and the parser directly instead of the service
     * instance. All five filters are fixed for the life of this Pager.
     */
    fun getTradeSellOffer(
        token: String,
        businessId: String,
        commodityId: String,
        commodityVariantId: String,
        measurementUnit: String,
    ) = Pager(config = pagingConfig(), pagingSourceFactory = tradeSellOfferFactory(webServices, errorUtils, token, businessId, commodityId, commodityVariantId, measurementUnit)).flow

    /**
     * Returned as is, without a flow builder, so when the request runs depends on
     * cancelSellOfferFlow and not on this class.
     */
    fun cancelSellOffer(token: String, sellOfferId: String, businessId: String) =
        cancelSellOfferFlow(token, sellOfferId, businessId)

    /*---- View my trade: Seller request ----*/

    fun getSellerTradePagingList(bearerToken: String, businessId: String) =
        Pager(config = pagingConfig()) { sellerTradePagingSource(bearerToken, businessId) }.flow

    /*---- Create a trade: Buy Bid ----*/

    /* Create buy bid*/
    fun createTorneTo(token: String, request: TorneToNetworkRequest) = flow<Any> {
        createTorneToFlow(this, token, request)
    }

    fun getTorneToDetails(token: String, torneToId: String?) = flow<Resource<Any?>> {
        // As with getBillingDetails, the leading collector argument picks another overload. A null
        // torneToId is passed through unchanged.
        getTorneToDetails(this, token, torneToId)
    }

    fun getTorneToList(token: String, commodityVariantId: String?) = flow<Resource<Any?>> {
        // Same overload pattern; commodityVariantId may be null and is forwarded as given.
        getTorneToList(this, token, commodityVariantId)
    }

    fun modifyTorneTo(token: String, request: ModifyBuyBidRequest): Flow<Any> =
        ModifyTorneToFlow(this, token, request)

    /**
     * Unlike cancelSellOffer, the service instance is passed along with the two ids.
     */
    fun cancelTorneTo(token: String, torneToId: String, businessId: String) =
        cancelTorneToFlow(this, token, torneToId, businessId)

    /*---- Trade Requests: Buyer request ----*/

    fun buyerTradeRequest(token: String, offSet: Int, businessId: String) =
        Pager(config = pagingConfig()) { buyerTradeRequestPagingSource(this, token, offSet, businessId) }.flow

    fun buyerTradeDetailedRequest(token: String, requestId: String) =
        buyerTradeDetailedRequestFlow(this, token, requestId)

    /**
     * These invoice and upload methods return their helper's result directly, with no flow builder
     * or loading states added here.
     */
    fun downloadPlatformFeeInvoice(token: String, tradeRequestId: String, businessId: String) =
        downloadPlatformFeeInvoiceFlow(token, tradeRequestId, businessId)

    fun generateCommodityInvoice(token: String, request: TradeCommodityInvoiceRequest) =
        generateCommodityInvoiceFlow(token, request)

    fun uploadInvoice(token: String, request: InvoiceUploadRequest, businessId: String) =
        uploadInvoiceFlow(token, request, businessId)

    // Document id travels inside request; businessId goes as its own argument.
    fun removeDocument(token: String, request: DeleteDocumentRequest, businessId: String) = flow<Resource<Any?>> {
        removeDocumentFlow(this, token, request, businessId)
    }

    fun createBuyerTradeRequest(token: String, request: CreateBuyerTradeRequestNetwork) = flow<Any> {
        createBuyerTradeRequestFlow(this, token, request)
    }

    /**
     * Returned directly; the whole cancel or reject request object goes to the helper with the
     * token.
     */
    fun cancelRejectTradeRequest(token: String, request: CancelTradeRequestNetwork) =
        cancelRejectTradeRequestFlow(token, request)

    fun acceptBuyerTradeRequest(token: String, request: AcceptBuyerTradeRequestNetwork) = flow<Any> {
        emitAcceptBuyerTradeRequest(this, token, request)
    }

    fun shipmentConfirmDelivery(token: String, request: BuyerShipmentConfirmDeliveryRequest, businessId: String) = flow<Resource<Any?>> {
        // The collector is passed first, so the helper emits into this flow. businessId travels
        // apart from the request object.
        shipmentConfirmDeliveryFlow(this, token, request, businessId)
    }

    fun getActivityTorneToList(
        token: String,
        businessId: String,
        commodityVariantname: String,
        commodityName: String,
        state: String?,
        market: String?,
        sort: Int?,
    ) = Pager(config = pagingConfig()) {
        // The lambda captures the filters when getActivityTorneToList is called, so each new
        // source after an invalidation repeats the same query. The nullable state, market and sort
        // are passed on as they are.
        getActivityTorneToListPagingSource(token, businessId, commodityVariantname, commodityName, state, market, sort)
    }.flow

    /**
     * Unlike getActivityTorneToList, state and market are non-null here, and the factory gets the
     * service instance rather than a lambda.
     */
    fun getActivitySellOfferList(
        token: String,
        businessId: String,
        commodityVariantName: String,
        commodityName: String,
        state: String,
        market: String,
        sort: Int?,
    ) = Pager(config = pagingConfig(), pagingSourceFactory = ActivitySellOfferListPagingSourceFactory(this, token, businessId, commodityVariantName, commodityName, state, market, sort)).flow

    /* Commodity */

    fun getCommodities(token: String, isAIModelAvailable: Boolean) = flow {
        emit(LoadingState(true))
        try {
            // isAIModelAvailable is forwarded unchanged; the handling below mirrors
            // getSellerViewDetails.
            val response = webServices.getCommodities(token, isAIModelAvailable)
            if (response.isSuccessful) {
                emit(Success(response.body()!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(LoadingState(false))
        }
    }

    fun getCommodityVariantList(token: String, commodityId: String?) = flow {
        emit(LoadingState(true))
        try {
            // commodityId may be null and is sent to the web service as is.
            val response = webServices.getCommodityVariantList(token, commodityId)
            if (response.isSuccessful) {
                emit(Success(response.body()!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(LoadingState(false))
        }
    }

    fun getCommodityVariant(token: String, commodityVariantId: String) = flow {
        emit(LoadingState(true))
        try {
            // Same pattern for a single variant looked up by a non-null id.
            val response = webServices.getCommodityVariant(token, commodityVariantId)
            if (response.isSuccessful) {
                emit(Success(response.body()!!))
            } else {
                val parseError = errorUtils.parseError(response)
                if (parseError.message.isNotEmpty()) {
                    emit(Error(CancellationException(parseError.message[0])))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.message.toString().isNotEmpty()) {
                emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(LoadingState(false))
        }
    }

    /**
     * The factory takes listAll before tradeLeadId and businessId, which differs from this
     * method's parameter order. Keep the two orders matched when editing.
     */
    fun getTradeSentRequest(token: String, tradeLeadId: String, businessId: String, listAll: Boolean) =
        Pager(config = pagingConfig(), pagingSourceFactory = tradeSentRequestFactory(webServices, errorUtils, token, listAll, tradeLeadId, businessId)).flow

    /**
     * Same argument reordering as getTradeSentRequest, for received requests.
     */
    fun getTradeReceiveRequest(token: String, tradeLeadId: String, businessId: String, listAll: Boolean) =
        Pager(config = pagingConfig(), pagingSourceFactory = tradeReceiveRequestFactory(webServices, errorUtils, token, listAll, tradeLeadId, businessId)).flow

    fun viewSentTradeRequestDetails(token: String, tradeRequestId: String) = flow<Any> {
        // The qualified this is the service, not the collector, so the helper receives the service
        // instance.
        viewSentTradeRequestDetailsFlow(this@TradingRetrofitServiceImpl, token, tradeRequestId)
    }

    fun viewReceivedTradeRequestDetails(token: String, tradeRequestId: String) = flow<Any> {
        viewReceivedTradeRequestDetailsFlow(this@TradingRetrofitServiceImpl, token, tradeRequestId)
    }

    /**
     * Returned directly from the helper, which gets the service instance and the whole shipment
     * plan request.
     */
    fun addingShipmentPlanToTradeRequest(token: String, request: AddingShipmentPlanRequest) =
        addingShipmentPlanToTradeRequestFlow(this, token, request)

    fun uploadImageFile(token: String, request: ImageUploadRequest) = uploadImageFileFlow(token, request)

    fun uploadEWayBill(token: String, request: EWayBillUploadRequest, businessId: String) =
        uploadEWayBillFlow(token, request, businessId)

    fun getMarketList(token: String, state: String) = flow<Resource<Any>> {
        // The web service and the parser are passed instead of the service instance. State is the
        // only filter.
        emitMarketList(webServices, errorUtils, token, state)
    }

    fun getDistrictList(token: String, state: String) = flow<Resource<Any>> {
        emitDistrictList(webServices, errorUtils, token, state)
    }

    /**
     * Here isActive is a String and sort a non-null Int, unlike the nullable sort of the activity
     * lists. Every filter is fixed for this Pager.
     */
    fun getMarketTorneToList(
        token: String, commodityId: String, commodityVariantname: String, state: String, district: String,
        market: String, sort: Int, isActive: String, businessId: String,
    ) = Pager(config = pagingConfig(), pagingSourceFactory = MarketTorneToListPagingSourceFactory(webServices, errorUtils, token, commodityId, commodityVariantname, state, district, market, sort, isActive, businessId)).flow

    fun getMarketSellOfferList(
        token: String, commodityId: String, commodityVariantname: String, state: String, district: String,
        market: String, sort: Int, isActive: String, businessId: String,
    ) = Pager(config = pagingConfig(), pagingSourceFactory = MarketSellOfferListPagingSourceFactory(webServices, errorUtils, token, commodityId, commodityVariantname, state, district, market, sort, isActive, businessId)).flow

    fun getBidSentDetail(token: String, tradeLeadId: String, businessId: String, listAll: Boolean) = flow<Resource<Any?>> {
        // Arguments reach the object in the order listAll, tradeLeadId, businessId. The built
        // object is then invoked with the collector.
        BidSentDetailFlow(this@TradingRetrofitServiceImpl, token, listAll, tradeLeadId, businessId)(this)
    }

    fun getBidRecievedDetail(token: String, tradeLeadId: String) = flow<Resource<Any?>> {
        // Built with only the token and tradeLeadId, then invoked with the collector like
        // getBidSentDetail.
        BidRecievedDetailFlow(this@TradingRetrofitServiceImpl, token, tradeLeadId)(this)
    }

    /**
     * Returned directly from a helper built on the web service and the parser.
     */
    fun getTradeLeadUnit(token: String) = tradeLeadUnitFlow(webServices, errorUtils, token)

    /**
     * Same five filters as getTradeSellOffer, but the factory gets the service instance.
     */
    fun chooseBid(
        token: String,
        businessId: String,
        commodityId: String,
        commodityVariantId: String,
        measurementUnit: String,
    ) = Pager(config = pagingConfig(), pagingSourceFactory = ChooseBidPagingSourceFactory(this, token, businessId, commodityId, commodityVariantId, measurementUnit)).flow

    fun checkTradeRequest(token: String, id: String, businessId: String) = checkTradeRequestFlow(token, id, businessId)

    /**
     * Returned directly, with the arguments forwarded in this method's own parameter order.
     */
    fun getTransactionLogs(token: String, businessId: String, tradeId: String) =
        transactionLogsFlow(webServices, errorUtils, token, businessId, tradeId)
}
