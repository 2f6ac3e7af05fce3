/*
 * Holds ratings, review text and attachment, each as a non-null String.
 */
package feedback

data class RatingFeedbackRequest(
    val ratings: String,
    val review: String,
    val attachment: String
)
