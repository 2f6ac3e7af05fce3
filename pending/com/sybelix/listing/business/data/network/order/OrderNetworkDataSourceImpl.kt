package com.sybelix.listing.business.data.network.order

import com.sybelix.listing.datasource.network.ListingRetrofitService
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import app.order.model2.RatingReviewRequestSubmit as ReviewRatingDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps the service calls so each response reaches callers already mapped to its domain type. Both
 * members are internal because the collectors below reach the mapper through this instance.
 */
class OrderNetworkDataSourceImpl(
    internal val listingRetrofitService: ListingRetrofitService,
    internal val networkMapper: OrderNetworkMapper
) {
    fun getOrderList(
        token: String?,
        businessId: String,
        status: String
    ): Flow<BaseResponseOrderList> = flow {
        listingRetrofitService.getOrderList(
            token, businessId, status
        ).collect(OrderListFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    fun getPurchaseOrderDetails(
        token: String?,
        orderId: String
    ): Flow<BaseOrderDetailsDomain> = flow {
        listingRetrofitService.getPurchaseOrderDetails(
            token,
            orderId
        ).collect(PurchaseOrderDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    fun getBuyerDeliveryAcceptDetails(
        token: String?,
        orderId: String
    ): Flow<BaseResponseOrderList> = flow {
        listingRetrofitService.getBuyerDeliveryAcceptDetails(token, orderId)
            .collect(BuyerDeliveryAcceptFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    fun getSalesOrderDetails(
        token: String,
        orderId: String
    ): Flow<BaseOrderDetailsDomain> = flow {
        listingRetrofitService.getSalesOrderDetails(
            token,
            orderId
        ).collect(SalesOrderDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * Unlike the purchase variant, this call requires a non-null token.
     */
    fun getSellerEMDDetails(
        token: String,
        orderId: String,
    ): Flow<BaseOrderDetailsDomain> = flow {
        listingRetrofitService.getSellerEMDDetails(
            token,
            orderId
        ).collect(SellerEMDDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * The percentage and total are sent as given; no rounding or range check happens on this side.
     */
    fun generateEmdGenerate(
        token: String,
        businessId: String,
        emdPercentage: Float,
        listingExecutionId: String?,
        totalAmount: Double
    ): Flow<AcceptRequestDomain> = flow {
        listingRetrofitService.generateEmdGenerate(
            token,
            businessId,
            emdPercentage,
            listingExecutionId,
            totalAmount
        ).collect(EmdInvoiceCollector(this, this@OrderNetworkDataSourceImpl))
    }

    fun checkoutPurchaseDetails(
        token: String?,
        orderId: String
    ): Flow<AcceptRequestDomain> = flow {
        listingRetrofitService.checkoutPurchaseDetails(
            token,
            orderId
        ).collect(CheckoutPurchaseCollector(this, this@OrderNetworkDataSourceImpl))
    }

    fun checkoutSalesDetails(
        token: String?,
        orderId: String
    ): Flow<AcceptRequestDomain> = flow {
        listingRetrofitService.checkoutSalesDetails(token, orderId)
            .collect(CheckoutSalesCollector(this, this@OrderNetworkDataSourceImpl))
    }

    fun requestAcceptanceStatus(
        token: String,
        orderId: String
    ): Flow<AcceptanceStatusFlow?> = flow {
        listingRetrofitService.requestAcceptanceStatus(token, orderId)
            .collect(AcceptanceStatusMapper(this))
    }

    fun reviewsRatings(
        ratingReviewRequestSubmit: ReviewRatingDomain,
        token: String
    ): Flow<ReviewsRatingsStatusFlow?> = flow {
        // The request is built inside the flow, so the mapping only runs when the flow is
        // collected, and any mapper exception surfaces to the collector.
        val reviewRatingRequest: ReviewRatingRequest = networkMapper.mapToEntity(ratingReviewRequestSubmit)
        listingRetrofitService.reviewsRatings(token, reviewRatingRequest)
            .collect(ReviewsRatingsStatusMapper(this))
    }
}
