/*
 * Declares the HTTP contract that Retrofit turns into a client for the listing features: users and
 * OTP, business listings and their catalog forms, reviews, quotes and RFQs with their negotiation
 * forms, cart checkout, orders, EMD invoices and banners. Each suspend method performs one request
 * when a coroutine calls it. Paths without a leading slash resolve against the base URL of the
 * Retrofit instance that created the client. Nearly every call takes its Authorization header
 * value from the caller, so the interface holds no token or other state and needs no particular
 * order of calls.
 */
package com.sybelix.listing.datasource.network.retrofit

import com.sybelix.common.datasource.network.models.checkMobileNumber.CheckMobileNumberNetworkRequest
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpRequest
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import com.sybelix.listing.datasource.network.models.addSlider.AddSliderNetworkResponse
import com.sybelix.listing.datasource.network.models.bulletinboard.QuotesBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.models.businessListingDetails.BusinessListingDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.ReviewRatingListResponse
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating.AveRatingResponse
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewResponse
import com.sybelix.listing.datasource.network.models.businessesListing.BusinessListingNetworkResponse
import com.sybelix.listing.datasource.network.models.businessprofile.BusinessProfileDetailResponse
import com.sybelix.listing.datasource.network.models.buyerDeliveryAccept.BuyerDeliveryAcceptNetworkResponse
import com.sybelix.listing.datasource.network.models.buyerNegotiationForm.BuyerNegotiationFormNetworkResponse
import com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit.BuyerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.cartList.CartListResponse
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingRequest
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingResponse
import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import com.sybelix.listing.datasource.network.models.checkoutPurchase.CheckoutPurchaseNetworkResponse
import com.sybelix.listing.datasource.network.models.checkoutSales.CheckoutSalesNetworkResponse
import com.sybelix.listing.datasource.network.models.contactPerson.ContactPersonNetworkResponse
import com.sybelix.listing.datasource.network.models.createListingForm.CreateListingFormNetworkResponse
import com.sybelix.listing.datasource.network.models.createQuoteForm.CreateQuoteFormNetworkResponse
import com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.request.EmdInvoiceNetworkRequest
import com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.response.EmdInvoiceNetworkResponse
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import com.sybelix.listing.datasource.network.models.filter.QuoteFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.filter.marketPlace.MarketplaceFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.likeProducts.LikeProductsNetworkResponse
import com.sybelix.listing.datasource.network.models.listingsForBuyLead.MyListingsForBuyLeadNetworkResponse
import com.sybelix.listing.datasource.network.models.ordersList.OrderListNetworkResponse
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import com.sybelix.listing.datasource.network.models.purchaseOrderDetails.PurchaseOrderDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.quotes.AddToCartRequest
import com.sybelix.listing.datasource.network.models.quotes.AddToCartResponse
import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelDetail
import com.sybelix.listing.datasource.network.models.quotes.SentQuoteModelDetail
import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenNetworkResponse
import com.sybelix.referandreward.datasource.network.models.refreshToken.RefreshTokenRequest
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqListNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqListNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled.SentRfqCancelledNetworkResponse
import com.sybelix.listing.datasource.network.models.rfqForm.CreateRfqFormNetworkResponse
import com.sybelix.listing.datasource.network.models.salesOrderDetails.SalesOrderDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.sellerEMDDetails.SellerEMDDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.sellerNegotiationForm.SellerNegotiationFormNetworkResponse
import com.sybelix.listing.datasource.network.models.sellerNegotiationSubmit.SellerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.submitListingForm.SubmitListingFormNetworkRequest
import com.sybelix.listing.datasource.network.models.submitQuoteForm.SubmitCreateQuoteFormNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRatingNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations and checks each method when it is
 * first invoked, unless eager validation is enabled, so a malformed annotation fails at runtime
 * rather than at compile time. Every method except getAllUsers returns Response. A 4xx or 5xx
 * status therefore comes back as a value with isSuccessful false, body() null and the reply in
 * errorBody(). Network failures are still thrown as IOException from the suspend call.
 */
interface ListingWebServices {

