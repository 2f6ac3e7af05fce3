/*
 * RfqState event carrying a rating request to be submitted.
 */
package com.sybelix.listing.ui.createRFQ

import rating.SubmitRatingRequest

data class SubmitRating(val submitRatingRequest : SubmitRatingRequest): RfqState()
