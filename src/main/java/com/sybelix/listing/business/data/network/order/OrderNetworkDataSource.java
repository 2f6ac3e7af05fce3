package com.sybelix.listing.business.data.network.order;

import app.order.model2.RatingReviewRequestSubmit;
import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The order calls of the listing part. Each call returns a cold flow of states: loading first,
 * then a success or an error. The detail models are typed by the implementation.
 */
public interface OrderNetworkDataSource {
    Flow<Resource<?>> getOrderList(String token, String type, String status);

    Flow<Resource<?>> getSalesOrderDetails(String token, String orderId);

    Flow<Resource<?>> getPurchaseOrderDetails(String token, String orderId);

    Flow<Resource<?>> generateEmdGenerate(String token, String productName, float price, String listingId, double qty);

    Flow<Resource<?>> checkoutSalesDetails(String token, String listingId);

    Flow<Resource<?>> checkoutPurchaseDetails(String token, String listingId);

    Flow<Resource<?>> getSellerEMDDetails(String token, String orderId);

    Flow<Resource<?>> getBuyerDeliveryAcceptDetails(String token, String orderId);

    Flow<Resource<?>> requestAcceptanceStatus(String token, String orderId);

    Flow<Resource<?>> reviewsRatings(String token, RatingReviewRequestSubmit reviewRatingsModel);
}