    /**
     * Returns the parsed list directly rather than a Response, so a non-2xx status is thrown as
     * retrofit2.HttpException and the caller never sees headers or the error body.
     */
    @GET("users")
    suspend fun getAllUsers(): List<UsersNetworkEntity>

    /**
     * Same endpoint as getAllUsers, but wrapped in Response so a failed status is returned as a
     * value instead of thrown.
     */
    @GET("users")
    suspend fun getAllUsers3(): Response<List<UsersNetworkEntity>>

    /**
     * Takes no Authorization header, so it can be called before the caller holds a token; the
     * request object is serialized as the body by the converter registered on the Retrofit
     * instance.
     */
    @POST("auth/verifyUser_otp_generate")
    suspend fun generateOtp(@Body request: GenerateOtpRequest): Response<GenerateOtpResponse>

    /**
     * The authorization string is sent verbatim as the header value, so any scheme prefix must
     * already be part of it. The reply is kept as a raw ResponseBody with no converter applied,
     * and callers parse it themselves. Because the method is not marked Streaming, Retrofit has
     * already buffered the whole body into memory.
     */
    @POST("user/check/mobile")
    suspend fun checkMobileNumber(
        @Header("Authorization") authorization: String,
        @Body request: CheckMobileNumberNetworkRequest
    ): Response<ResponseBody>

    /**
     * The request parameter is nullable in the signature, but Retrofit rejects a null Body
     * argument with IllegalArgumentException before anything is sent, so callers must pass a built
     * request. Success is judged only from the Response status, and the raw body is left for the
     * caller to parse.
     */
    @POST("businessListing/create")
    suspend fun createBusinessListing(
        @Header("Authorization") authorization: String,
        @Body request: SubmitListingFormNetworkRequest?
    ): Response<ResponseBody>

    /**
     * Like generateOtp, this takes no Authorization header. The token it returns is not stored
     * anywhere in this interface, so callers must pass the new value into the authorization
     * argument of later calls themselves.
     */
    @POST("auth/refresh_token")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Response<RefreshTokenNetworkResponse>

    /**
     * seeAll is sent as the literal text true or false, since Retrofit turns query values into
     * strings with toString.
     */
    @GET("productCatalog/catalogs_list")
    suspend fun getCatalogList(
        @Header("Authorization") authorization: String,
        @Query("seeAll") seeAll: Boolean
    ): Response<CatalogueListNetworkResponse>

    /**
     * A List query value becomes one repeated parameter per element, in list order. For example,
     * listOf("c1", "c2") produces catalogId=c1&catalogId=c2, and an empty list adds no catalogId
     * parameter at all. The reply shares its type with getMyListingUpdateForm.
     */
    @GET("productCatalog/catalog_form")
    suspend fun getCatalogForm(
        @Header("Authorization") authorization: String,
        @Query("language") language: String,
        @Query("catalogId") catalogId: List<String>
    ): Response<CreateListingFormNetworkResponse>

    /**
     * businessListId is URL-encoded as a query value, so reserved characters in an id are escaped
     * instead of breaking the query string.
     */
    @GET("businessListing/business_list")
    suspend fun getBusinessesListingDetails(
        @Header("Authorization") authorization: String,
        @Query("businessListId") businessListId: String
    ): Response<BusinessListingDetailsNetworkResponse>

    /**
     * This is a POST with no Body parameter, so Retrofit sends an empty request body and both ids
     * travel in the query string.
     */
    @POST("rfq/create/as_it_is")
    suspend fun acceptAsItIs(
        @Header("Authorization") authorization: String,
        @Query("rfqId") rfqId: String,
        @Query("quoteId") quoteId: String
    ): Response<ResponseBody>

    /**
     * The id is substituted into the path and URL-encoded, so a slash inside it becomes %2F rather
     * than adding a path segment. As a PATCH without a Body, the request goes out with an empty
     * body and carries the status only as a query value.
     */
    @PATCH("quote/reject_quote/{id}")
    suspend fun rejectQuote(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("status") status: String
    ): Response<ResponseBody>

