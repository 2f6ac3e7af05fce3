/*
 * Wraps each order endpoint of the injected service in a cold flow of Resource states, so no
 * request is made until a collector starts the flow. Each method checks the token, calls one
 * endpoint through listingRetrofitService.orderRetroInstance, and turns the response body into a
 * model with one of the injected mappers. The two OrderCacheDataSource instances are the only
 * shared state. getOrderList writes sales orders into localCache and purchase orders into
 * localCacheBackup, then streams the list back from the matching cache. Exceptions thrown by the
 * endpoint calls or the mappers are not caught, so they end the flow instead of becoming an
 * ErrorState.
 */
package com.sybelix.listing.business.data.network.order

import cache.OrderCacheDataSource
import com.sybelix.listing.datasource.network.NetworkCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.listing.mapper.ListingMapper
import app.mapper.EntityMapper
import app.media.MediaUtils
import order.Data
import order.OrderDetailsModel
import order.OrderFormModel
import app.order.model2.OrderListModel
import app.order.model2.RatingReviewRequestSubmit as ReviewRatingsModel
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import state.UnAuthorizedErrorException

/**
 * Every call here emits LoadingState first, then exactly one result, except order lists, which
 * keep emitting from the cache. A null or blank token always yields UnAuthorizedErrorException
 * without any network call.
 */
