/*
 * RFQ statuses, each with a display label; NEGOTIATION's label is Negotiating.
 */
package com.sybelix.listing.business.domain.utils.enums

enum class RFQStatus(val label: String) {

    SENT("Sent"),
    RECEIVED("Received"),
    NEGOTIATION("Negotiating"),
    RESPONDED("Responded"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled"),
    IN_CART("In Cart");
}
