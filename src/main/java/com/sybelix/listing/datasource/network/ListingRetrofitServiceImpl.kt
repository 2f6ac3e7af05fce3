/*
 * Exposes the marketplace's listing, RFQ, quote, negotiation, cart, order, catalogue and location
 * requests as Kotlin flows built over ListingWebServices. List screens get Paging 3 streams: each
 * builds a Pager with the same page settings and a paging source or factory that receives the
 * token and filter values. Single requests are wrapped in flows that emit Resource states. Most
 * bodies are delegated to package-level helpers, which receive this service (for
 * listingWebServices and errorUtils), the flow's collector, or both. Only getSentRfqDetail,
 * getSellerEMDDetails and getSellerNegotiationForm contain the full request-and-emit sequence
 * inline.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import app.result.ErrorParser

import com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit.BuyerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingRequest
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import com.sybelix.listing.datasource.network.models.quotes.AddToCartRequest
import com.sybelix.listing.datasource.network.models.sellerNegotiationSubmit.SellerNegotiationSubmitNetworkRequest
import com.sybelix.listing.datasource.network.models.submitListingForm.SubmitListingFormNetworkRequest
import com.sybelix.listing.datasource.network.models.submitQuoteForm.SubmitCreateQuoteFormNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRatingNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import com.sybelix.listing.datasource.network.retrofit.ListingWebServices
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import com.sybelix.listing.datasource.network.paging.QuoteSentListPagingSource
import com.sybelix.listing.datasource.network.models.users.UsersNetworkEntity
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData
import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData
import com.sybelix.listing.datasource.network.models.contactPerson.ContactPersonNetworkResponse
import com.sybelix.listing.datasource.network.models.quotes.Data1
import com.sybelix.listing.datasource.network.models.sellerNegotiationForm.SellerNegotiationFormNetworkResponse
import com.sybelix.listing.datasource.network.models.sellerEMDDetails.SellerEMDDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.bulletinboard.QuotesBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewData
import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import com.sybelix.listing.datasource.network.models.filter.QuoteFilterDataNetworkResponse
import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.cancelSentRfq as cancelSentRfqFlow
import com.sybelix.listing.datasource.network.cancelledQuoteDetails as cancelledQuoteDetailsFlow
import com.sybelix.listing.datasource.network.getBusinessesListing as businessesListingFlow
import com.sybelix.listing.datasource.network.getImageSlider as imageSliderFlow
import com.sybelix.listing.datasource.network.getMyListingsForBuyLead as myListingsForBuyLeadFlow
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each call returns a cold flow. The request runs only when the flow is collected, and it runs
 * again for every new collector, so collecting twice sends the request twice. The bodies stand in
 * this package's flow, collector and paging-source-factory files; errorUtils turns a failed
 * response into the ErrorState message, so callers receive Loading, Success and Error states
 * instead of raw responses.
 */
