package com.sybelix.trading.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig

import app.result.ErrorParser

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
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Wraps each endpoint of tradingWebServices in a cold Flow or a Paging flow. Nothing is requested
 * when one of these methods is called, only when the returned flow is collected. Every call takes
 * the token explicitly, so this class keeps no session state between requests.
 */
class TradingRetrofitServiceImpl(
    private val tradingWebServices: TradingWebServices,
    private val errorUtils: ErrorParser,
) :
    NetworkMarker {

    /*---- Wallet Details ----*/

    fun getWalletDetails(token: String, request: WalletDetailsRequest) = flow {
        // Wrapping the call in flow { emitAll(...) } defers it until collection. Each new
        // collector runs getWalletDetailsCall again and sends a fresh request, so the result is
        // not shared or cached here.
        emitAll(
            getWalletDetailsCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    /**
     * Deferred until collection. Each collection sends a separate add-money request, so callers
     * should collect it once per user action.
     */
    fun addMoneyToWallet(token: String, request: WalletAddMoneyRequest) = flow {
        emitAll(
            addMoneyToWalletCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    /**
     * All pagers in this class use the same config. Pages hold 5 items and the first load is also
     * 5 rather than the library's default of three pages. With placeholders off, the list has no
     * null slots for unloaded items. Once more than 100 items are held, pages far from the
     * viewport are dropped and reloaded when needed. maxSize must be at least pageSize plus twice
     * the prefetch distance. The prefetch distance defaults to pageSize, so the minimum is 5 + 2 ×
     * 5 = 15, and 100 is well above it.
     */
    fun getWalletTransactionRequest(token: String, accountId: String) =
        Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
        ) {
            // This lambda is a factory, not a single instance. The Pager calls it again after
            // every invalidation, and a PagingSource cannot be reused once invalidated. It must
            // therefore build a new source each time instead of returning a stored one.
            getWalletTransactionRequestPagingSource(
                webServices = tradingWebServices,
                token = token,
                accountId = accountId
            )
        }.flow

    /**
     * Same paging setup as getWalletTransactionRequest, but for the logs source of the same
     * account.
     */
    fun getWalletTransactionLogs(token: String, accountId: String) =
        Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
        ) {
            // A new source is built on every invalidation, as above.
            getWalletTransactionLogsPagingSource(
                webServices = tradingWebServices,
                token = token,
                accountId = accountId
            )
        }.flow

    /**
     * Deferred until collection. Collecting the flow twice sends the withdrawal request twice.
     */
    fun withdrawMoneyFromWallet(token: String, request: WithdrawMoneyRequest) = flow {
        emitAll(
            withdrawMoneyFromWalletCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun addBuyerBankAccount(
        token: String,
        request: AddBuyerBankAccountNetworkRequest,
        accountId: String, // Account Id
    ) = flow {
        // accountId travels as its own argument to addBuyerBankAccountCall, separate from request.
        emitAll(
            addBuyerBankAccountCall(
                webServices = tradingWebServices,
                token = token,
                request = request,
                accountId = accountId, // Account Id
            )
        )
    }

    fun tradePaymentStatusVerification(
        token: String,
        request: TradeStatusPaymentRequestNetworkRequest,
    ) = flow {
        emitAll(
            tradePaymentStatusVerificationCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun getSybeLixBankDetails(token: String) = flow {
        emitAll(
            getSybeLixBankDetailsCall(
                webServices = tradingWebServices,
                token = token
            )
        )
    }

    /*---- Create a trade: Sell request ----*/

    fun createSellOffer(token: String, request: CreateSellOfferNetworkRequest) = flow {
        emitAll(
            createSellOfferCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun modifySellOffer(token: String, request: ModifySellOfferNetworkRequest) = flow {
        emitAll(
            modifySellOfferCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun getSellOfferDetails(token: String, sellOfferId: String) = flow {
        emitAll(
            getSellOfferDetailsCall(
                webServices = tradingWebServices,
                token = token,
                sellOfferId = sellOfferId
            )
        )
    }

    fun getBillingDetails(token: String, sellOfferId: String) = flow {
        emitAll(
            getBillingDetailsCall(
                webServices = tradingWebServices,
                token = token,
                sellOfferId = sellOfferId
            )
        )
    }

    /**
     * buyerConnection is the only nullable filter here, and it is forwarded as is. The other
     * arguments are captured once and reused by every source the factory creates, so a refresh
     * keeps the same filters.
     */
    fun getTradeSellOffer(
        token: String,
        businessID: String,
        securityKey: String,
        buyerConnection: String?,
        requestFor: String,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // The factory closes over the method arguments. Changing a filter needs a new call to
        // getTradeSellOffer, because invalidating this pager reuses the old values.
        getTradeSellOfferPagingSource(
            webServices = tradingWebServices,
            token = token,
            businessID = businessID,
            securityKey = securityKey,
            buyerConnection = buyerConnection,
            requestFor = requestFor
        )
    }.flow

    fun cancelSellOffer(token: String, sellOfferId: String, reason: String) = flow {
        emitAll(
            cancelSellOfferCall(
                webServices = tradingWebServices,
                token = token,
                sellOfferId = sellOfferId,
                reason = reason
            )
        )
    }

    /*---- View my trade: Seller request ----*/

    fun getSellerTradePagingList(
        token: String,
        id: String,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        getSellerTradePagingListPagingSource(
            webServices = tradingWebServices,
            token = token,
            id = id
        )
    }.flow

    fun getSellerViewDetails(token: String, id: String) = flow {
        emitAll(
            getSellerViewDetailsCall(
                webServices = tradingWebServices,
                token = token,
                id = id
            )
        )
    }

    /*---- Create a trade: Buy Bid ----*/

    /* Create buy bid*/

    fun createTorneTo(token: String, request: TorneToNetworkRequest) = flow {
        emitAll(
            createTorneToCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun getTorneToDetails(token: String, torneToId: String) = flow {
        emitAll(
            getTorneToDetailsCall(
                webServices = tradingWebServices,
                token = token,
                torneToId = torneToId
            )
        )
    }

    /**
     * This is the only wrapper that passes errorUtils down to its call. The other calls receive
     * just the web service and the token.
     */
    fun getTorneToList(token: String, businessId: String) = flow {
        emitAll(
            getTorneToListCall(
                webServices = tradingWebServices,
                token = token,
                businessId = businessId,
                errorUtils = errorUtils
            )
        )
    }

    fun modifyTorneTo(token: String, request: ModifyBuyBidRequest) = flow {
        emitAll(
            modifyTorneToCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun cancelTorneTo(
        token: String,
        torneToId: String,
        reason: String,
    ) = flow {
        emitAll(
            cancelTorneToCall(
                webServices = tradingWebServices,
                token = token,
                torneToId = torneToId,
                reason = reason
            )
        )
    }

    /*---- Trade Requests: Buyer request ----*/

    fun buyerTradeRequest(
        token: String,
        offSet: Int,
        businessId: String,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // offSet is fixed when the pager is built and handed to every new source. A refresh
        // therefore starts from the same offSet, not from where the previous source stopped.
        buyerTradeRequestPagingSource(
            webServices = tradingWebServices,
            token = token,
            offSet = offSet,
            businessId = businessId
        )
    }.flow

    fun buyerTradeDetailedRequest(
        token: String,
        requestId: String,
    ) = flow {
        emitAll(
            buyerTradeDetailedRequestCall(
                webServices = tradingWebServices,
                token = token,
                id = requestId
            )
        )
    }

    /**
     * Deferred until collection. Each collection downloads the invoice again.
     */
    fun downloadPlatformFeeInvoice(token: String, tradeRequestId: String, invoiceNo: String) = flow {
        emitAll(
            downloadPlatformFeeInvoiceCall(
                webServices = tradingWebServices,
                token = token,
                tradeRequestId = tradeRequestId,
                invoiceNo = invoiceNo
            )
        )
    }

    /**
     * Deferred until collection. Re-collecting sends another generate request.
     */
    fun generateCommodityInvoice(token: String, request: TradeCommodityInvoiceRequest) = flow {
        emitAll(
            generateCommodityInvoiceCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun uploadInvoice(
        token: String,
        request: InvoiceUploadRequest,
        documentType: String,
    ) = flow {
        // documentType is passed separately from request, next to the upload payload.
        emitAll(
            uploadInvoiceCall(
                webServices = tradingWebServices,
                token = token,
                request = request,
                documentType = documentType,
            )
        )
    }

    fun removeDocument(
        token: String,
        request: DeleteDocumentRequest,
        documentId: String, // Document id
    ) = flow {
        // documentId is passed separately from request.
        emitAll(
            removeDocumentCall(
                webServices = tradingWebServices,
                token = token,
                request = request,
                documentId = documentId // Document id
            )
        )
    }

    fun createBuyerTradeRequest(token: String, request: CreateBuyerTradeRequestNetwork) = flow {
        emitAll(
            createBuyerTradeRequestCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun cancelRejectTradeRequest(token: String, request: CancelTradeRequestNetwork) = flow {
        emitAll(
            cancelRejectTradeRequestCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun acceptBuyerTradeRequest(
        token: String,
        request: AcceptBuyerTradeRequestNetwork,
    ) = flow {
        emitAll(
            acceptBuyerTradeRequestCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun shipmentConfirmDelivery(
        token: String,
        request: BuyerShipmentConfirmDeliveryRequest,
        tradeRequestId: String, // Trade request id
    ) = flow {
        // tradeRequestId is passed separately from request.
        emitAll(
            shipmentConfirmDeliveryCall(
                webServices = tradingWebServices,
                token = token,
                request = request,
                tradeRequestId = tradeRequestId // Trade request id
            )
        )
    }

    fun getActivityTorneToList(
        token: String,
        torneToFor: String,
        businessId: String,
        isActive: String?,
        searchKeyword: String?,
        commodityId: String?,
        commodityVariantId: Int?,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // The nullable filters isActive, searchKeyword, commodityId and commodityVariantId are
        // forwarded without defaults. How null is treated is left to the paging source.
        getActivityTorneToListPagingSource(
            webServices = tradingWebServices,
            token = token,
            torneToFor = torneToFor,
            businessId = businessId,
            isActive = isActive,
            searchKeyword = searchKeyword,
            commodityId = commodityId,
            commodityVariantId = commodityVariantId
        )
    }.flow

    fun getActivitySellOfferList(
        token: String,
        sellOfferFor: String,
        businessId: String,
        isActive: String?,
        searchKeyword: String?,
        commodityId: String?,
        commodityVariantId: Int?,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // Takes the same filters as getActivityTorneToList, keyed by sellOfferFor instead of
        // torneToFor.
        getActivitySellOfferListPagingSource(
            webServices = tradingWebServices,
            token = token,
            sellOfferFor = sellOfferFor,
            businessId = businessId,
            isActive = isActive,
            searchKeyword = searchKeyword,
            commodityId = commodityId,
            commodityVariantId = commodityVariantId
        )
    }.flow

    /* Commodity */

    fun getCommodities(
        token: String,
        isActive: Boolean,
    ) = flow {
        // isActive is a Boolean here, while the activity list filters take it as a nullable
        // String.
        emitAll(
            getCommoditiesCall(
                webServices = tradingWebServices,
                token = token,
                isActive = isActive,
            )
        )
    }

    /**
     * commodityId is nullable and is forwarded as is.
     */
    fun getCommodityVariantList(token: String, commodityId: String?) = flow {
        emitAll(
            getCommodityVariantListCall(
                webServices = tradingWebServices,
                token = token,
                commodityId = commodityId
            )
        )
    }

    fun getCommodityVariant(token: String, commodityVariantId: String) = flow {
        emitAll(
            getCommodityVariantCall(
                webServices = tradingWebServices,
                token = token,
                commodityVariantId = commodityVariantId
            )
        )
    }

    fun getPackagingType(token: String) = flow {
        emitAll(
            getPackagingTypeCall(
                webServices = tradingWebServices,
                token = token
            )
        )
    }

    /** Trade Request:: Send Request */
    fun getTradeSentRequest(
        token: String,
        businessId: String,
        reasonStatus: String,
        isExpiredItems: Boolean,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // reasonStatus and isExpiredItems are fixed for the life of this pager. Only a new call
        // changes them.
        getTradeSentRequestPagingSource(
            webServices = tradingWebServices,
            token = token,
            businessId = businessId,
            reasonStatus = reasonStatus,
            isExpiredItems = isExpiredItems
        )
    }.flow

    /** Trade Request:: Receive Request */
    fun getTradeReceiveRequest(
        token: String,
        businessId: String,
        reasonStatus: String,
        isExpiredItems: Boolean,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // Uses the same arguments as getTradeSentRequest, served by the received-request source.
        getTradeReceiveRequestPagingSource(
            webServices = tradingWebServices,
            token = token,
            businessId = businessId,
            reasonStatus = reasonStatus,
            isExpiredItems = isExpiredItems
        )
    }.flow

    /** Trade Request:: View Request :: Sent and Receive */
    fun viewSentTradeRequestDetails(token: String, tradeRequestId: String) = flow {
        emitAll(
            viewSentTradeRequestDetailsCall(
                webServices = tradingWebServices,
                token = token,
                tradeRequestId = tradeRequestId
            )
        )
    }

    fun viewReceivedTradeRequestDetails(token: String, tradeRequestId: String) = flow {
        emitAll(
            viewReceivedTradeRequestDetailsCall(
                webServices = tradingWebServices,
                token = token,
                tradeRequestId = tradeRequestId
            )
        )
    }

    fun addingShipmentPlanToTradeRequest(token: String, request: AddingShipmentPlanRequest) = flow {
        emitAll(
            addingShipmentPlanToTradeRequestCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun uploadImageFile(
        token: String,
        request: ImageUploadRequest,
    ) = flow {
        emitAll(
            uploadImageFileCall(
                webServices = tradingWebServices,
                token = token,
                request = request
            )
        )
    }

    fun uploadEWayBill(
        token: String,
        request: EWayBillUploadRequest,
        documentType: String,
    ) = flow {
        emitAll(
            uploadEWayBillCall(
                webServices = tradingWebServices,
                token = token,
                request = request,
                documentType = documentType,
            )
        )
    }

    /** Buyer's Bid */

    fun getMarketList(
        token: String,
        businessId: String,
    ) = flow {
        emitAll(
            getMarketListCall(
                webServices = tradingWebServices,
                token = token,
                businessId = businessId
            )
        )
    }

    fun getStateList(token: String) = flow {
        emitAll(
            getStateListCall(
                webServices = tradingWebServices,
                token = token
            )
        )
    }

    /**
     * stateType is nullable and is forwarded as is.
     */
    fun getDistrictList(token: String, stateType: String?) = flow {
        emitAll(
            getDistrictListCall(
                webServices = tradingWebServices,
                token = token,
                stateType = stateType
            )
        )
    }

    // Market Buy Bid list
    fun getMarketTorneToList(
        token: String,
        businessId: String,
        torneToFor: String?,
        orderBy: String?,
        orderType: String?,
        searchKeyword: String?,
        buyerConnection: Int,
        districtAreaId: String?,
        commodityVariantId: String?,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // The arguments are named, so their order here does not have to match the parameter order
        // of getMarketTorneToListPagingSource.
        getMarketTorneToListPagingSource(
            webServices = tradingWebServices,
            token = token,
            businessId = businessId,
            torneToFor = torneToFor,
            orderBy = orderBy,
            orderType = orderType,
            searchKeyword = searchKeyword,
            buyerConnection = buyerConnection,
            districtAreaId = districtAreaId,
            commodityVariantId = commodityVariantId
        )
    }.flow

    // Market Sell Offer list
    fun getMarketSellOfferList(
        token: String,
        businessId: String,
        sellOfferFor: String?,
        orderBy: String?,
        orderType: String?,
        searchKeyword: String?,
        sellerConnection: Int,
        districtAreaId: String?,
        commodityVariantId: String?,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // Arguments are passed by name in a different order from the method signature. Named
        // arguments make this safe.
        getMarketSellOfferListPagingSource(
            webServices = tradingWebServices,
            token = token,
            businessId = businessId,
            sellOfferFor = sellOfferFor,
            orderBy = orderBy,
            orderType = orderType,
            searchKeyword = searchKeyword,
            commodityVariantId = commodityVariantId,
            sellerConnection = sellerConnection,
            districtAreaId = districtAreaId

        )
    }.flow

    // View bid sent detail
    fun getBidSentDetail(
        token: String,
        torneToIdOrSellOfferId: String?,
        businessId: String,
        isBidSentDetail: Boolean,
    ) = flow {
        // The parameter torneToIdOrSellOfferId is passed under the name bidIdOrOfferId. It may be
        // null, and isBidSentDetail is sent alongside it.
        emitAll(
            getBidSentDetailCall(
                webServices = tradingWebServices,
                token = token,
                bidIdOrOfferId = torneToIdOrSellOfferId,
                isBidSentDetail = isBidSentDetail,
                businessId = businessId
            )
        )
    }

    // View bid recieved detail
    fun getBidRecievedDetail(
        token: String,
        acceptedBidId: String?,
    ) = flow {
        // acceptedBidId may be null and is forwarded unchanged.
        emitAll(
            getBidRecievedDetailCall(
                webServices = tradingWebServices,
                token = token,
                acceptedBidId = acceptedBidId
            )
        )
    }

    fun getTradeLeadUnit(token: String) = flow {
        emitAll(
            getTradeLeadUnitCall(
                webServices = tradingWebServices,
                token = token
            )
        )
    }

    fun chooseBid(
        token: String,
        bidFor: String,
        businessID: String,
        offerBidID: String,
        id: String,
    ) = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5, maxSize = 100)
    ) {
        // chooseBid returns a paged list rather than performing an action. Each invalidation
        // builds a new source with the same bidFor, businessID, offerBidID and id.
        chooseBidPagingSource(
            webServices = tradingWebServices,
            token = token,
            bidFor = bidFor,
            businessID = businessID,
            offerBidID = offerBidID,
            id = id
        )
    }.flow

    fun getTradeLeadCurrentWalletBalance(token: String, businessID: String) = flow {
        emitAll(
            getTradeLeadCurrentWalletBalanceCall(
                webServices = tradingWebServices,
                token = token,
                businessID = businessID
            )
        )
    }

    /**
     * Deferred until collection, like the other single-request wrappers.
     */
    fun checkTradeRequest(token: String, id: String, businessId: String) = flow {
        emitAll(
            checkTradeRequestCall(
                webServices = tradingWebServices,
                token = token,
                id = id,
                businessId = businessId
            )
        )
    }

    /**
     * Unlike getWalletTransactionLogs, this takes both businessID and accountID and returns a
     * single result instead of pages.
     */
    fun getTransactionLogs(token: String, businessID: String, accountID: String) = flow {
        emitAll(
            getTransactionLogsCall(
                webServices = tradingWebServices,
                token = token,
                businessID = businessID,
                accountID = accountID
            )
        )
    }
}
