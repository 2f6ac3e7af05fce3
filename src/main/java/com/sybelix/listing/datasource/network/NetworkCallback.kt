/*
 * Declares the network operations the listing data layer calls; every call takes a token string
 * and most take a business id. One-off calls return a flow of Resource around either a parsed
 * reply model or a raw ResponseBody where the reply has no model. The list calls return paging
 * flows filtered by the given search, catalogue, status, price and sort values. The interface
 * holds no state, and how each call is sent is left to the implementation.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingData
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.NetworkRfqData
import com.sybelix.listing.datasource.network.models.addSlider.AddSliderNetworkResponse
import com.sybelix.listing.datasource.network.models.businessListingDetails.BusinessListingDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.businessesListing.BusinessListingNetworkResponse
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import com.sybelix.listing.datasource.network.models.businessprofile.BusinessProfileDetailResponse
import com.sybelix.listing.datasource.network.models.likeProducts.LikeProductsNetworkResponse
import com.sybelix.listing.datasource.network.models.listingsForBuyLead.MyListingsForBuyLeadNetworkResponse
import com.sybelix.listing.datasource.network.models.quotes.AddToCartRequest
import com.sybelix.listing.datasource.network.models.quotes.AddToCartResponse
import com.sybelix.listing.datasource.network.models.quotes.quoteDetails.QuoteDetailsResponseModel
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkData
import com.sybelix.listing.datasource.network.models.rfq.allrfq.AllRfqNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedNetworkData
import com.sybelix.listing.datasource.network.models.rfq.receivedrfq.ReceivedRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import com.sybelix.listing.datasource.network.models.rfq.sentrfq.sentRfqCancelled.SentRfqCancelledNetworkResponse
import com.sybelix.listing.datasource.network.models.rfqForm.CreateRfqFormNetworkResponse
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRatingNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import state.Resource

/**
 * The listing network calls the data sources make. Each call returns a cold flow: the request is
 * sent when the flow is collected and the outcome arrives as Loading, Success or Error states;
 * the list calls return paging flows instead.
 */
interface NetworkCallback {

    /**
     * lowestPrice and highestPrice are nullable so either end of the price range can be left
     * unset, while the text filters must always be passed.
     */
    fun getReceivedRfqListPagination(
        lowestPrice: Double?,
        highestPrice: Double?,
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<ReceivedNetworkData>>

    /**
     * Takes the same filters as the received list but in a different parameter order, with token
     * and search text first and the prices in the middle. Positional callers must follow this
     * order, and named arguments avoid mixing up the many String parameters.
     */
    fun getSentRfqListPagination(
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<NetworkRfqData>>

    /**
     * id names the RFQ and businessId the business viewing it. The same token, id, businessId
     * shape recurs in getSentRfqDetail, quoteDetails and cancelledQuoteDetails.
     */
    fun getReceivedRfqDetail(token: String, id: String, businessId: String): Flow<Resource<ReceivedRfqDetailNetworkResponse>>

    fun getMyListingsForBuyLead(token: String, rfqId: String, businessId: String): Flow<Resource<MyListingsForBuyLeadNetworkResponse>>

    /**
     * status is sent as given; nothing in the interface restricts which status strings a caller
     * may pass.
     */
    fun cancelSentRfq(token: String, rfqId: String, status: String): Flow<Resource<SentRfqCancelledNetworkResponse>>

    fun getSentRfqDetail(token: String, id: String, businessId: String): Flow<Resource<SentRfqDetailNetworkResponse>>

    /**
     * The reply is the unparsed ResponseBody, so the caller gets no model and must read the body
     * itself if it needs the contents.
     */
    fun activateBusinessListing(
        token: String,
        businessListingId: String,
        status: String,
        businessId: String
    ): Flow<Resource<ResponseBody>>

    fun deleteBusinessListing(token: String, businessListId: String): Flow<Resource<ResponseBody>>

    /**
     * count is an Int here, while getAllRfq and getLikeProducts take their count as a String, so
     * callers convert differently for each.
     */
    fun getBusinessesListing(token: String, count: Int): Flow<Resource<BusinessListingNetworkResponse>>

    fun getBusinessesListingDetails(token: String, businessId: String): Flow<Resource<BusinessListingDetailsNetworkResponse>>

    /**
     * sortOrder is numeric and kept apart from sortBy. ratingCount, location, unit and productName
     * narrow the search alongside the price range and catalogue.
     */
    fun getBusinessesListingPagination(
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
    ): Flow<PagingData<Data>>

    /**
     * Pages the same Data type as getBusinessesListingPagination but filters by business, search
     * text, catalogue and status instead of by price.
     */
    fun getMyBusinessesListing(
        token: String,
        businessId: String,
        searchValue: String,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ): Flow<PagingData<Data>>

    fun getAllRfq(token: String, count: String): Flow<Resource<AllRfqNetworkResponse>>

    /**
     * token is the last parameter here, unlike the other methods. With this many String
     * parameters, positional calls can pass values in the wrong slot without a compile error.
     */
    fun getBuyLeadsList(
        sortBy: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        businessId: String,
        catalogId: String,
        searchValue: String,
        token: String
    ): Flow<PagingData<AllRfqNetworkData>>

    fun getImageSlider(token: String): Flow<Resource<AddSliderNetworkResponse>>

    fun quoteDetails(token: String, id: String, businessId: String): Flow<Resource<QuoteDetailsResponseModel>>

    fun cancelledQuoteDetails(token: String, id: String, businessId: String): Flow<Resource<QuoteDetailsResponseModel>>

    /**
     * The request object carries the body, as in createRfq and submitRating, and only the token
     * travels separately.
     */
    fun addToCart(token: String, request: AddToCartRequest): Flow<Resource<AddToCartResponse>>

    fun createRfq(token: String, submitFormNetworkRequest: SubmitRfqFormNetworkRequest): Flow<Resource<ResponseBody>>

    fun getCreateRfqForm(token: String, businessListingId: String, language: String): Flow<Resource<CreateRfqFormNetworkResponse>>

    /**
     * Sends both the RFQ id and the quote id, and returns the reply as an unparsed body.
     */
    fun acceptAsItIs(token: String, rfqId: String, quoteId: String): Flow<Resource<ResponseBody>>

    fun submitRating(token: String, submitRatingNetworkRequest: SubmitRatingNetworkRequest): Flow<Resource<ResponseBody>>

    fun getBusinessProfileListingDetail(token: String, businessId: String, businessListId: String): Flow<Resource<BusinessProfileDetailResponse>>

    fun getLikeProducts(token: String, catalogId: String, businessListingId: String, count: String): Flow<Resource<LikeProductsNetworkResponse>>
}