    /**
     * Sends a GET with the id in the path and the status in the query. Unlike rejectQuote, the
     * reply is parsed into SentRfqCancelledNetworkResponse rather than left as raw bytes.
     */
    @GET("rfq/cancel_rfq/{id}")
    suspend fun cancelSentRfq(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("status") status: String
    ): Response<SentRfqCancelledNetworkResponse>


    /**
     * Same endpoint as cancelledQuotesFilter but sends only businessId, so paging, search and
     * price filtering are left to the server.
     */
    @GET("quote/quote_list/all/cancel")
    suspend fun cancelledQuotes(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String
    ): Response<SentQuoteModelDetail>

    /**
     * Both price bounds are nullable, and a null one is dropped from the query. For example,
     * lowestPrice = 10.0 with highestPrice = null sends lowestPrice=10.0 and no highestPrice. All
     * remaining arguments are non-null and so are always included.
     */
    @GET("quote/quote_list/all/cancel")
    suspend fun cancelledQuotesFilter(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("sortBy") sortBy: String
    ): Response<SentQuoteModelDetail>

    /**
     * Builds the same request as quotesDetail, with the same URL template and response type. id
     * and businessId fill the two path segments in that order.
     */
    @GET("quote/quote_details/{id}/{businessId}")
    suspend fun cancelledQuotesDetail(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("businessId") businessId: String
    ): Response<QuoteDetailsResponseModel>

    /**
     * Takes no identifier besides the Authorization header.
     */
    @GET("quote/cart_list")
    suspend fun cartList(
        @Header("Authorization") authorization: String,
    ): Response<CartListResponse>

    /**
     * Returns a parsed AddToCartResponse. A null request is rejected by Retrofit in the same way
     * as in createBusinessListing.
     */
    @POST("quote/add_to_cart")
    suspend fun addToCart(
        @Header("Authorization") authorization: String,
        @Body request: AddToCartRequest?
    ): Response<AddToCartResponse>

    /**
     * Follows the same nullable-body rule as addToCart. The parsed CheckOutCartListingResponse is
     * available from body() only when the status is successful.
     */
    @POST("payments/checkout_from_cart/listing")
    suspend fun checkOutCartListing(
        @Header("Authorization") authorization: String,
        @Body request: CheckOutCartListingRequest?
    ): Response<CheckOutCartListingResponse>

    /**
     * Purchase and sales checkout details use sibling endpoints with the same orderId query and
     * differ only in path and response type.
     */
    @GET("listing_execution/purchase_order")
    suspend fun checkoutPurchaseDetails(
        @Header("Authorization") authorization: String,
        @Query("orderId") orderId: String
    ): Response<CheckoutPurchaseNetworkResponse>

    /**
     * Counterpart of checkoutPurchaseDetails under listing_execution/sales_order.
     */
    @GET("listing_execution/sales_order")
    suspend fun checkoutSalesDetails(
        @Header("Authorization") authorization: String,
        @Query("orderId") orderId: String
    ): Response<CheckoutSalesNetworkResponse>

    /**
     * A PUT with no Body, so Retrofit sends an empty body. The listing id goes in the path, while
     * status and businessId go in the query in that order.
     */
    @PUT("businessListing/activate/listing/app/{id}")
    suspend fun activateBusinessListing(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Query("status") status: String,
        @Query("businessId") businessId: String
    ): Response<ResponseBody>