class OrderNetworkDataSourceImpl(
    private val listingRetrofitService: NetworkCallback,
    private val entityMapper: EntityMapper,
    private val localCache: OrderCacheDataSource,
    private val localCacheBackup: OrderCacheDataSource,
    private val listMapper: EntityMapper,
    private val formMapper: MediaUtils,
    private val purchaseMapper: MediaUtils,
    private val buyerNegotiationMapper: ListingMapper,
    private val salesMapper: MediaUtils,
) : OrderNetworkDataSource {

    /**
     * The productName and listingId arguments must be non-null once the token is valid. The
     * double-bang throws a NullPointerException inside the flow rather than emitting an
     * ErrorState.
     */
    override fun generateEmdGenerate(
        token: String?,
        productName: String?,
        price: Float,
        listingId: String?,
        qty: Double,
    ): Flow<Resource<OrderListModel>> =
        flow {
            // Loading is emitted before the token check, so even an unauthorized call shows a
            // loading state before its error.
            emit(LoadingState(isLoading = true))
            // isNullOrBlank treats null, an empty string and a whitespace-only token alike, so a
            // token of "  " skips the request and reaches the UnAuthorizedErrorException branch
            // below.
            if (!token.isNullOrBlank()) {
                // The request runs only when a collector reaches this point. If the call throws,
                // the exception leaves the flow without any ErrorState, after LoadingState has
                // already been emitted.
                val response = listingRetrofitService
                    .orderRetroInstance.generateEmdGenerate(
                        token = token,
                        productName = productName!!,
                        listingId = listingId!!,
                        price = price,
                        qty = qty
                    )
                // Only a response reported as successful has its body read. Every other response
                // becomes an ErrorState built from its error body.
                if (response.isSuccessful) {
                    // A successful response with an empty body is reported as an UnknownError, not
                    // as success with no data.
                    response.body()?.let {
                        // purchaseMapper does the conversion here and is also given listMapper,
                        // the same EntityMapper that getOrderList hands to buyerNegotiationMapper.
                        val orderDetails = purchaseMapper.mapGenerateOrderDetailsList(it, listMapper)
                        // After this single SuccessState the builder block ends, so the flow
                        // completes and the collector receives no further values.
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    // The server's error body text becomes the exception message. When there is no
                    // error body the message is an empty string.
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                // UnAuthorizedErrorException is referenced without a constructor call, so every
                // unauthorized result, in every method here, carries that same value and
                // collectors can test for it directly.
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The network result is written into a cache, and the emitted list is read back from it. For
     * "sales" and "purchase" the flow stays open and re-emits whenever the cache changes.
     */
    override fun getOrderList(
        token: String?,
        type: String?,
        status: String?,
    ): Flow<Resource<OrderListModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                // type and status are forwarded as given, nullable, so any filtering is left to
                // the service. After this call, status is read only to decide whether the caches
                // are cleared.
                val response = listingRetrofitService.orderRetroInstance.getOrderList(
                    token = token,
                    type = type,
                    status = status
                )
                // Response success is checked before anything else, so a failed response never
                // clears the caches, even when status is empty.
                if (response.isSuccessful) {
                    // A missing body on a successful response also leaves both caches untouched,
                    // because clearing happens only inside this let.
                    response.body()?.let {
                        // Only an unfiltered request, with status null or empty, clears both
                        // caches first. A filtered request appends to whatever is already cached,
                        // so stale rows from earlier pages or filters remain.
                        if (status.isNullOrEmpty()) {
                            // Both caches are cleared whatever the type, so an unfiltered sales
                            // fetch also empties the purchase cache.
                            localCache.removeOrderList()
                            localCacheBackup.removeOrderList()
                        }
                        // orderDetails is mapped once and kept. Its orderList feeds the cache
                        // inserts, and the cache-reading lambdas below capture its hasMore, so
                        // every later re-emission reports the hasMore of this response and not of
                        // any newer fetch.
                        val orderDetails = buyerNegotiationMapper.mapOrderDetailsList(it, listMapper)
                        // The localCache holds sales orders and localCacheBackup holds purchase
                        // orders. This split must match the reads in the when below.
                        if (type.equals("sales")) {
                            // type.equals on a nullable String returns false for null rather than
                            // throwing, so a null type neither inserts nor matches a when branch.
                            // Orders are inserted one by one, so with status "" and an empty
                            // orderList the sales cache ends up empty and the stream emits an
                            // empty list.
                            orderDetails.data.orderList.forEach { order ->
                                order.let {
                                    // What reaches the collector is rebuilt from cached entities
                                    // by fromOrdDataEntityList, so any order field that
                                    // mapToOrderEntity does not keep is missing from the emitted
                                    // list.
                                    localCache.insertOrderList(buyerNegotiationMapper.mapToOrderEntity(it))
                                }
                            }
                        }
                        // The two ifs are independent, but type can equal only one of the two
                        // strings, so at most one cache receives this page.
                        if (type.equals("purchase")) {
                            orderDetails.data.orderList.forEach { order ->
                                order.let { localCacheBackup.insertOrderList(buyerNegotiationMapper.mapToOrderEntity(it)) }
                            }
                        }
                        // Any type other than "sales" or "purchase", including null, emits nothing
                        // after LoadingState, so the collector stays in loading.
                        when(type){
                            "sales" -> emitAll(
                                localCache.getAllOrders().map { orders ->
                                    SuccessState(
                                        data = OrderListModel(
                                            data = Data(
                                                orderList = buyerNegotiationMapper.fromOrdDataEntityList(orders),
                                                hasMore = orderDetails.data.hasMore
                                            )
                                        )
                                    )
                                }
                            )
                            "purchase" -> emitAll(
                                localCacheBackup.getAllOrders().map { orders ->
                                    SuccessState(
                                        data = OrderListModel(
                                            data = Data(
                                                orderList = buyerNegotiationMapper.fromOrdDataEntityList(orders),
                                                hasMore = orderDetails.data.hasMore
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    // For a non-successful response nothing is cleared or inserted, so both caches
                    // keep their earlier contents.
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                // With no usable token, neither cache is read or changed.
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The listingId argument must be non-null for a valid token. Otherwise the double-bang throws
     * instead of emitting an error.
     */
    override fun checkoutSalesDetails(
        token: String?,
        listingId: String?,
    ): Flow<Resource<OrderDetailsModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                // listingId!! is evaluated while the arguments are built, so a null listingId
                // throws before any request is sent.
                val response = listingRetrofitService
                    .orderRetroInstance.checkoutSalesDetails(
                        token = token,
                        listingId = listingId!!,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        // mapOrderSalesDetails takes only the body and no helper mapper, unlike
                        // the OrderFormModel calls further down, which also pass formMapper.
                        val orderDetails =
                            purchaseMapper.mapOrderSalesDetails(it)
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * Buyer-side counterpart of checkoutSalesDetails, with the same states and the same
     * listingId!! requirement. The body is mapped by buyerNegotiationMapper.mapBuyerOrderDetails,
     * the mapper that getOrderList also uses.
     */
    override fun checkoutPurchaseDetails(
        token: String?,
        listingId: String?,
    ): Flow<Resource<OrderDetailsModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                val response = listingRetrofitService
                    .orderRetroInstance.checkoutPurchaseDetails(
                        token = token,
                        listingId = listingId!!,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        val orderDetails =
                            buyerNegotiationMapper.mapBuyerOrderDetails(it)
                        // The result has the same OrderDetailsModel type as checkoutSalesDetails,
                        // even though a different mapper builds it.
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The orderId argument must be non-null when the token is valid. The double-bang throws a
     * NullPointerException out of the flow.
     */
    override fun getSalesOrderDetails(
        token: String?,
        orderId: String?,
    ): Flow<Resource<OrderFormModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                val response = listingRetrofitService
                    .orderRetroInstance.getSalesOrderDetails(
                        token = token,
                        orderId = orderId!!,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        // salesMapper converts the body with formMapper's help.
                        // getSellerEMDDetails and getBuyerDeliveryAcceptDetails use the same
                        // pairing.
                        val orderDetails =
                            salesMapper.mapSalesOrderDetails(it, formMapper)
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * Mirrors getSalesOrderDetails for the buyer side. orderId!! throws on null once the token is
     * valid, and the body goes through purchaseMapper with formMapper, giving the same
     * OrderFormModel type.
     */
    override fun getPurchaseOrderDetails(
        token: String?,
        orderId: String?,
    ): Flow<Resource<OrderFormModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                val response = listingRetrofitService
                    .orderRetroInstance.getPurchaseOrderDetails(
                        token = token,
                        orderId = orderId!!,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        val orderDetails =
                            purchaseMapper.mapPurchaseOrderDetails(it, formMapper)
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * Unlike the other detail calls, orderId is passed through as nullable without a null
     * assertion.
     */
    override fun getSellerEMDDetails(
        token: String?,
        orderId: String?,
    ): Flow<Resource<OrderFormModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                // A null orderId reaches the service unchanged and does not throw here, so the
                // reply to it is reported like any other response.
                val response = listingRetrofitService
                    .orderRetroInstance.getSellerEMDDetails(
                        token = token,
                        orderId = orderId,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Both this call and getBuyerDeliveryAcceptDetails yield an OrderFormModel
                        // built by salesMapper, so a collector cannot tell the two results apart
                        // by type alone.
                        val orderDetails =
                            salesMapper.mapSellerEmdDetails(it, formMapper)
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The orderId argument is passed on as nullable, with no double-bang check.
     */
    override fun getBuyerDeliveryAcceptDetails(
        token: String?,
        orderId: String?,
    ): Flow<Resource<OrderFormModel>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                val response = listingRetrofitService
                    .orderRetroInstance.getBuyerDeliveryAcceptDetails(
                        token = token,
                        orderId = orderId,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Only the mapper method differs from getSellerEMDDetails:
                        // mapBuyerDeliveryAcceptanceDetails, again with formMapper.
                        val orderDetails =
                            salesMapper.mapBuyerDeliveryAcceptanceDetails(it, formMapper)
                        emit(SuccessState(data = orderDetails))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "No data received!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The orderId argument must be non-null once the token is valid. The body content is ignored,
     * and any non-null body counts as success.
     */
    override fun requestAcceptanceStatus(
        token: String?,
        orderId: String?,
    ): Flow<Resource<Boolean>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                // The service parameter is named id rather than orderId, and orderId!! throws
                // before the request when it is null.
                val response = listingRetrofitService
                    .orderRetroInstance.requestAcceptanceStatus(
                        token = token,
                        id = orderId!!,
                    )
                if (response.isSuccessful) {
                    // Only the presence of a body matters. A successful response with an empty
                    // body is reported as an error.
                    response.body()?.let {
                        // The Boolean is always true. Failure is never reported as false but as an
                        // ErrorState, so a collector only needs to check for SuccessState.
                        emit(SuccessState(data = true))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "Error Requesting OrderDelivery!"
                            )
                        )
                    )
                } else {
                    // A failed request reports the server's error body text, while a successful
                    // request with an empty body reports the fixed message above.
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }

    /**
     * The response body is not read. Success requires only that the body is non-null.
     */
    override fun reviewsRatings(
        token: String?,
        reviewRatingsModel: ReviewRatingsModel,
    ): Flow<Resource<Boolean>> =
        flow {
            emit(LoadingState(isLoading = true))
            if (!token.isNullOrBlank()) {
                // reviewRatingsModel is sent as given and nothing here validates it, so any
                // rejection comes back from the service as an ErrorState carrying its error body.
                val response = listingRetrofitService
                    .orderRetroInstance.reviewsRatings(
                        token = token,
                        reviewRatingsPayload = reviewRatingsModel,
                    )
                if (response.isSuccessful) {
                    response.body()?.let {
                        emit(SuccessState(data = true))
                    } ?: emit(
                        ErrorState(
                            exception = UnknownError(
                                "Error Creating reviews!"
                            )
                        )
                    )
                } else {
                    emit(
                        ErrorState(
                            exception = Exception(
                                response.errorBody()
                                    ?.string().orEmpty()
                            )
                        )
                    )
                }
            } else {
                emit(ErrorState(exception = UnAuthorizedErrorException))
            }
        }
}
