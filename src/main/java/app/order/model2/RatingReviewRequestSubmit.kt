/*
 * Mutable data class carrying a rating and review for a listing, business and quote.
 */
package app.order.model2

data class RatingReviewRequestSubmit(
    var businessListingId: String,
    var businessId: String,
    var quoteId: String,
    var rating: Float,
    var review: String,
)
