package com.sybelix.listing.ui.orders

import app.order.model2.RatingReviewRequestSubmit as AcceptDeliveryPayload

/**
 * Carries the accept-delivery payload submitted with a rating and review.
 */
data class ReviewRating(val ratingReviewRequestSubmit: AcceptDeliveryPayload) :
    OrderDetailsBase()
