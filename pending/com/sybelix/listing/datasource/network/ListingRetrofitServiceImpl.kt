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

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each NetworkCall method returns a cold flow that emits exactly one value. The request runs only
 * when the flow is collected, and it runs again for every new collector, so collecting twice sends
 * the request twice. Every call goes through getListingsCall with errorUtils, so callers receive
 * the wrapped result instead of handling raw responses.
 */
internal class ListingRetrofitServiceImpl(
    internal val listingWebServices: ListingWebServices,
    internal val errorUtils: ErrorParser
) : ListingRetrofitService {

    /**
     * Nothing is sent until collection starts. Re-collecting this flow, for example after a
     * configuration change, issues a fresh request.
     */
    override fun getAllUsers(): Flow<NetworkCall<NetworkListingResponse<AllUsersNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.getAllUsers() })
    }


    override fun generateOtp(data: String?): Flow<NetworkCall<NetworkListingResponse<MobileNumberRegisterNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.generateOtpApi(data) })
    }


    override fun checkMobileNumber(
        userId: String?,
        mobileNumber: String?
    ): Flow<NetworkCall<NetworkListingResponse<MobileNumberRegisterNetworkResponse>>> = flow {
        // Ids are passed as named arguments here, so the order of checkMobileNumberApi's
        // parameters can change without affecting this call.
        emit(getListingsCall(errorUtils) {
            listingWebServices.checkMobileNumberApi(
                userId = userId,
                mobileNumber = mobileNumber
            )
        })
    }


    /**
     * The paging source receives userId, deliveryLocation and businessId before latitude and
     * longitude, not in the declared order. The three send/receive quote and RFQ pagers below
     * follow the same pattern, so changing one constructor means rechecking all four calls. The
     * filters are captured when this method is called. To apply new filters, call it again for a
     * new Pager; invalidating the current source recreates it with the old values.
     */
    override fun getSendQuotesPagination(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        deliveryLocation: String?,
        businessId: String?,
        sortBy: String?,
        categoryId: String?,
        searchRequest: String?
    ): Flow<PagingData<SendQuotesListNetworkListItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                SendQuotesPaginationSource(
                    listingWebServices,
                    userId,
                    deliveryLocation,
                    businessId,
                    latitude,
                    longitude,
                    sortBy,
                    categoryId,
                    searchRequest
                )
            }
        ).flow

    /**
     * Same config and argument order as the sent-quotes pager. Only the paging source type
     * differs, which selects the endpoint.
     */
    override fun getSentRfqListPagination(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        deliveryLocation: String?,
        businessId: String?,
        sortBy: String?,
        categoryId: String?,
        searchRequest: String?
    ): Flow<PagingData<SendQuotesListNetworkListItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                SentRfqListPaginationSource(
                    listingWebServices,
                    userId,
                    deliveryLocation,
                    businessId,
                    latitude,
                    longitude,
                    sortBy,
                    categoryId,
                    searchRequest
                )
            }
        ).flow

    /**
     * Same shape as the other quote and RFQ pagers. The result type is shared
     * (SendQuotesListNetworkListItemData) even though the source reads received quotes.
     */
    override fun receivedQuotesPagination(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        deliveryLocation: String?,
        businessId: String?,
        sortBy: String?,
        categoryId: String?,
        searchRequest: String?
    ): Flow<PagingData<SendQuotesListNetworkListItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                ReceivedQuotesPaginationSource(
                    listingWebServices,
                    userId,
                    deliveryLocation,
                    businessId,
                    latitude,
                    longitude,
                    sortBy,
                    categoryId,
                    searchRequest
                )
            }
        ).flow

    /**
     * Same config and positional order as the other three quote and RFQ list pagers.
     */
    override fun getReceivedRfqListPagination(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        deliveryLocation: String?,
        businessId: String?,
        sortBy: String?,
        categoryId: String?,
        searchRequest: String?
    ): Flow<PagingData<SendQuotesListNetworkListItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                ReceivedRfqListPaginationSource(
                    listingWebServices,
                    userId,
                    deliveryLocation,
                    businessId,
                    latitude,
                    longitude,
                    sortBy,
                    categoryId,
                    searchRequest
                )
            }
        ).flow

    /**
     * The paging source takes categoryId, userId, radius, latitude, longitude, businessId,
     * deliveryLocation, which differs from this method's parameter order. Most are String?, so a
     * positional mix-up compiles without error.
     */
    override fun getBuyLeadsList(
        latitude: Double?,
        longitude: Double?,
        deliveryLocation: String?,
        userId: String?,
        businessId: String?,
        radius: String?,
        categoryId: String?
    ): Flow<PagingData<BuyLeadsListNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                GetBuyLeadsPaginationSource(
                    listingWebServices,
                    categoryId,
                    userId,
                    radius,
                    latitude,
                    longitude,
                    businessId,
                    deliveryLocation
                )
            }
        ).flow


    /**
     * Named arguments keep userId, code and businessId from being confused, since all three are
     * String?.
     */
    override fun getCancelledRfqDetail(
        userId: String?,
        code: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<RfqDetailsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getCancelledRfqDetailApi(
                userId=userId, code=code, businessId=businessId
            )
        })
    }

    /**
     * Only userId and businessId reach this paging source. The filtered variant below takes
     * categoryId, location and rules as well.
     */
    override fun getCancelledQuoteListPagination(
        userId: String?,
        businessId: String?
    ): Flow<PagingData<CancelledQuoteListNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                CancelledQuoteListPaginationSource(
                    listingWebServices, userId, businessId

                )
            }
        ).flow

    /**
     * Positional order for the source is userId, businessId, categoryId, latitude, longitude,
     * deliveryLocation, rules. This places latitude and longitude after categoryId, unlike this
     * method's signature.
     */
    override fun getCancelledQuoteFilterPagination(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        businessId: String?,
        categoryId: String?,
        deliveryLocation: String?,
        rules: String?
    ): Flow<PagingData<CancelledQuoteListNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                GetCancelledQuoteFilterPaginationSource(
                    listingWebServices, userId, businessId, categoryId,
                    latitude, longitude, deliveryLocation, rules

                )
            }
        ).flow


    override fun getCreateRFQForm(
        userId: String?,
        subCategory: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<CreateRfqNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getCreateRfqFormApi(userId, subCategory, businessId)
        })
    }


    override fun getQuoteFilterData(
        userId: String?, businessId: String?,
        categoryId: String?, rules: String?
    ): Flow<NetworkCall<NetworkListingResponse<CreateQuoteNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getQuoteFilterDataApi(userId, businessId, categoryId, rules)
        })
    }

    override fun getRfqFilterData(
        userId: String?, businessId: String?,
        categoryId: String?, rules: String?
    ): Flow<NetworkCall<NetworkListingResponse<CreateRfqNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getRfqFilterDataApi(userId, businessId, categoryId, rules)
        })
    }


    override fun getReceivedRfqDetail(
        userId: String?,
        code: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<RfqDetailsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getReceivedRfqDetailApi(
                userId=userId, code=code, businessId=businessId
            )
        })
    }

    override fun submitRating(
        businessProfileMetadataId: String?,
        data: SubmitRatingNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<SubmitRatingNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.submitRatingApi(
                businessProfileMetadataId,
                data
            )
        })
    }


    override fun getSentRfqDetail(
        userId: String?,
        code: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<RfqDetailsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getSentRfqDetailApi(
                userId=userId, code=code, businessId=businessId
            )
        })
    }

    /**
     * Only the first argument is named. The rest bind by position in the order rules, businessId,
     * deliveryLocation, latitude, longitude, categoryId, userId, which differs from this method's
     * parameter order. Several of them are String?, so a wrong position still compiles and
     * silently sends the wrong filter value.
     */
    override fun getRFQCancelledList(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        businessId: String?,
        categoryId: String?,
        deliveryLocation: String?,
        rules: String?
    ): Flow<PagingData<RfqCancelledNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                RfqCancelledListSourcePaging(
                    listingWebService = listingWebServices,
                    rules, businessId, deliveryLocation, latitude, longitude, categoryId, userId

                )
            }
        ).flow

    /**
     * Named arguments matter here because quoteBusinessId and businessId are both String? and
     * easily swapped.
     */
    override fun acceptAsItIs(
        quoteBusinessId: String?,
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<AsItIs>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.acceptAsItIsApi(
                quoteBusinessId=quoteBusinessId, businessId=businessId, code=code
            )
        })
    }


    override fun cancelledQuoteDetails(
        userId: String?,
        code: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<RfqCancelledDetailsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.cancelledQuoteDetailsApi(
                userId=userId, code=code, businessId=businessId
            )
        })
    }

    /**
     * businessId and rfqBusinessId are distinct ids of the same type. The named arguments guard
     * against mixing them up.
     */
    override fun cancelSentRfq(
        businessId: String?,
        code: String?,
        rfqBusinessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<CancelSentRfqNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.cancelSentRfqApi(
                businessId=businessId, code=code, rfqBusinessId=rfqBusinessId
            )
        })
    }

    /**
     * Named arguments guard against swapping quoteBusinessId and businessId, which share a type.
     */
    override fun rejectQuote(
        quoteBusinessId: String?,
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<RejectQuoteNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.rejectQuoteApi(
                quoteBusinessId=quoteBusinessId, businessId=businessId, code=code
            )
        })
    }

    override fun submitBuyerNegotiationForm(
        businessId: String?,
        data: BuyerNegotiationSubmitNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<BuyerNegotiationSubmitNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.submitBuyerNegotiationFormApi(
                businessId,
                data
            )
        })
    }


    override fun getBuyerDeliveryAcceptDetails(
        userId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<BuyerDeliveryAcceptData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getBuyerDeliveryAcceptDetailsApi(
                userId=userId, businessId=businessId
            )
        })
    }

    override fun requestAcceptanceStatus(
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<RequestAcceptanceNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.requestAcceptanceStatusApi(
                businessId=businessId, code=code
            )
        })
    }

    override fun getPurchaseOrderDetails(
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<PurchaseOrderDetailsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getPurchaseOrderDetailsApi(
                businessId=businessId, code=code
            )
        })
    }

    /**
     * A null data is forwarded rather than rejected here. Whatever getListingsCall and the web
     * call do with it decides the outcome.
     */
    override fun createRfq(
        businessId: String?,
        data: SubmitRfqFormNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<CreateRfqData>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.createRfqApi(businessId, data) })
    }

    override fun createQuote(
        businessId: String?,
        data: SubmitCreateQuoteFormNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<CreateQuoteData>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.createQuoteApi(businessId, data) })
    }

    override fun reviewsRatings(
        businessId: String?,
        data: ReviewRatingRequest?
    ): Flow<NetworkCall<NetworkListingResponse<ReviewRatingNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.reviewsRatingsApi(businessId, data) })
    }


    override fun getMarketplaceFilterData(
        userId: String?,
        businessId: String?,
        categoryId: String?,
        rules: String?
    ): Flow<NetworkCall<NetworkListingResponse<MarketPlaceNetworkData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getMarketplaceFilterDataApi(
                userId = userId,
                businessId = businessId, categoryId = categoryId, rules = rules
            )
        })
    }


    /**
     * items is a nullable list forwarded as is. Named arguments keep it from being confused with
     * the String parameters.
     */
    override fun getCatalogForm(
        userId: String?,
        subCategory: String?,
        items: List<String>?
    ): Flow<NetworkCall<NetworkListingResponse<CatalogNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getCatalogFormApi(
                userId=userId, subCategory=subCategory, items=items
            )
        })
    }

    /**
     * isExplore is non-null, so every call sends an explicit true or false alongside data.
     */
    override fun getCatalogList(
        data: String?,
        isExplore: Boolean
    ): Flow<NetworkCall<NetworkListingResponse<MarketPlaceNetworkData>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.getCatalogListApi(data, isExplore) })
    }


    /**
     * Arguments after the named first one are positional: userId, latitude, longitude, businessId,
     * categoryId, deliveryLocation, sortBy, rules. Keep this order in step with the
     * RfqBulletinBoardSourcePaging constructor, not with this method's signature.
     */
    override fun getRFQBulletinBoard(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        businessId: String?,
        categoryId: String?,
        deliveryLocation: String?,
        sortBy: String?,
        rules: String?,
    ): Flow<PagingData<BulletinBoardNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                RfqBulletinBoardSourcePaging(
                    listingWebService = listingWebServices,
                    userId, latitude, longitude, businessId, categoryId, deliveryLocation, sortBy, rules
                )
            }
        ).flow

    /**
     * Same positional order as the RFQ bulletin board: userId, latitude, longitude, businessId,
     * categoryId, deliveryLocation, sortBy, rules. It must match the
     * QuotesBulletinBoardSourcePaging constructor.
     */
    override fun getQuotesBulletinBoard(
        latitude: Double?,
        longitude: Double?,
        userId: String?,
        businessId: String?,
        categoryId: String?,
        deliveryLocation: String?,
        sortBy: String?,
        rules: String?,
    ): Flow<PagingData<BulletinBoardNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                QuotesBulletinBoardSourcePaging(
                    listingWebService = listingWebServices,
                    userId, latitude, longitude, businessId, categoryId, deliveryLocation, sortBy, rules
                )
            }
        ).flow

    /**
     * The filters pass in declared order. action and searchTxt are fixed for the lifetime of the
     * returned Pager, so a new search needs a new call.
     */
    override fun getMyBusinessesListing(
        userId: String?,
        action: String?,
        businessId: String?,
        categoryId: String?,
        rules: String?,
        searchTxt: String?
    ): Flow<PagingData<BusinessesListingNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                MyBusinessesListingPaginationSource(
                    listingWebServices,
                    userId, action, businessId, categoryId, rules, searchTxt
                )
            }
        ).flow


    /**
     * pageNo is a non-null Int here, while getMyListingsForBuyLead takes its page number as
     * String?. Callers must convert accordingly.
     */
    override fun getBusinessesListing(
        userId: String?,
        pageNo: Int
    ): Flow<NetworkCall<NetworkListingResponse<NetworkRespResultsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getBusinessesListingApi(
                userId,
                pageNo
            )
        })
    }

    override fun getBusinessesListingDetails(
        userId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<BusinessListingDetailsNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getBusinessesListingDetailsApi(
                userId,
                businessId
            )
        })
    }

    /**
     * pageNo is a nullable String and passes through unchanged, so a null page number reaches the
     * web call as null rather than defaulting to a first page here.
     */
    override fun getMyListingsForBuyLead(businessId: String?, pageNo: String?,searchTxt:String?): Flow<NetworkCall<NetworkListingResponse<NetworkRespResultsData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getMyListingsForBuyLeadApi(businessId, pageNo,searchTxt)
        })
    }

    override fun deleteBusinessListing(
        userId: String?,
        id: String?
    ): Flow<NetworkCall<NetworkListingResponse<DeleteListingNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.deleteBusinessListingApi(
                userId,
                id
            )
        })
    }

    override fun getMyListingUpdateForm(
        userId: String?,
        listingId: String?
    ): Flow<NetworkCall<NetworkListingResponse<UpdateListingFormNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getMyListingUpdateFormApi(
                userId,
                listingId
            )
        })
    }

    override fun createBusinessListing(
        userId: String?,
        data: SubmitListingFormNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<SubmitListingFormNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.createBusinessListingApi(userId, data) })
    }

    /**
     * category, subCategory and listingId are all String? and positional, so their order is not
     * type-checked.
     */
    override fun activateBusinessListing(
        userId: String?,
        category: String?,
        subCategory: String?,
        listingId: String?
    ): Flow<NetworkCall<NetworkListingResponse<ActivateListingNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.activateBusinessListingApi(
                userId,
                category,
                subCategory,
                listingId
            )
        })
    }

    /**
     * businessId comes before userID in both this method and the web call. Keep them together if
     * either signature changes.
     */
    override fun getBusinessProfileListingDetail(
        businessId: String?,
        userID: String?,
        listingId: String?
    ): Flow<NetworkCall<NetworkListingResponse<BusinessListingDetailsNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getBusinessProfileListingDetailApi(
                businessId,
                userID,
                listingId
            )
        })
    }

    /**
     * The web call takes its arguments by position as quoteId, businessId, userId, totalPrice,
     * percentageEMD, which is not the order this method declares them in. Any reordering on either
     * side must be checked against the ListingWebServices signature. percentageEMD is a Float and
     * totalPrice a Double, so the compiler catches a swap between those two, but not between the
     * String ids.
     */
    override fun generateEmdGenerate(
        quoteId: String?,
        businessId: String?,
        percentageEMD: Float,
        userId: String?,
        totalPrice: Double
    ): Flow<NetworkCall<NetworkListingResponse<EmdGenerateNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.generateEmdGenerateApi(
                quoteId,
                businessId,
                userId,
                totalPrice,
                percentageEMD
            )
        })
    }

    override fun getSellerEMDDetails(
        businessId: String?,
        quoteId: String?
    ): Flow<NetworkCall<NetworkListingResponse<EmdPaymentData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getSellerEmdDetailsApi(
                businessId,
                quoteId
            )
        })
    }

    override fun getAllRfq(
        userId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<AllRfqNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getAllRfqApi(
                userId,
                businessId
            )
        })
    }


    /**
     * Single-shot city lookup by search text. The paged variant with userId, categoryId and rules
     * is the overload below.
     */
    override fun getCityList(search: String?): Flow<NetworkCall<NetworkListingResponse<CityListNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.getCityListApi(search) })
    }

    /**
     * This overload returns a paged stream, while getCityList(search) above performs a single
     * non-paged request. Both share the name, so the argument list alone picks which endpoint is
     * hit.
     */
    override fun getCityList(
        userId: String?,
        categoryId: String?,
        rules: List<String>?
    ): Flow<PagingData<CityNetworkResponse>> =

        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = { CityListPaging(listingWebServices, userId, categoryId, rules) }
        ).flow


    override fun getReviewRatingList(
        userId: String?,
        businessProfileMetadataId: String?
    ): Flow<NetworkCall<NetworkListingResponse<ReviewRatePageNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getReviewRatingListApi(
                userId,
                businessProfileMetadataId
            )
        })
    }

    /**
     * Review filtering is paged with the same config as the other lists. rules is passed as a
     * single String here, whereas the paged city list takes rules as List<String>?.
     */
    override fun getReviewsFilterList(
        userId: String?,
        businessId: String?,
        rules: String?
    ): Flow<PagingData<ReviewRatingNetworkResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                ReviewsFilterListPaginationSource(
                    listingWebServices,
                    userId, businessId, rules
                )
            }
        ).flow


    override fun getAveRatingList(
        userId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<NetworkAveRatingResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getAveRatingListApi(
                userId,
                businessId
            )
        })
    }

    /**
     * orderType is passed first, ahead of the ids, matching getOrderListApi's positional order.
     */
    override fun getOrderList(
        orderType: String?,
        userId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<OrderListData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getOrderListApi(
                orderType,
                userId,
                businessId
            )
        })
    }

    override fun cartList(businessId: String?): Flow<NetworkCall<NetworkListingResponse<CartListNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.cartListApi(businessId) })
    }


    override fun checkOutCartListing(
        businessId: String?,
        data: CheckOutCartListingRequest?
    ): Flow<NetworkCall<NetworkListingResponse<CheckOutCartListingNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.checkOutCartListingApi(businessId, data) })
    }

    override fun addToCart(
        businessId: String?,
        data: AddToCartRequest?
    ): Flow<NetworkCall<NetworkListingResponse<AddToCartNetworkResponse>>> = flow {
        // The request body goes first and businessId second here, the reverse of this method's own
        // parameter order. Keep the positions aligned with addToCartApi.
        emit(getListingsCall(errorUtils) { listingWebServices.addToCartApi(data, businessId) })
    }

    override fun getCreateQuoteForm(
        userId: String?,
        listingId: String?,
        businessId: String?
    ): Flow<NetworkCall<NetworkListingResponse<CreateQuoteNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getCreateQuoteFormApi(
                userId,
                listingId,
                businessId
            )
        })
    }

    /**
     * Positional quoteBusinessId, businessId, receiverConfirmation. All are String?, so the order
     * must match quoteDetailsApi.
     */
    override fun quoteDetails(
        quoteBusinessId: String?,
        businessId: String?,
        receiverConfirmation: String?
    ): Flow<NetworkCall<NetworkListingResponse<GetQuoteDetailsNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.quoteDetailsApi(
                quoteBusinessId,
                businessId,
                receiverConfirmation
            )
        })
    }

    /**
     * Four String? ids are passed by position. Their order must match getLikeProductsApi exactly.
     */
    override fun getLikeProducts(
        userId: String?,
        businessId: String?,
        categoryId: String?,
        sliderProductId: String?
    ): Flow<NetworkCall<NetworkListingResponse<ProductNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getLikeProductsApi(
                userId,
                businessId,
                categoryId,
                sliderProductId
            )
        })
    }


    /**
     * businessId, userId, listingId and recordId are positional String? values. Keep the order
     * aligned with getContactPersonApi.
     */
    override fun getContactPerson(
        businessId: String?,
        userId: String?,
        listingId: String?,
        recordId: String?
    ): Flow<NetworkCall<NetworkListingResponse<BusinessListingDetailsNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getContactPersonApi(
                businessId,
                userId,
                listingId,
                recordId
            )
        })
    }

    override fun getImageSlider(userId: String?): Flow<NetworkCall<NetworkListingResponse<ListingDataNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) { listingWebServices.getImageSliderApi(userId) })
    }

    /**
     * All six values go positionally as Strings, including quoteAmt, so the compiler cannot catch
     * a reordering. The order must match getSellerNegotiationFormApi.
     */
    override fun getSellerNegotiationForm(
        businessId: String?,
        code: String?,
        quoteAmt: String?,
        estimatedResponse: String?,
        freightPaymentVal: String?,
        comment: String?
    ): Flow<NetworkCall<NetworkListingResponse<SellerNegotiationFormNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getSellerNegotiationFormApi(
                businessId,
                code,
                quoteAmt,
                estimatedResponse,
                freightPaymentVal,
                comment
            )
        })
    }

    override fun submitSellerNegotiationForm(
        businessId: String?,
        data: SellerNegotiationSubmitNetworkRequest?
    ): Flow<NetworkCall<NetworkListingResponse<SellerNegotiationSubmitNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.submitSellerNegotiationFormApi(
                businessId,
                data
            )
        })
    }

    override fun getSalesOrderDetails(
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<SalesOrderData>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getSalesOrderDetailsApi(
                businessId,
                code
            )
        })
    }

    override fun checkoutPurchaseDetails(
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<CheckoutPurchaseNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.checkoutPurchaseDetailsApi(
                businessId,
                code
            )
        })
    }

    override fun checkoutSalesDetails(
        businessId: String?,
        code: String?
    ): Flow<NetworkCall<NetworkListingResponse<CheckoutSalesNetworkResponse>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.checkoutSalesDetailsApi(
                businessId,
                code
            )
        })
    }

    /**
     * listingType is a non-null Int, unlike the nullable String filters. The remaining filters go
     * to the paging source in the same order they are declared here.
     */
    override fun getBusinessesListingPagination(
        userId: String?,
        listingType: Int,
        categoryId: String?,
        rules: String?,
        latitude: Double?,
        longitude: Double?,
        businessType: String?,
        grade: String?,
        city: String?,
        zoneType: String?
    ): Flow<PagingData<BusinessPageListItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30,
                maxSize = 5000
            ),
            pagingSourceFactory = {
                BusinessListingPaginationSource(
                    listingWebServices,
                    userId, listingType, categoryId, rules, latitude, longitude, businessType, grade, city, zoneType
                )
            }
        ).flow

    /**
     * quotedByID and quotedToID are both String? and passed positionally. Swapping them would
     * compile and send the ids reversed.
     */
    override fun getBuyerNegotiationForm(
        businessId: String?,
        code: String?,
        quotedByID: String?,
        quotedToID: String?
    ): Flow<NetworkCall<NetworkListingResponse<BuyerEMDForm>>> = flow {
        emit(getListingsCall(errorUtils) {
            listingWebServices.getBuyerNegotiationFormApi(
                businessId, code, quotedByID,
                quotedToID
            )
        })
    }



}
