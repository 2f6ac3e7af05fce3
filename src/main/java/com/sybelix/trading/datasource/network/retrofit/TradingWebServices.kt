/*
 * Declares the trading backend as a Retrofit interface: each suspend function maps one HTTP call
 * (sell offers, buy bids, trade requests, trades, shipment documents, invoices and the wallet) to
 * a typed response model. Retrofit builds the implementation, joins each relative path to its base
 * URL and converts bodies with its configured converter. Every call returns retrofit2.Response, so
 * a non-2xx status arrives as a Response with isSuccessful false, while network or conversion
 * failures are thrown from the suspend call. Every call except refreshToken takes the
 * Authorization header as an argument, so the caller supplies the token value each time.
 */
package com.sybelix.trading.datasource.network.retrofit

import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkRequest
import com.sybelix.common.datasource.network.models.bankAccount.AgriBankNetworkResponse
import com.sybelix.common.datasource.network.models.commodities.CommoditiesNetworkResponse
import com.sybelix.common.datasource.network.models.invoice.AddBuyerBankAccountNetworkResponse
import com.sybelix.common.datasource.network.models.invoice.InvoiceNetworkResponse
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.business.domain.model.tradeRequest.check.CheckTradeRequestResponse
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import com.sybelix.trading.datasource.network.models.allTorneToList.AllTorneToListNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BidDetailsNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BidRecievedNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BidSentNetworkResponse
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeResponseNetwork
import com.sybelix.trading.datasource.network.models.billingdetails.BillingDetailsResponse
import com.sybelix.trading.datasource.network.models.torneToList.TorneToListNetworkResponse
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import com.sybelix.trading.datasource.network.models.torneto.tornetoNetworkResponse
import com.sybelix.trading.datasource.network.models.torneto.modifyTornetoNetworkResponse
import com.sybelix.trading.datasource.network.models.cancelTorneto.cancelTorneToNetworkResponse
import com.sybelix.trading.datasource.network.models.chooseBid.ChooseBidNetworkResponse
import com.sybelix.trading.datasource.network.models.commodity.QualityParamsResponse
import com.sybelix.trading.datasource.network.models.commodityVariant.CommodityVariantListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketTorneToList.MarketTorneToListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.district.DistrictListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.market.MarketListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketFilter.state.StateListNetworkResponse
import com.sybelix.trading.datasource.network.models.marketsellofferlist.MarketSellOfferListNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.buy.BuyerTradeDetailedNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.buy.BuyerTradeResponseNetwork
import com.sybelix.trading.datasource.network.models.myTrades.buy.TradeStatusPaymentRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.buy.payment.TradeStatusPaymentRequestNetworkRequest
import com.sybelix.trading.datasource.network.models.myTrades.sell.SellerTradeDetailsNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.BuyerShipmentConfirmDeliveryRequest
import com.sybelix.trading.datasource.network.models.myTrades.shipments.EwayBillUploadNetworkResponse
import com.sybelix.trading.datasource.network.models.myTrades.shipments.InvoiceUploadNetworkResponse
import com.sybelix.trading.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.trading.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.trading.datasource.network.models.sellOfferDetails.SellOfferDetailNetworkResponse
import com.sybelix.trading.datasource.network.models.sellOfferList.SellOfferListNetworkResponse
import com.sybelix.trading.datasource.network.models.seller.SellerListResponse
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkResponse
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkResponse
import com.sybelix.trading.datasource.network.models.selloffer.cancelsell.CancelSellOfferNetworkResponse
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanResponse
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.PackagingTypeResponse
import com.sybelix.trading.datasource.network.models.tradeLeadUnit.TradeLeadUnitNetworkResponse
import com.sybelix.trading.datasource.network.models.tradeLeadWallet.TradeLeadCurrentWalletBalanceResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.tradeSellOffer.TradeSellOfferNetworkResponse
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetworkResponse
import com.sybelix.trading.datasource.network.models.transactionlogs.InvoicePdfNetworkResponse
import com.sybelix.trading.datasource.network.models.transactionlogs.TransactionLogsResponse
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewReceivedTradeRequestResponse
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewSentTradeRequestResponse
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyNetworkData
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsResponse
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionNetworkResponse
import com.sybelix.trading.datasource.network.models.walletTransactionlogs.WalletTransactionRequestNetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TradingWebServices {
	/**
	 * Refresh token
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("auth/refresh_token")
	suspend fun refreshToken(
		@Body request: RefreshTokenRequest
	): Response<RefreshTokenNetworkResponse>

	/**
	 * The Boolean is sent as the text "true" or "false". Since the type is non-null, the
	 * isAIModelAvailable parameter is always present.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("commodity/commodities/all_detail")
	suspend fun getCommodities(
		@Header("Authorization") authorization: String?,
		@Query("isAIModelAvailable") isAIModelAvailable: Boolean
	): Response<CommoditiesNetworkResponse>

	/**
	 * upload Image
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("upload")
	suspend fun uploadImage(
		@Header("Authorization") authorization: String?,
		@Body request: ImageUploadRequest?
	): Response<ImageUploadResponse>

	/**
	 * upload Image
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("upload")
	suspend fun uploadImageFile(
		@Header("Authorization") authorization: String?,
		@Body request: ImageUploadRequest?
	): Response<ImageUploadResponse>

	/**
	 * commodityId fills the middle path segment, for example "c1" gives
	 * commodity/c1/commodity_variant. A null id throws before sending instead of producing a
	 * shorter URL.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("commodity/{commodityId}/commodity_variant")
	suspend fun getCommodityVariantList(
		@Header("Authorization") authorization: String?,
		@Path("commodityId") commodityId: String?
	): Response<CommodityVariantListNetworkResponse>

	/**
	 * Uses the same commodity/ prefix as getCommodityVariantList but with a single segment. "v9"
	 * requests commodity/v9, and the result is parsed as quality parameters.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("commodity/{variant_id}")
	suspend fun getCommodityVariant(
		@Header("Authorization") authorization: String?,
		@Path("variant_id") variant_id: String?
	): Response<QualityParamsResponse>

	/**
	 * Takes no parameters other than the token. The reply is parsed as PackagingTypeResponse.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("tradelead/packaging_types")
	suspend fun getPackagingType(
		@Header("Authorization") authorization: String?
	):Response<PackagingTypeResponse>

	/**
	 * Same shape as getPackagingType but on tradelead/units. The reply is parsed as
	 * TradeLeadUnitNetworkResponse.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("tradelead/units")
	suspend fun getTradeLeadUnit(
		@Header("Authorization") authorization: String?
	):Response<TradeLeadUnitNetworkResponse>

	/**
	 * Takes no filters. The reply is parsed as StateListNetworkResponse.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("marketnearby/state")
	suspend fun getStateList(
		@Header("Authorization") authorization: String?
	):Response<StateListNetworkResponse>

	/**
	 * A null state omits the query, so the request goes to plain marketnearby/district with no
	 * state filter.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("marketnearby/district")
	suspend fun getDistrictList(
		@Header("Authorization") authorization: String?,
		@Query("state") state: String?
	):Response<DistrictListNetworkResponse>

	/**
	 * Same state filter as getDistrictList but on the marketnearby root. A null state also drops
	 * the parameter here.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("marketnearby")
	suspend fun getMarketList(
		@Header("Authorization") authorization: String?,
		@Query("state") state: String?
	):Response<MarketListNetworkResponse>

	/**
	 * POST with a JSON body from the converter. The body type is nullable, but passing null throws
	 * rather than sending an empty request.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("selloffer/create")
	suspend fun createSellOffer(
		@Header("Authorization") authorization: String?,
		@Body request: CreateSellOfferNetworkRequest?
	):Response<CreateSellOfferNetworkResponse>

	/**
	 * PATCH, so the server receives the body as a partial update at selloffer/update. A null
	 * request throws before sending.
	 */
	@Suppress("KDocMissingDocumentation")
	@PATCH("selloffer/update")
	suspend fun modifySellOffer(
		@Header("Authorization") authorization: String?,
		@Body request: ModifySellOfferNetworkRequest?
	):Response<ModifySellOfferNetworkResponse>

	/**
	 * Retrofit's DELETE carries no body here. The ids travel only as query parameters, and a null
	 * id leaves that parameter out.
	 */
	@Suppress("KDocMissingDocumentation")
	@DELETE("selloffer/cancel")
	suspend fun cancelSellOffer(
		@Header("Authorization") authorization: String?,
		@Query("tradeLeadId") tradeLeadId: String?,
		@Query("businessId") businessId: String?
	):Response<CancelSellOfferNetworkResponse>

	/**
	 * Returns the detail model for one tradeLeadId. If the id is null, the request is sent with no
	 * query string.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("selloffer/get")
	suspend fun getOfferDetails(
		@Header("Authorization") authorization: String?,
		@Query("tradeLeadId") tradeLeadId: String?
	):Response<SellOfferDetailNetworkResponse>

	/**
	 * Same path as getMarketSellOfferList but with only commodityId. The reply is parsed into the
	 * smaller SellOfferListNetworkResponse instead of the market list model.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("selloffer/market_place/commodity")
	suspend fun getSellOfferListOfCommodity(
		@Header("Authorization") authorization: String?,
		@Query("commodityId") commodityId: String?,
	):Response<SellOfferListNetworkResponse>

	/**
	 * The Kotlin parameter onLoadMore is sent as the pageNumber query. commodityVariantname is
	 * non-null, so it is always sent. Every other filter is dropped when null; for example sort =
	 * null sends no sort parameter.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("selloffer/my_activity/all_selloffers")
	suspend fun getAllSellOfferList(
		@Header("Authorization") authorization: String?,
		@Query("businessId") businessId: String?,
		@Query("commodityVariantname") commodityVariantname: String,
		@Query("commodityName") commodityName: String?,
		@Query("pageNumber") onLoadMore: Int?,
		@Query("state") state: String?,
		@Query("market") market: String?,
		@Query("sort") sort: Int?,
	):Response<SellOfferListNetworkResponse>

	/**
	 * Takes the same parameters, with the same nullability, as getAllSellOfferList but reads buy
	 * bids from torneto/my_activity/all_buybids. onLoadMore is again sent as pageNumber.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("torneto/my_activity/all_buybids")
	suspend fun getAllTorneTo(
		@Header("Authorization") authorization: String?,
		@Query("businessId") businessId: String?,
		@Query("commodityVariantname") commodityVariantname: String,
		@Query("commodityName") commodityName: String?,
		@Query("pageNumber") onLoadMore: Int?,
		@Query("state") state: String?,
		@Query("market") market: String?,
		@Query("sort") sort: Int?,
	):Response<AllTorneToListNetworkResponse>

	/**
	 * Unlike the other create and modify calls, the body type here is non-null, so the compiler
	 * rules out a null request.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("torneto/create")
	suspend fun createTorneTo(
		@Header("Authorization") authorization: String?,
		@Body request: TorneToNetworkRequest
	):Response<tornetoNetworkResponse>

	/**
	 * PATCH counterpart of createTorneTo using ModifyBuyBidRequest. A null body throws at call
	 * time.
	 */
	@Suppress("KDocMissingDocumentation")
	@PATCH("torneto/update")
	suspend fun modifyTorneTo(
		@Header("Authorization") authorization: String?,
		@Body request: ModifyBuyBidRequest?
	):Response<modifyTornetoNetworkResponse>

	/**
	 * Mirrors cancelSellOffer, a DELETE with tradeLeadId and businessId as queries, but on the
	 * torneto path. The reply is parsed into its own response type.
	 */
	@Suppress("KDocMissingDocumentation")
	@DELETE("torneto/cancel")
	suspend fun cancelTorneTo(
		@Header("Authorization") authorization: String?,
		@Query("tradeLeadId") tradeLeadId: String?,
		@Query("businessId") businessId: String?
	):Response<cancelTorneToNetworkResponse>

	/**
	 * This only filters by commodityId. getMarketTorneToList calls the same path with more filters.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("torneto/market_place/commodity")
	suspend fun getTorneToListOfCommodity(
		@Header("Authorization") authorization: String?,
		@Query("commodityId") commodityId: String?,
	):Response<TorneToListNetworkResponse>

	/**
	 * Buy-bid details come back as BidDetailsNetworkResponse, a different model from the
	 * SellOfferDetailNetworkResponse returned by getOfferDetails.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("torneto/get")
	suspend fun getTorneToDetails(
		@Header("Authorization") authorization: String?,
		@Query("tradeLeadId") tradeLeadId: String?
	):Response<BidDetailsNetworkResponse>

	/**
	 * pageNumber and sortPrice are non-null Ints, so they are always sent. The string filters are
	 * dropped when null. Kotlin names differ from query keys: stateName, districtName and
	 * marketName are sent as state, district and market. isActive is a String and is sent exactly
	 * as given.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("selloffer/market_place/commodity")
	suspend fun getMarketSellOfferList(
		@Header("Authorization") authorization: String?,
		@Query("commodityId") commodityId: String?,
		@Query("commodityVariantId") commodityVariantId: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("state") stateName: String?,
		@Query("district") districtName: String?,
		@Query("market") marketName: String?,
		@Query("sort") sortPrice: Int,
		@Query("isActive") isActive: String?,
		@Query("businessId") businessId: String?,
	):Response<MarketSellOfferListNetworkResponse>

	/**
	 * This is the buy-bid version of getMarketSellOfferList, with the same query rules against the
	 * same path as getTorneToListOfCommodity.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("torneto/market_place/commodity")
	suspend fun getMarketTorneToList(
		@Header("Authorization") authorization: String?,
		@Query("commodityId") commodityId: String?,
		@Query("commodityVariantId") commodityVariantId: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("state") stateName: String?,
		@Query("district") districtName: String?,
		@Query("market") marketName: String?,
		@Query("sort") sortPrice: Int,
		@Query("isActive") isActive: String?,
		@Query("businessId") businessId: String?,
	):Response<MarketTorneToListNetworkResponse>

	/**
	 * The only call whose page number is typed Number?. Retrofit sends it with toString(), so Int
	 * 2 gives pageNumber=2 but Double 2.0 gives pageNumber=2.0. The token and the four filters are
	 * non-null and always sent.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("tradelead/choose_sell_offer")
	suspend fun getTradeSellOffer(
		@Header("Authorization") authorization: String,
		@Query("pageNumber") pageNumber: Number?,
		@Query("businessId") businessId: String,
		@Query("commodityId") commodityId: String,
		@Query("commodityVariantId") commodityVariantId: String,
		@Query("measurementUnit") measurementUnit: String
	):Response<TradeSellOfferNetworkResponse>

	/**
	 * businessId is non-null and always sent. toTradeLeadId is dropped from the query when null.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/check/active/exist/between/seller_buyer")
	suspend fun checkTradeRequest(
	@Header("Authorization") authorization: String?,
	@Query("toTradeLeadId") toTradeLeadId: String?,
	@Query("businessId") businessId: String
	): Response<CheckTradeRequestResponse>

	/**
	 * Seller-side creation of a trade request. Despite the nullable type, the body must be
	 * non-null at call time.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("trade_request/seller_create_trade_request")
	suspend fun createSellerTradeRequest(
		@Header("Authorization") authorization: String?,
		@Body request: CreateSellerTradeRequestNetwork?
	): Response<CreateSellerTradeRequestNetworkResponse>

	/**
	 * Buyer-side counterpart of createSellerTradeRequest on its own path, with a separate request
	 * and response type.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("trade_request/buyer_create_trade_request")
	suspend fun createBuyerTradeRequest(
		@Header("Authorization") authorization: String?,
		@Body request: CreateBuyerTradeRequestNetwork?
	): Response<CreateBuyerTradeRequestNetworkResponse>

	/**
	 * PATCH on buyer_accept_trade_request. The body model carries the acceptance data, and a null
	 * body throws.
	 */
	@Suppress("KDocMissingDocumentation")
	@PATCH("trade_request/buyer_accept_trade_request")
	suspend fun acceptBuyerTradeRequest(
		@Header("Authorization") authorization: String?,
		@Body request: AcceptBuyerTradeRequestNetwork?
	): Response<AcceptBuyerTradeResponseNetwork>

	/**
	 * Looks up one sent request by tradeRequestId. A null id omits the query.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/view_sent_trade_request")
	suspend fun viewSentTradeRequestDetails(
		@Header("Authorization") authorization: String?,
		@Query("tradeRequestId") tradeRequestId: String?
	): Response<ViewSentTradeRequestResponse>

	/**
	 * Same shape as viewSentTradeRequestDetails, but for the received side and its response model.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/view_received_trade_request")
	suspend fun viewReceivedTradeRequestDetails(
		@Header("Authorization") authorization: String?,
		@Query("tradeRequestId") tradeRequestId: String?
	): Response<ViewReceivedTradeRequestResponse>

	/**
	 * Same path as getTradeReceiveRequest, but sends only tradeLeadId and pageNumber, with no
	 * listAll or businessId. Every parameter here is non-null, including the token.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/received_trade_request")
	suspend fun getBidRecievDetails(
		@Header("Authorization") authorization: String,
		@Query("tradeLeadId") tradeLeadId: String,
		@Query("pageNumber") pageNumber: Int
	):Response<BidRecievedNetworkResponse>

	/**
	 * Same path, parameters and response type as getTradeSentRequest. listAll and pageNumber are
	 * always sent. tradeLeadId and businessId are dropped when null.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/sent_trade_request")
	suspend fun getBidsentDetails(
		@Header("Authorization") authorization: String?,
		@Query("listAll") listAll: Boolean,
		@Query("pageNumber") pageNumber: Int,
		@Query("tradeLeadId") tradeLeadId: String?,
		@Query("businessId") businessId: String?,
	): Response<BidSentNetworkResponse>

	/**
	 * Full-parameter form of the received_trade_request call. listAll is always sent as "true" or
	 * "false". The result uses the same BidRecievedNetworkResponse model as getBidRecievDetails.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/received_trade_request")
	suspend fun getTradeReceiveRequest(
		@Header("Authorization") authorization: String?,
		@Query("listAll") listAll: Boolean,
		@Query("pageNumber") pageNumber: Int,
		@Query("tradeLeadId") tradeLeadId: String?,
		@Query("businessId") businessId: String?,
	): Response<BidRecievedNetworkResponse>

	/**
	 * Identical in path, parameters and response to getBidsentDetails, so both produce the same
	 * request for the same arguments.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade_request/sent_trade_request")
	suspend fun getTradeSentRequest(
		@Header("Authorization") authorization: String?,
		@Query("listAll") listAll: Boolean,
		@Query("pageNumber") pageNumber: Int,
		@Query("tradeLeadId") tradeLeadId: String?,
		@Query("businessId") businessId: String?,
	): Response<BidSentNetworkResponse>

	/**
	 * Takes the same query keys as getTradeSellOffer on tradelead/choose_bid. Here only pageNumber
	 * is non-null, so any null filter is left out of the query.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("tradelead/choose_bid")
	suspend fun chooseBid(
		@Header("Authorization") authorization: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("businessId") businessId: String?,
		@Query("commodityId") commodityId: String?,
		@Query("commodityVariantId") commodityVariantId: String?,
		@Query("measurementUnit") measurementUnit: String?,
	): Response<ChooseBidNetworkResponse>

	/**
	 * One PATCH on reject_or_cancel_trade_request, with the data in the body. A null body throws.
	 */
	@Suppress("KDocMissingDocumentation")
	@PATCH("trade_request/reject_or_cancel_trade_request")
	suspend fun cancelOrRejectTradeRequest(
		@Header("Authorization") authorization: String?,
		@Body request: CancelTradeRequestNetwork?
	): Response<CancelTradeRequestNetworkResponse>

	/**
	 * The body type is non-null, so a shipment plan must be supplied. The call is a PATCH on the
	 * trade request.
	 */
	@Suppress("KDocMissingDocumentation")
	@PATCH("trade_request/seller_add_shipmentplan_to_trade_request")
	suspend fun addShipmentPlanToTradeRequest(
		@Header("Authorization") authorization: String?,
		@Body request: AddingShipmentPlanRequest
	): Response<AddingShipmentPlanResponse>

	/**
	 * Paged buyer trade list. pageNumber is always sent, and businessId is dropped when null.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/buyer_trades")
	suspend fun buyerTradeRequest(
		@Header("Authorization") authorization: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("businessId") businessId: String?,
	): Response<BuyerTradeResponseNetwork>

	/**
	 * The Kotlin parameter tradeId fills the {id} segment; "t5" requests trade/t5/buyer_view. A
	 * null value throws.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/{id}/buyer_view")
	suspend fun buyerTradeDetailedRequest(
		@Header("Authorization") authorization: String?,
		@Path("id") tradeId: String?,
	): Response<BuyerTradeDetailedNetworkResponse>

	/**
	 * Seller counterpart of buyerTradeRequest, reading sell_offer_trades with the same paging and
	 * business filter.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/sell_offer_trades")
	suspend fun getSellerTradeList(
		@Header("Authorization") authorization: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("businessId") businessId: String?,
	): Response<SellerListResponse>

	/**
	 * Like buyerTradeDetailedRequest, tradeId fills {id} in trade/{id}/seller_view.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/{id}/seller_view")
	suspend fun getSellerViewDetails(
		@Header("Authorization") authorization: String?,
		@Path("id") tradeId: String?
	):Response<SellerTradeDetailsNetworkResponse>

	/**
	 * Reads the balance for one tradeLeadId. The id is dropped from the query when null.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("tradelead/trade_lead_wallet_balance")
	suspend fun getTradeLeadWalletBalance(
		@Header("Authorization") authorization: String?,
		@Query("tradeLeadId") tradeLeadId: String?
	):Response<TradeLeadCurrentWalletBalanceResponse>

	/**
	 * businessId fills the path, so "b1" requests business/b1. A null id throws.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("business/{businessId}")
	suspend fun getBillingDetails(
		@Header("Authorization") authorization: String?,
		@Path("businessId") businessId: String?
	):Response<BillingDetailsResponse>

	/**
	 * PUT whose body comes before the path argument. Retrofit places arguments by annotation, not
	 * by position, so the order does not change the URL.
	 */
	@Suppress("KDocMissingDocumentation")
	@PUT("trade/add/buyer/account/{businessId}")
	suspend fun addBuyerBankAccount(
		@Header("Authorization") authorization: String?,
		@Body request: AddBuyerBankAccountNetworkRequest?,
		@Path("businessId") businessId: String?
	):Response<AddBuyerBankAccountNetworkResponse>

	/**
	 * Path placeholders are matched by name, not by argument order. The URL puts businessId first
	 * even though tradeId is declared first; for example tradeId = "T1" and businessId = "B1"
	 * build trade/transactions/B1/T1.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/transactions/{businessId}/{tradeId}")
	suspend fun getTransactionLogs(
		@Header("Authorization") authorization: String?,
		@Path("tradeId") tradeId: String?,
		@Path("businessId") businessId: String?
	):Response<TransactionLogsResponse>

	/**
	 * POST that starts invoice generation, with TradeCommodityInvoiceRequest as the body. A null
	 * body throws.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("payments/trade_commodity_invoice/initiate")
	suspend fun generateCommodityInvoice(
		@Header("Authorization") authorization: String?,
		@Body request: TradeCommodityInvoiceRequest?
	):Response<InvoiceNetworkResponse>

	/**
	 * POST on trade_payment_verify_request. A null request throws before sending.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("trade/create/trade_payment_verify_request")
	suspend fun tradePaymentVerify(
		@Header("Authorization") authorization: String?,
		@Body request: TradeStatusPaymentRequestNetworkRequest?
	):Response<TradeStatusPaymentRequestNetworkResponse>

	/**
	 * PUT with a non-null InvoiceUploadRequest body, addressed by businessId in the path.
	 */
	@Suppress("KDocMissingDocumentation")
	@PUT("trade/invoice_upload/{businessId}")
	suspend fun uploadInvoice(
		@Header("Authorization") authorization: String?,
		@Body request: InvoiceUploadRequest,
		@Path("businessId") businessId: String?
	):Response<InvoiceUploadNetworkResponse>

	/**
	 * Same shape as uploadInvoice but on eway_bill_upload, with its own request and response
	 * types.
	 */
	@Suppress("KDocMissingDocumentation")
	@PUT("trade/eway_bill_upload/{businessId}")
	suspend fun uploadEwayBill(
		@Header("Authorization") authorization: String?,
		@Body request: EWayBillUploadRequest,
		@Path("businessId") businessId: String?
	): Response<EwayBillUploadNetworkResponse>

	@Suppress("KDocMissingDocumentation")
	@HTTP(
		method = "DELETE",
		path = "trade/delete/doc/{businessId}",
		hasBody = true)
	/**
	 * The reply is parsed with the same response model that shipmentConfirmDelivery uses.
	 */
	suspend fun removeDocument(
		@Header("Authorization") authorization: String?,
		@Body request: DeleteDocumentRequest,
		@Path("businessId") businessId: String?
	): Response<BuyerShipmentConfirmDeliveryNetworkResponse>

	/**
	 * PUT with a non-null delivery confirmation body, addressed by businessId in the path.
	 */
	@Suppress("KDocMissingDocumentation")
	@PUT("trade/confirm_delivery/{businessId}")
	suspend fun shipmentConfirmDelivery(
		@Header("Authorization") authorization: String?,
		@Body request: BuyerShipmentConfirmDeliveryRequest,
		@Path("businessId") businessId: String?
	):Response<BuyerShipmentConfirmDeliveryNetworkResponse>

	/**
	 * The return type is a model, not a raw body, so the configured converter decodes the reply
	 * into InvoicePdfNetworkResponse instead of streaming bytes.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("trade/platform_fee_invoice/pdf")
	suspend fun downloadPlatformFeeInvoice(
		@Header("Authorization") authorization: String?,
		@Query("tradeExecutionId") tradeExecutionId: String?,
		@Query("businessId") businessId: String?
	):Response<InvoicePdfNetworkResponse>

	/**
	 * Needs only the token. The reply is parsed as AgriBankNetworkResponse.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("bank_account/agri_reach")
	suspend fun getSybeLixBankDetails(
		@Header("Authorization") authorization: String?
	):Response<AgriBankNetworkResponse>

	/**
	 * Current wallet amount for a business. A null businessId leaves the query out.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("emd/emd_wallet_current_amount")
	suspend fun getWalletDetails(
		@Header("Authorization") authorization: String?,
		@Query("businessId") businessId: String?
	):Response<WalletDetailsResponse>

	/**
	 * Creates an add-money request. Its reply type, WalletAddMoneyNetworkData, is shared with
	 * withdrawMoneyFromWallet.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("emd/create/add/money/back_office/request")
	suspend fun addMoneyToWallet(
		@Header("Authorization") authorization: String?,
		@Body request: WalletAddMoneyRequest?
	):Response<WalletAddMoneyNetworkData>

	/**
	 * Mirrors addMoneyToWallet on the withdraw path, with its own request type but the same reply
	 * model.
	 */
	@Suppress("KDocMissingDocumentation")
	@POST("emd/create/withdraw/money/back_office/request")
	suspend fun withdrawMoneyFromWallet(
		@Header("Authorization") authorization: String?,
		@Body request: WithdrawMoneyRequest?
	):Response<WalletAddMoneyNetworkData>

	/**
	 * Paged list of wallet requests. pageNumber is always sent, and businessId is dropped when
	 * null.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("emd/wallet/requests")
	suspend fun getWalletTransactionRequest(
		@Header("Authorization") authorization: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("businessId") businessId: String?
	):Response<WalletTransactionRequestNetworkResponse>

	/**
	 * Same paging and filter as getWalletTransactionRequest, but reads emd/wallet/logs into its
	 * own response type.
	 */
	@Suppress("KDocMissingDocumentation")
	@GET("emd/wallet/logs")
	suspend fun getWalletTransactionLogs(
		@Header("Authorization") authorization: String?,
		@Query("pageNumber") pageNumber: Int,
		@Query("businessId") businessId: String?
	):Response<WalletTransactionNetworkResponse>
}
