package com.sybelix.listing.business.data.network.order

import app.order.model2.OrderListModel
import app.order.model2.RatingReviewRequestSubmit
import com.sybelix.listing.datasource.network.models.ordersList.OrderData
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest

/**
 * The order source's mapper: the rating a screen submits into the request body, and the order rows
 * of a list response into the models the order screens show, in response order.
 */
class OrderNetworkMapper {
    fun mapToEntity(model: RatingReviewRequestSubmit) = ReviewRatingRequest(
        businessId = model.businessId,
        businessListingId = model.businessListingId,
        quoteId = model.quoteId,
        rating = model.rating,
        review = model.review
    )

    fun toOrderListModel(orders: List<OrderData>): ArrayList<OrderListModel> = orders.mapTo(ArrayList()) {
        OrderListModel(
            _id = it.id,
            oId = it.oId,
            createdAt = it.createdAt,
            listingName = it.listingName,
            orderTotalPrice = it.orderTotalPrice,
            price = it.price,
            quantity = it.quantity,
            sellerName = it.sellerName,
            status = it.status,
            listingLocation = it.listingLocation,
            deliveryTime = it.deliveryTime
        )
    }
}
