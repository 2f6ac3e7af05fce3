/*
 * Names the listing a received quote refers to, along with its location.
 */
package app.quote2

data class ReceivedQuoteBusinessListingDetail(
    val name: String,
    val listingLocation: String,
    val Id: String
)
