package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.order.OrderNetworkDataSource
import app.order.model2.RatingReviewRequestSubmit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * Each method adapts one data-source call into a flow that re-emits its results. Every method
 * returns a cold flow that calls the data source only when collected and emits whatever that
 * source emits, in the same order.
 */
class OrderRepository(
    val orderNetworkDataSource: OrderNetworkDataSource,
) {
    // Every result the data source emits is forwarded in the same order, so a source that
    // emits several times produces several values here.
    fun getOrderList(
        token: String?,
        businessId: String?,
        status: String?,
    ): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.getOrderList(token, businessId, status))
    }

    fun getSalesOrderDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.getSalesOrderDetails(token, orderId))
    }

    fun getPurchaseOrderDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.getPurchaseOrderDetails(token, orderId))
    }

    /**
     * The EMD percentage and total amount are passed through unchanged. Any range checks or
     * rounding happen in the data source, not in this method.
     */
    fun generateEmdGenerate(
        token: String?,
        businessId: String?,
        emdPercentage: Float,
        listingExecutionId: String?,
        totalAmount: Double,
    ): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.generateEmdGenerate(token, businessId, emdPercentage,
            listingExecutionId, totalAmount))
    }

    fun checkoutSalesDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.checkoutSalesDetails(token, orderId))
    }

    fun getSellerEMDDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.getSellerEMDDetails(token, orderId))
    }

    /**
     * Collecting this flow sends the acceptance-status request again on every collection, so
     * collect it once per user action.
     */
    fun requestAcceptanceStatus(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.requestAcceptanceStatus(token, orderId))
    }

    fun getBuyerDeliveryAcceptDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.getBuyerDeliveryAcceptDetails(token, orderId))
    }

    fun checkoutPurchaseDetails(token: String?, orderId: String?): Flow<Resource<*>> = flow {
        emitAll(orderNetworkDataSource.checkoutPurchaseDetails(token, orderId))
    }

    /**
     * The rating and review submission is sent as an RatingReviewRequestSubmit. Unlike the other
     * methods, this one routes states through ReviewsRatingsMapper, so each one is rebuilt rather
     * than sent on as the same object.
     */
    fun reviewsRatings(
        token: String?,
        ratingReviewRequestSubmit: RatingReviewRequestSubmit?,
    ): Flow<Resource<*>> = flow {
        // Each upstream state is rebuilt before it is passed on.
        orderNetworkDataSource.reviewsRatings(token, ratingReviewRequestSubmit)
            .collect(ReviewsRatingsMapper(this))
    }
}