    /**
     * Only the path id selects the target, and the raw reply body is returned unparsed.
     */
    @DELETE("businessListing/delete/{id}")
    suspend fun deleteBusinessListing(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<ResponseBody>

    /**
     * A null rating is left out of the request, which then lists every review.
     */
    @GET("businessListing/reviews/list")
    suspend fun getReviewsFilterList(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("businessListingId") businessListingId: String,
        @Query("rating") rating: String?
    ): Response<FilterReviewResponse>

    /**
     * This call, getAveRating and getReviewsFilterList are separate requests keyed by the same
     * businessListingId query, each with its own response type.
     */
    @GET("businessListing/reviews_ratings/list")
    suspend fun getReviewsRatingList(
        @Header("Authorization") authorization: String,
        @Query("businessListingId") businessListingId: String
    ): Response<ReviewRatingListResponse>

    /**
     * Sends no paging arguments, only businessListingId.
     */
    @GET("businessListing/ratings/list")
    suspend fun getAveRating(
        @Header("Authorization") authorization: String,
        @Query("businessListingId") businessListingId: String
    ): Response<AveRatingResponse>

    /**
     * count is an Int serialized with toString, so 5 becomes count=5. Both ids are always present
     * in the query.
     */
    @GET("businessListing/business_details/other_products_list")
    suspend fun getBusinessProfileListingDetail(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("businessListingId") businessListingId: String,
        @Query("count") count: Int
    ): Response<BusinessProfileDetailResponse>

    /**
     * The only listing query that sends sortOrder as an Int next to sortBy. Every String filter
     * here is non-null and therefore always present in the URL, while a null lowestPrice or
     * highestPrice is omitted. Query parameters are appended in declaration order, so pageNumber 1
     * and count 20 begin the query as pageNumber=1&count=20.
     */
    @GET("businessListing/list")
    suspend fun getBusinessesListing(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("sortOrder") sortOrder: Int,
        @Query("sortBy") sortBy: String,
        @Query("ratingCount") ratingCount: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("location") location: String,
        @Query("unit") unit: String,
        @Query("productName") productName: String
    ): Response<BusinessListingNetworkResponse>

    /**
     * Shares BusinessListingNetworkResponse with getBusinessesListing but is scoped by businessId
     * and has no price bounds, so every argument is always sent.
     */
    @GET("businessListing/my_list")
    suspend fun getMyBusinessesListing(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("catalogId") catalogId: String,
        @Query("status") status: String,
        @Query("sortBy") sortBy: String
    ): Response<BusinessListingNetworkResponse>

    /**
     * count is declared as a String here, unlike the Int counts elsewhere. On the wire both are
     * text, so "10" and 10 yield the same query. A null catalogId is omitted from the query.
     */
    @GET("businessListing/like_products")
    suspend fun getLikeProducts(
        @Header("Authorization") authorization: String,
        @Query("catalogId") catalogId: String?,
        @Query("businessListingId") businessListingId: String,
        @Query("count") count: String
    ): Response<LikeProductsNetworkResponse>

    /**
     * A null catalogId is dropped from the query, while location and productName are always sent.
     */
    @GET("businessListing/max_price/units")
    suspend fun getMarketplaceFilterData(
        @Header("Authorization") authorization: String,
        @Query("catalogId") catalogId: String?,
        @Query("location") location: String,
        @Query("productName") productName: String
    ): Response<MarketplaceFilterDataNetworkResponse>

    /**
     * businessId fills a path segment and is URL-encoded there; businessListingId and pageName
     * travel as query values.
     */
    @GET("profile/contact_person/listing/{businessId}")
    suspend fun getContactPerson(
        @Header("Authorization") authorization: String,
        @Path("businessId") businessId: String,
        @Query("businessListingId") businessListingId: String,
        @Query("pageName") pageName: String
    ): Response<ContactPersonNetworkResponse>

    /**
     * Same endpoint as getCityListPagination but sends no query parameters; both parse into
     * LocationResponse.
     */
    @GET("marketnearby/city")
    suspend fun getCityList(@Header("Authorization") authorization: String): Response<LocationResponse>

    /**
     * Adds pageNumber, count and city to the same marketnearby/city request, and all three are
     * always sent.
     */
    @GET("marketnearby/city")
    suspend fun getCityListPagination(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("city") city: String
    ): Response<LocationResponse>

    /**
     * A null businessListingId leaves that parameter out, so the request then carries only the
     * Authorization header.
     */
    @GET("businessListing/form")
    suspend fun getMyListingUpdateForm(
        @Header("Authorization") authorization: String,
        @Query("businessListingId") businessListingId: String?
    ): Response<CreateListingFormNetworkResponse>

    /**
     * Received and sent quote lists take the same ten arguments in the same order. They differ in
     * path segment and response type. Null price bounds are omitted from the query.
     */
    @GET("quote/quote_list/all/received")
    suspend fun receivedQuotes(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("filterByStatus") filterByStatus: String,
        @Query("sortBy") sortBy: String
    ): Response<ReceivedQuoteModelDetail>

    /**
     * Counterpart of receivedQuotes. It parses into SentQuoteModelDetail, the same type that
     * cancelledQuotes returns.
     */
    @GET("quote/quote_list/all/send")
    suspend fun sentQuotes(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("filterByStatus") filterByStatus: String,
        @Query("sortBy") sortBy: String
    ): Response<SentQuoteModelDetail>

    /**
     * Builds the same request as cancelledQuotesDetail.
     */
    @GET("quote/quote_details/{id}/{businessId}")
    suspend fun quotesDetail(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("businessId") businessId: String
    ): Response<QuoteDetailsResponseModel>

    /**
     * All four arguments are non-null, so each is always sent; compare getRfqFilterData, where
     * businessId may be dropped.
     */
    @GET("quote/max_price/from_list")
    suspend fun getQuoteFilterData(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("searchValue") searchValue: String,
        @Query("filterByStatus") filterByStatus: String
    ): Response<QuoteFilterDataNetworkResponse>

    /**
     * Fetches the buyer-side form for one quote, with language, catalogId and quoteId all
     * required. The filled form is posted through submitBuyerNegotiationForm.
     */
    @GET("quote/buyer_negosiation")
    suspend fun getBuyerNegotiationForm(
        @Header("Authorization") authorization: String,
        @Query("language") language: String,
        @Query("catalogId") catalogId: String,
        @Query("quoteId") quoteId: String
    ): Response<BuyerNegotiationFormNetworkResponse>

    /**
     * The submission is posted under rfq while its form is fetched under quote. The same
     * nullable-body rule applies as in createBusinessListing.
     */
    @POST("rfq/create/buyer_negosiation")
    suspend fun submitBuyerNegotiationForm(
        @Header("Authorization") authorization: String,
        @Body request: BuyerNegotiationSubmitNetworkRequest?
    ): Response<ResponseBody>

    /**
     * A null catalogId is omitted from the query, while language is always sent. The completed
     * form is submitted through createQuote.
     */
    @GET("quote/quote_attributes/form")
    suspend fun getCreateQuoteForm(
        @Header("Authorization") authorization: String,
        @Query("catalogId") catalogId: String?,
        @Query("language") language: String
    ): Response<CreateQuoteFormNetworkResponse>

    /**
     * Follows the same nullable-body rule as createBusinessListing and returns the raw reply.
     */
    @POST("quote/create")
    suspend fun createQuote(
        @Header("Authorization") authorization: String,
        @Body request: SubmitCreateQuoteFormNetworkRequest?
    ): Response<ResponseBody>

    /**
     * Sent, received and cancelled RFQ details share the path shape of id followed by businessId.
     * Sent and cancelled details parse into the same SentRfqDetailNetworkResponse.
     */
    @GET("rfq/sent/{id}/{businessId}")
    suspend fun getSentRfqDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("businessId") businessId: String
    ): Response<SentRfqDetailNetworkResponse>

