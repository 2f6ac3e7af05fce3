package rating

/**
 * A buyer's rating of a business listing: whole stars and the written feedback.
 */
data class SubmitRatingRequest(
    val businessListingId: String,
    val rating: Int,
    val feedback: String
)