class ListingRetrofitServiceImpl(
    internal val listingWebServices: ListingWebServices,
    internal val errorUtils: ErrorParser
) : NetworkCallback {

    /**
     * Inside the flow builder, this is the FlowCollector, and getAllUsersFlow receives it so it
     * can emit into the stream. Nothing runs until a collector starts.
     */
    fun getAllUsers(): Flow<Resource<List<UsersNetworkEntity>>> = flow { getAllUsersFlow(this) }


    fun generateOtp(mobileNumber: String): Flow<Any> = flow { generateOtpFlow(mobileNumber, this) }


    /**
     * Returns whatever checkMobileNumberFlow builds, with no flow wrapper here, so the return type
     * is the one inferred from that helper.
     */
    fun checkMobileNumber(mobileNumber: String, token: String) = checkMobileNumberFlow(mobileNumber, token)


    /**
     * Every Pager here uses the same settings. It asks for 30 items on the first load and 30 on
     * each later load, and shows no null placeholders. It keeps at most 5000 loaded items, which
     * is about 166 pages of 30, and drops distant pages beyond that. Paging 3 requires maxSize to
     * be at least pageSize plus twice the prefetch distance. The prefetch distance defaults to
     * pageSize, so the minimum is 30 + 60 = 90, well under 5000.
     */
    fun getSendQuotesPagination(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<Data1>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000)
    ) {
        // This trailing lambda is the paging source factory. Pager calls it again on every refresh
        // or invalidation, so each refresh gets a fresh QuoteSentListPagingSource with the same
        // captured filter values.
        QuoteSentListPagingSource(
            errorUtils,
            listingWebServices,
            lowestPrice,
            highestPrice,
            token,
            businessId,
            searchValue,
            catalogId,
            filterByStatus,
            sortBy
        )
    }.flow

    /**
     * A null lowestPrice or highestPrice is passed through unchanged. The factory object gets this
     * service first, so it can reach listingWebServices and errorUtils.
     */
    override fun getSentRfqListPagination(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<NetworkRfqData>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = GetSentRfqListPagination2(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy
        )
    ).flow

    fun receivedQuotesPagination(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<ReceivedQuoteModelData>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = ReceivedQuotesPagination2(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy
        )
    ).flow

    /**
     * The parameters arrive with the prices first but are reordered when passed on: the factory
     * receives token, businessId and searchValue before the price bounds.
     */
    override fun getReceivedRfqListPagination(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<ReceivedNetworkData>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = ReceivedRfqListSourceFactory(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, filterByStatus, sortBy
        )
    ).flow

    /**
     * Unlike the sent and received lists, this list takes no status filter, so the factory
     * receives one argument fewer.
     */
    override fun getBuyLeadsList(
        sortBy: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        businessId: String,
        catalogId: String,
        searchValue: String,
        token: String
    ): Flow<PagingData<AllRfqNetworkData>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = BuyLeadsListPagingSourceFactory(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, sortBy
        )
    ).flow


    /**
     * The helper's result is returned directly, so nothing wraps it in an extra flow here.
     */
    fun getCancelledRfqDetail(token: String, id: String, businessId: String) = cancelledRfqDetailFlow(token, id, businessId)

    /**
     * Only the token and business id reach this factory. There is no search, price or sort input,
     * unlike getCancelledQuoteFilterPagination below.
     */
    fun getCancelledQuoteListPagination(token: String, businessId: String): Flow<PagingData<Data1>> =
        Pager(config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000), pagingSourceFactory = CancelledQuoteListPagingSourceFactory(this, token, businessId)).flow

    fun getCancelledQuoteFilterPagination(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        sortBy: String
    ): Flow<PagingData<Data1>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = CancelledQuoteFilterPagingSourceFactory(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, sortBy
        )
    ).flow


    /**
     * getCreateRFQForm differs from this override in capitalisation. Kotlin names are
     * case-sensitive, so this calls a separate function rather than recursing into itself.
     */
    override fun getCreateRfqForm(token: String, businessListingId: String, language: String) =
        getCreateRFQForm(token, businessListingId, language)


    /**
     * A new QuoteFilterDataFlow is built on each collection and invoked with the collector. The
     * service has to be named as this@ListingRetrofitServiceImpl because inside flow a bare this
     * is the collector.
     */
    fun getQuoteFilterData(
        token: String,
        businessId: String,
        searchValue: String,
        filterByStatus: String
    ): Flow<Resource<QuoteFilterDataNetworkResponse>> =
        flow { QuoteFilterDataFlow(this@ListingRetrofitServiceImpl, token, businessId, searchValue, filterByStatus).invoke(this) }


    override fun getReceivedRfqDetail(token: String, id: String, businessId: String): Flow<Resource<ReceivedRfqDetailNetworkResponse>> =
        flow { ReceivedRfqDetailFlow(this@ListingRetrofitServiceImpl, token, id, businessId).invoke(this) }

    /**
     * The collector is passed first, followed by the request and then the token, which is the
     * reverse of this method's own parameter order.
     */
    override fun submitRating(token: String, submitRatingNetworkRequest: SubmitRatingNetworkRequest): Flow<Resource<ResponseBody>> =
        flow { emitSubmitRating(this, submitRatingNetworkRequest, token) }


    /**
     * For a 2xx response a collector sees LoadingState(true), then SuccessState(body), then
     * LoadingState(false). For an error response it sees LoadingState(true), then ErrorState, then
     * LoadingState(false).
     */
    override fun getSentRfqDetail(token: String, id: String, businessId: String): Flow<Resource<SentRfqDetailNetworkResponse>> =
        flow {
            emit(LoadingState(true))
            try {
                // The token, id and businessId are sent in the same order they were received.
                val response = listingWebServices.getSentRfqDetails(token, id, businessId)
                try {
                    if (response.isSuccessful()) {
                        // The body is force-unwrapped, so an empty successful body throws a
                        // NullPointerException. The outer catch then turns it into an ErrorState.
                        // Success is emitted before loading is cleared, so the data arrives before
                        // the spinner stops.
                        emit(SuccessState(response.body()!!))
                        emit(LoadingState(false))
                    }else{
                        val errorBody = errorUtils.parseError(response)
                        // Only the first parsed message is shown. For example, messages ["Invalid
                        // token", "Expired"] produce ErrorState("Invalid token").
                        if(errorBody.message.isNotEmpty()) {
                            emit(ErrorState(
                                CancellationException(errorBody.message[0])))
                        }else{
                            // If the error body carries no messages, a fixed text is used instead.
                            emit(ErrorState(CancellationException("Something went wrong")))
                        }
                        emit(LoadingState(false))
                    }
                } catch (e: java.lang.Exception) {
                    // The rethrow sends any failure from the status check, the parse or the body
                    // unwrap to the outer handler. That handler is where network exceptions from
                    // the request also end up.
                    throw e
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The ErrorState is emitted only when the exception carries a stack trace. An
                // exception with an empty trace yields just LoadingState(false).
                if (e.stackTrace.size > 0) {
                    // This method uses getSilentErrorMessage, while getSellerEMDDetails and
                    // getSellerNegotiationForm use getErrorMessage, so the same exception can
                    // produce a different ErrorState text.
                    val error = CommonUtils.getSilentErrorMessage(e)
                    emit(ErrorState(CancellationException(error)))
                }
                // LoadingState(false) is emitted on every exception path, so a collector that
                // shows a spinner always sees it end.
                emit(LoadingState(false))
            }
        }

    /**
     * This returns the same ReceivedNetworkData item type as the received RFQ list, but its
     * factory takes no status filter.
     */
    fun getRFQCancelledList(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        sortBy: String
    ): Flow<PagingData<ReceivedNetworkData>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = CancelledRfqListSourceFactory(
            this, token, businessId, searchValue, lowestPrice, highestPrice, catalogId, sortBy
        )
    ).flow

    /**
     * The helper takes rfqId and quoteId first and the token last, the reverse of this override's
     * parameter order.
     */
    override fun acceptAsItIs(token: String, rfqId: String, quoteId: String) = acceptAsItIsFlow(rfqId, quoteId, token)


    override fun cancelledQuoteDetails(token: String, id: String, businessId: String) =
        cancelledQuoteDetailsFlow(token, id, businessId)

    /**
     * cancelSentRfqFlow is an import alias for the package-level cancelSentRfq. Without the alias,
     * this call would resolve to this member and recurse forever. cancelledQuoteDetails,
     * getBusinessesListing, getImageSlider and getMyListingsForBuyLead are aliased for the same
     * reason.
     */
    override fun cancelSentRfq(token: String, rfqId: String, status: String) = cancelSentRfqFlow(token, rfqId, status)

    /**
     * A new RejectQuote2 is built and invoked with the collector on every collection, so two
     * collectors send two reject requests.
     */
    fun rejectQuote(token: String, id: String, status: String): Flow<Any> =
        flow { RejectQuote2(this@ListingRetrofitServiceImpl, token, id, status).invoke(this) }

    fun submitBuyerNegotiationForm(token: String, request: BuyerNegotiationSubmitNetworkRequest): Flow<Resource<Any>> =
        flow { submitBuyerNegotiationFormFlow(this@ListingRetrofitServiceImpl, token, request) }


    /**
     * Here this is the service itself, because the call is not inside a flow builder. The helper's
     * own return value is returned directly.
     */
    fun getBuyerDeliveryAcceptDetails(token: String, orderId: String) = buyerDeliveryAcceptFlow(this, token, orderId)

    fun requestAcceptanceStatus(token: String, orderId: String): Flow<Resource<Any>> =
        flow { requestAcceptanceStatusFlow(this@ListingRetrofitServiceImpl, token, orderId) }

    /**
     * As with submitRating, the collector comes first and the token last.
     */
    override fun createRfq(token: String, submitFormNetworkRequest: SubmitRfqFormNetworkRequest): Flow<Resource<ResponseBody>> =
        flow { createRfqFlow(this, submitFormNetworkRequest, token) }

    fun reviewsRatings(token: String, request: ReviewRatingRequest): Flow<Resource<Any>> =
        flow { reviewsRatingsFlow(this@ListingRetrofitServiceImpl, token, request) }


    fun getMarketplaceFilterData(token: String, catalogId: String, location: String, productName: String) =
        marketplaceFilterDataFlow(token, catalogId, location, productName)


    fun getCatalogForm(token: String, language: String, catalogId: List<String>) = catalogFormFlow(token, language, catalogId)

    /**
     * The doWeWantAllData flag is passed through unchanged to emitCatalogList.
     */
    fun getCatalogList(accessToken: String, doWeWantAllData: Boolean): Flow<Resource<CatalogueListNetworkResponse>> =
        flow { emitCatalogList(this@ListingRetrofitServiceImpl, accessToken, doWeWantAllData) }


    /**
     * The bulletin-board factories take the token before the price bounds, and they take an extra
     * location filter that the RFQ and quote lists do not have.
     */
    fun getRfqBulletinBoard(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchName: String,
        catalog: String,
        location: String,
        sortBy: String
    ): Flow<PagingData<RFQBulletinBoardNetworkResponse.Data>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = RfqBulletinBoardSourceFactory(
            this, token, lowestPrice, highestPrice, businessId, searchName, catalog, location, sortBy
        )
    ).flow

    fun getQuotesBulletinBoard(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchName: String,
        catalog: String,
        location: String,
        sortBy: String
    ): Flow<PagingData<QuotesBulletinBoardNetworkResponse.Data>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = QuotesBulletinBoardSourceFactory(
            this, token, lowestPrice, highestPrice, businessId, searchName, catalog, location, sortBy
        )
    ).flow

    /**
     * myBusinessesListingSource is called once here, when the Pager is built. Its result is used
     * as the factory, so the filter values are fixed for the lifetime of this flow.
     */
    override fun getMyBusinessesListing(
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<Data>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = myBusinessesListingSource(token, businessId, searchValue, catalogId, filterByStatus, sortBy)
    ).flow


    /**
     * Calls the aliased package-level getBusinessesListing, not this override. count is passed
     * through as an Int.
     */
    override fun getBusinessesListing(token: String, count: Int) = businessesListingFlow(token, count)

    /**
     * The service is passed first, and businessId comes before the token, unlike the parameter
     * order here.
     */
    override fun getBusinessesListingDetails(token: String, businessId: String) =
        businessesListingDetailsFlow(this, businessId, token)

    override fun getMyListingsForBuyLead(token: String, rfqId: String, businessId: String) =
        myListingsForBuyLeadFlow(token, rfqId, businessId)

    /**
     * The collector, token and business listing id are passed in that order, and
     * deleteBusinessListingFlow emits into this flow.
     */
    override fun deleteBusinessListing(token: String, businessListId: String): Flow<Resource<ResponseBody>> =
        flow { deleteBusinessListingFlow(this, token, businessListId) }

    fun getMyListingUpdateForm(token: String, businessListingId: String) = myListingUpdateFormFlow(token, businessListingId)

    override fun activateBusinessListing(token: String, businessListingId: String, status: String, businessId: String) =
        activateBusinessListingFlow(token, businessListingId, status, businessId)

    /**
     * The Float percentage and the Double total are passed through unchanged. Any calculation with
     * them happens inside generateEmdGenerateFlow.
     */
    fun generateEmdGenerate(
        businessId: String,
        emdPercentage: Float,
        listingExecutionId: String,
        totalAmount: Double,
        token: String
    ): Flow<Any> = flow { generateEmdGenerateFlow(this, businessId, emdPercentage, listingExecutionId, totalAmount, token) }

    /**
     * Follows the same Loading, Success or Error, Loading(false) sequence as getSentRfqDetail, but
     * fetches by order id.
     */
    fun getSellerEMDDetails(token: String, orderId: String): Flow<Resource<SellerEMDDetailsNetworkResponse>> =
        flow {
            emit(LoadingState(true))
            try {
                val response = listingWebServices.getSellerEMDDetails(token, orderId)

                try {
                    if (response.isSuccessful()) {
                        // An empty successful body throws on the force unwrap and ends up in the
                        // outer catch.
                        emit(SuccessState(response.body()!!))
                        emit(LoadingState(false))
                    }else{
                        val errorBody = errorUtils.parseError(response)
                        if(errorBody.message.isNotEmpty()) {
                            emit(ErrorState(
                                CancellationException(errorBody.message[0])))
                        }else{
                            emit(ErrorState(CancellationException("Something went wrong")))
                        }
                        emit(LoadingState(false))
                    }
                } catch (e: java.lang.Exception) {
                    throw e
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The error is reported only when the exception has a non-empty stack trace.
                // getErrorMessage supplies the text.
                if (e.stackTrace.size > 0) {
                    val error = CommonUtils.getErrorMessage(e)
                    emit(ErrorState(CancellationException(error)))
                }
                emit(LoadingState(false))
            }
        }

    /**
     * count is a String here, while getBusinessesListing takes an Int.
     */
    override fun getAllRfq(token: String, count: String): Flow<Resource<AllRfqNetworkResponse>> =
        flow { getAllRfqFlow(token, count, this) }


    fun getCityList(token: String): Flow<Resource<LocationResponse>> =
        flow { emitCityList(this@ListingRetrofitServiceImpl, token) }

    /**
     * Because this is a trailing lambda, cityListPagingSource runs again on each refresh.
     * initialLocations is captured once and reused for every new source.
     */
    fun getCityListPagination(token: String, searchKey: String, initialLocations: List<String>): Flow<PagingData<LocationData>> =
        Pager(config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000)) { cityListPagingSource(token, searchKey, initialLocations) }.flow


    /**
     * A null rating is forwarded as is. The reviewsFilterPagingSource call is evaluated once, and
     * its result serves as the factory.
     */
    fun getReviewsFilterList(token: String, businessListingId: String, rating: String?): Flow<PagingData<FilterReviewData>> =
        Pager(config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000), pagingSourceFactory = reviewsFilterPagingSource(token, businessListingId, rating)).flow



    /**
     * The request comes before the token in the helper call, and the same holds for addToCart.
     */
    fun checkOutCartListing(token: String, checkOutRequest: CheckOutCartListingRequest) =
        checkOutCartListingFlow(checkOutRequest, token)

    override fun addToCart(token: String, request: AddToCartRequest) = addToCartFlow(request, token)

    /**
     * A new QuoteDetails2 is built per collection, so every collector triggers its own detail
     * request.
     */
    override fun quoteDetails(token: String, id: String, businessId: String): Flow<Resource<QuoteDetailsResponseModel>> =
        flow { QuoteDetails2(this@ListingRetrofitServiceImpl, token, id, businessId).invoke(this) }

    override fun getBusinessProfileListingDetail(token: String, businessId: String, businessListId: String) =
        businessProfileListingDetailFlow(token, businessId, businessListId)

    override fun getLikeProducts(token: String, catalogId: String, businessListingId: String, count: String) =
        likeProductsFlow(token, catalogId, businessListingId, count)


    fun getContactPerson(
        token: String,
        businessId: String,
        businessListingId: String,
        pageName: String
    ): Flow<Resource<ContactPersonNetworkResponse>> =
        flow { emitContactPerson(this@ListingRetrofitServiceImpl, token, businessId, businessListingId, pageName) }

    override fun getImageSlider(token: String) = imageSliderFlow(token)

    /**
     * Follows the same emit sequence as getSentRfqDetail. The five identifiers and the language
     * are sent to the web service in the order shown.
     */
    fun getSellerNegotiationForm(
        token: String,
        language: String,
        catalogId: String,
        rfqId: String,
        quoteId: String,
        businessId: String
    ): Flow<Resource<SellerNegotiationFormNetworkResponse>> =
        flow {
            emit(LoadingState(true))
            try {
                // Any exception thrown by the request itself skips the inner try and goes straight
                // to the outer catch.
                val response = listingWebServices.getSellerNegotiationForm(
                        token,
                        language,
                        catalogId,
                        rfqId,
                        quoteId,
                        businessId
                    )

                try {
                    if (response.isSuccessful()) {
                        emit(SuccessState(response.body()!!))
                        emit(LoadingState(false))
                    }else{
                        val errorBody = errorUtils.parseError(response)
                        if(errorBody.message.isNotEmpty()) {
                            emit(ErrorState(
                                CancellationException(errorBody.message[0])))
                        }else{
                            emit(ErrorState(CancellationException("Something went wrong")))
                        }
                        emit(LoadingState(false))
                    }
                } catch (e: java.lang.Exception) {
                    throw e
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e.stackTrace.size > 0) {
                    // The ErrorState text comes from getErrorMessage and wraps the exception's
                    // message in a CancellationException, as the other inline handlers do.
                    val error = CommonUtils.getErrorMessage(e)
                    emit(ErrorState(CancellationException(error)))
                }
                emit(LoadingState(false))
            }
        }

    fun submitSellerNegotiationForm(token: String, request: SellerNegotiationSubmitNetworkRequest): Flow<Resource<ResponseBody>> =
        flow { emitSubmitSellerNegotiationForm(this, request, token) }

    fun checkoutPurchaseDetails(token: String, orderId: String) = checkoutPurchaseDetailsFlow(token, orderId)

    /**
     * sortOrder is the only Int filter and is forwarded unchanged. Each of the ten filter values
     * reaches the factory in the order shown.
     */
    override fun getBusinessesListingPagination(
        token: String,
        sortOrder: Int,
        sortBy: String,
        ratingCount: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        location: String,
        unit: String,
        productName: String
    ): Flow<PagingData<Data>> = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000),
        pagingSourceFactory = BusinessesListingPagingSourceFactory(
            this, token, sortOrder, sortBy, ratingCount, lowestPrice, highestPrice, catalogId, location, unit, productName
        )
    ).flow

    /**
     * Returns the helper's flow directly, with no wrapper. The token, language, catalog id and
     * quote id are forwarded in that order.
     */
    fun getBuyerNegotiationForm(token: String, language: String, catalogId: String, quoteId: String) =
        buyerNegotiationFormFlow(token, language, catalogId, quoteId)



}