    /**
     * Of the three RFQ detail calls, only this one parses into ReceivedRfqDetailNetworkResponse.
     */
    @GET("rfq/received/{id}/{businessId}")
    suspend fun getReceivedRfqDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("businessId") businessId: String
    ): Response<ReceivedRfqDetailNetworkResponse>

    /**
     * Parsed into SentRfqDetailNetworkResponse, the same type as getSentRfqDetails.
     */
    @GET("rfq/cancelled/{id}/{businessId}")
    suspend fun getCancelledRfqDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Path("businessId") businessId: String
    ): Response<SentRfqDetailNetworkResponse>

    /**
     * Takes no filterByStatus, unlike getReceivedRfqList, yet parses into the same
     * ReceivedRfqListNetworkResponse type. Null price bounds are omitted.
     */
    @GET("rfq/list/cancelled")
    suspend fun getCancelledRfqList(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("sortBy") sortBy: String
    ): Response<ReceivedRfqListNetworkResponse>

    /**
     * Needs rfqId, quoteId and businessId together with language and catalogId. All five query
     * values are non-null and always sent.
     */
    @GET("rfq/seller_negosiation/seller")
    suspend fun getSellerNegotiationForm(
        @Header("Authorization") authorization: String,
        @Query("language") language: String,
        @Query("catalogId") catalogId: String,
        @Query("rfqId") rfqId: String,
        @Query("quoteId") quoteId: String,
        @Query("businessId") businessId: String
    ): Response<SellerNegotiationFormNetworkResponse>

    /**
     * Its argument order matches the quote list methods, and only null price bounds are ever left
     * out of the query.
     */
    @GET("rfq/list/received")
    suspend fun getReceivedRfqList(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("filterByStatus") filterByStatus: String,
        @Query("sortBy") sortBy: String
    ): Response<ReceivedRfqListNetworkResponse>

    /**
     * Takes the same arguments as getReceivedRfqList but parses into SentRfqListNetworkResponse.
     */
    @GET("rfq/list/sent")
    suspend fun getSentRfqList(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String,
        @Query("filterByStatus") filterByStatus: String,
        @Query("sortBy") sortBy: String
    ): Response<SentRfqListNetworkResponse>

    /**
     * businessId is nullable here and is dropped from the query when null.
     */
    @GET("rfq/max_price/from_list")
    suspend fun getRfqFilterData(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String?,
        @Query("searchValue") searchValue: String,
        @Query("filterByStatus") filterByStatus: String
    ): Response<RfqFilterDataNetworkResponse>

    /**
     * count is a String, so callers pass the text form of the number.
     */
    @GET("rfq/all/rfq")
    suspend fun getAllRfq(
        @Header("Authorization") authorization: String,
        @Query("count") count: String
    ): Response<AllRfqNetworkResponse>

    /**
     * A null bussinessListingId omits that parameter, while language is always sent. The filled
     * form goes to createRfq.
     */
    @GET("rfq/rfq_form")
    suspend fun getCreateRFQForm(
        @Header("Authorization") authorization: String,
        @Query("bussinessListingId") bussinessListingId: String?,
        @Query("language") language: String
    ): Response<CreateRfqFormNetworkResponse>

    /**
     * Follows the same nullable-body rule as createBusinessListing.
     */
    @POST("rfq/create")
    suspend fun createRfq(
        @Header("Authorization") authorization: String,
        @Body request: SubmitRfqFormNetworkRequest?
    ): Response<ResponseBody>

    /**
     * businessId, catalogId and both price bounds are nullable, and each one is left out of the
     * query when null. The reply shares AllRfqNetworkResponse with getAllRfq.
     */
    @GET("rfq/buy_leads/list")
    suspend fun getBuyLeadsList(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("searchValue") searchValue: String,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("catalogId") catalogId: String?,
        @Query("sortBy") sortBy: String
    ): Response<AllRfqNetworkResponse>

    /**
     * id is nullable in the signature but bound to a Path, and Retrofit throws
     * IllegalArgumentException for a null path value before sending, so callers must supply it.
     */
    @GET("rfq/business_listing/{id}/{businessId}")
    suspend fun getMyListingsForBuyLead(
        @Header("Authorization") authorization: String,
        @Path("id") id: String?,
        @Path("businessId") businessId: String
    ): Response<MyListingsForBuyLeadNetworkResponse>

    /**
     * The RFQ and quote bulletin boards take identical arguments in identical order, including
     * location. Null price bounds are omitted.
     */
    @GET("bulletinBoard/rfq_list")
    suspend fun getRFQBulletinBoard(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("businessId") businessId: String,
        @Query("searchValue") searchValue: String,
        @Query("catalogId") catalogId: String,
        @Query("location") location: String,
        @Query("sortBy") sortBy: String
    ): Response<RFQBulletinBoardNetworkResponse>

    /**
     * Counterpart of getRFQBulletinBoard under bulletinBoard/quote_list.
     */
    @GET("bulletinBoard/quote_list")
    suspend fun getQuotesBulletinBoard(
        @Header("Authorization") authorization: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("count") count: Int,
        @Query("lowestPrice") lowestPrice: Double?,
        @Query("highestPrice") highestPrice: Double?,
        @Query("businessId") businessId: String,
        @Query("searchValue") searchValue: String,
        @Query("catalogId") catalogId: String,
        @Query("location") location: String,
        @Query("sortBy") sortBy: String
    ): Response<QuotesBulletinBoardNetworkResponse>

    /**
     * Filters only by businessId and status, with no paging arguments.
     */
    @GET("listing_execution/order/list")
    suspend fun getOrderList(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String,
        @Query("status") status: String
    ): Response<OrderListNetworkResponse>

    /**
     * The order id is a URL-encoded path segment, as in getSalesOrderDetails.
     */
    @GET("listing_execution/purchase/{id}")
    suspend fun getPurchaseOrderDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<PurchaseOrderDetailsNetworkResponse>

    /**
     * Counterpart of getPurchaseOrderDetails under listing_execution/sales.
     */
    @GET("listing_execution/sales/{id}")
    suspend fun getSalesOrderDetails(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Response<SalesOrderDetailsNetworkResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path in the base
     * URL is replaced rather than prefixed, so a base URL ending in /x/ still yields
     * /api/businessListing/reviews. Every other endpoint here is relative.
     */
    @POST("/api/businessListing/reviews")
    suspend fun submitRating(
        @Header("Authorization") authorization: String,
        @Body request: SubmitRatingNetworkRequest
    ): Response<ResponseBody>

    /**
     * The Kotlin parameter is named orderId but binds the id path segment. As a PUT without a
     * Body, the request is sent with an empty body.
     */
    @PUT("listing_execution/update/request_acceptance_status/{id}")
    suspend fun requestAcceptanceStatus(
        @Header("Authorization") authorization: String,
        @Path("id") orderId: String
    ): Response<ResponseBody>

    /**
     * orderId goes in the query here, whereas requestAcceptanceStatus puts it in the path.
     */
    @GET("listing_execution/buyer_delivery_accept")
    suspend fun getBuyerDeliveryAcceptDetails(
        @Header("Authorization") authorization: String,
        @Query("orderId") orderId: String
    ): Response<BuyerDeliveryAcceptNetworkResponse>

    /**
     * Posts to a relative path, unlike submitRating. The request type is non-null, so Kotlin
     * callers cannot trigger the null-body failure.
     */
    @POST("businessListing/reviews_ratings")
    suspend fun reviewsRatings(
        @Header("Authorization") authorization: String,
        @Body request: ReviewRatingRequest,
    ): Response<ResponseBody>

    /**
     * orderId binds the id path segment, as in requestAcceptanceStatus.
     */
    @GET("listing_execution/emd_to_pay/listing/{id}")
    suspend fun getSellerEMDDetails(
        @Header("Authorization") authorization: String,
        @Path("id") orderId: String
    ): Response<SellerEMDDetailsNetworkResponse>

    /**
     * Takes a non-null request and returns a parsed EmdInvoiceNetworkResponse on success.
     */
    @POST("payments/emd_invoice_generate/listing")
    suspend fun generateEmdGenerate(
        @Header("Authorization") authorization: String,
        @Body request: EmdInvoiceNetworkRequest
    ): Response<EmdInvoiceNetworkResponse>

    /**
     * Sends only the Authorization header.
     */
    @GET("banner/get_Activebanner")
    suspend fun getImageSlider(
        @Header("Authorization") authorization: String
    ): Response<AddSliderNetworkResponse>

    /**
     * Unlike submitBuyerNegotiationForm, the request type is non-null, so Kotlin callers cannot
     * hit the null-body failure. The seller submission posts under quote, while its form comes
     * from rfq.
     */
    @POST("quote/create/seller_negosiation")
    suspend fun submitSellerNegotiationForm(
        @Header("Authorization") authorization: String,
        @Body request: SellerNegotiationSubmitNetworkRequest
    ): Response<ResponseBody>
}
