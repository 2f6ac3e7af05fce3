/*
 * Every method builds its flow lazily: nothing reaches the service until the returned flow is
 * collected. Each collection calls the service method again and creates a fresh collector. Inside
 * each builder, the builder's own collector becomes the mapper's downstream. This type-checks
 * because FlowCollector is contravariant, so a Resource<*> collector accepts any typed state.
 * Mappers emit from within the service flow's collect, so every state stays in the builder's
 * coroutine.
 */
package com.sybelix.listing.business.data.network.order

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.checkoutSalesDetails
import com.sybelix.listing.datasource.network.getOrderList
import com.sybelix.listing.datasource.network.getPurchaseOrderDetails
import com.sybelix.listing.datasource.network.getSalesOrderDetails
import com.sybelix.listing.datasource.network.models.checkoutSales.CheckoutSalesNetworkResponse
import com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.response.EmdInvoiceNetworkResponse
import com.sybelix.listing.datasource.network.models.ordersList.OrderListNetworkResponse
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import com.sybelix.listing.datasource.network.models.purchaseOrderDetails.PurchaseOrderDetailsNetworkResponse
import com.sybelix.listing.datasource.network.models.salesOrderDetails.SalesOrderDetailsNetworkResponse
import app.order.model2.RatingReviewRequestSubmit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

/**
 * Wraps the service calls so each response reaches callers already mapped to its domain type. Both
 * members are internal because the collectors below reach the mapper through this instance.
 * Every call is a cold flow of states (loading, then a success or an error) as the service emits
 * them; the service's untyped flows carry Resource states of the response named in each cast.
 */
@Suppress("UNCHECKED_CAST")
class OrderNetworkDataSourceImpl(
    internal val listingRetrofitService: ListingRetrofitServiceImpl,
    internal val networkMapper: OrderNetworkMapper
) : OrderNetworkDataSource {
    /**
     * Type and status go to the service unchanged; results come out of OrderListFlowMapper, which
     * calls back into networkMapper.
     */
    override fun getOrderList(
        token: String,
        type: String,
        status: String
    ): Flow<Resource<*>> = flow {
        (listingRetrofitService.getOrderList(
            token, type, status
        ) as Flow<Resource<OrderListNetworkResponse>>).collect(OrderListFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * Each state is handed to PurchaseOrderDetailsFlowMapper, which builds the model with its
     * nested billing, cart and location parts.
     */
    override fun getPurchaseOrderDetails(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        (listingRetrofitService.getPurchaseOrderDetails(
            token,
            orderId
        ) as Flow<Resource<PurchaseOrderDetailsNetworkResponse>>).collect(PurchaseOrderDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    override fun getBuyerDeliveryAcceptDetails(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        // No cast here: for collect to accept the mapper, this flow's element type must already be
        // a subtype of Resource<BuyerDeliveryAcceptNetworkResponse>.
        listingRetrofitService.getBuyerDeliveryAcceptDetails(token, orderId)
            .collect(BuyerDeliveryAcceptFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * Same shape as the purchase details call, but mapped to the sales package models.
     */
    override fun getSalesOrderDetails(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        (listingRetrofitService.getSalesOrderDetails(
            token,
            orderId
        ) as Flow<Resource<SalesOrderDetailsNetworkResponse>>).collect(SalesOrderDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    override fun getSellerEMDDetails(
        token: String,
        orderId: String,
    ): Flow<Resource<*>> = flow {
        // Only the first entry of the response's data list reaches the caller, and an empty list
        // throws inside the mapper.
        listingRetrofitService.getSellerEMDDetails(
            token,
            orderId
        ).collect(SellerEMDDetailsFlowMapper(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * The percentage and total are sent as given; no rounding or range check happens on this side.
     * The service takes the token last.
     */
    override fun generateEmdGenerate(
        token: String,
        businessId: String,
        emdPercentage: Float,
        listingExecutionId: String,
        totalAmount: Double
    ): Flow<Resource<*>> = flow {
        (listingRetrofitService.generateEmdGenerate(
            businessId,
            emdPercentage,
            listingExecutionId,
            totalAmount,
            token
        ) as Flow<Resource<EmdInvoiceNetworkResponse>>).collect(EmdInvoiceCollector(this, this@OrderNetworkDataSourceImpl))
    }

    override fun checkoutPurchaseDetails(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        // States go to CheckoutPurchaseCollector along with this instance; the service's flow is
        // used without a cast.
        listingRetrofitService.checkoutPurchaseDetails(
            token,
            orderId
        ).collect(CheckoutPurchaseCollector(this, this@OrderNetworkDataSourceImpl))
    }

    /**
     * States are cast to CheckoutSalesNetworkResponse before CheckoutSalesCollector receives them.
     */
    override fun checkoutSalesDetails(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        (listingRetrofitService.checkoutSalesDetails(token, orderId) as Flow<Resource<CheckoutSalesNetworkResponse>>)
            .collect(CheckoutSalesCollector(this, this@OrderNetworkDataSourceImpl))
    }

    override fun requestAcceptanceStatus(
        token: String,
        orderId: String
    ): Flow<Resource<*>> = flow {
        // The caller learns only loading, error or success; any success body is replaced by true.
        listingRetrofitService.requestAcceptanceStatus(token, orderId)
            .collect(AcceptanceStatusMapper(this))
    }

    override fun reviewsRatings(
        token: String,
        ratingReviewRequestSubmit: RatingReviewRequestSubmit
    ): Flow<Resource<*>> = flow {
        // Runs at collection time, not when reviewsRatings is called. A failure in mapToEntity
        // therefore surfaces from collecting the returned flow, and each collection maps the
        // request again.
        val reviewRatingRequest: ReviewRatingRequest = networkMapper.mapToEntity(ratingReviewRequestSubmit)
        // As with acceptance status, a success here carries true rather than the response.
        listingRetrofitService.reviewsRatings(token, reviewRatingRequest)
            .collect(ReviewsRatingsStatusMapper(this))
    }
}
