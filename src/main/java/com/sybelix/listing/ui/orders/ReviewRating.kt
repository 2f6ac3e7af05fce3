/*
 * Wraps one RatingReviewRequestSubmit as an OrderDetailsBase subtype, with data-class equality and
 * copy.
 */
package com.sybelix.listing.ui.orders

import app.order.model2.RatingReviewRequestSubmit

data class ReviewRating(val ratingReviewRequestSubmit: RatingReviewRequestSubmit) :
    OrderDetailsBase()
