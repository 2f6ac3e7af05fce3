/*
 * Has the same fields as ReceivedQuoteBusinessListingDetail, but is nested inside sent quotes.
 */
package app.quote2

data class SendBusinessListingDetail(
    val name: String,
    val listingLocation: String,
    val Id: String
)
