/*
 * Order-detail statuses with display labels; declaration order, ending in CANCELLED, fixes their
 * ordinal values.
 */
package com.sybelix.listing.business.domain.utils.enums

enum class OrderDetailStatus(val label: String) {

    ORDER_PLACED("Order Placed"),
    RECEIVED_PAYMENT("Received Payment"),
    ORDER_CONFIRMED("Order Confirmed"),
    ORDER_DELIVERED("Order Delivered"),
    DELIVERY_ACCEPTED("Delivery Accepted"),
    ORDER_COMPLETED("Order Completed"),
    CANCELLED("Cancelled");
}
