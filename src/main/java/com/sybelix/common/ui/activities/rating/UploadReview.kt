/*
 * An upload state that holds file, ratings and review strings.
 */
package com.sybelix.common.ui.activities.rating

data class UploadReview(val file: String, val ratings: String, val review: String) : AddRatingState()
