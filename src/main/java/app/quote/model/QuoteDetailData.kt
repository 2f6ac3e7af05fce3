/*
 * Holds a quote details response: its items, a message, a status text and a status code.
 */
package app.quote.model

import com.sybelix.listing.business.domain.model.quote.quotedetailsdata.QuoteDetailsData1

data class QuoteDetailData(
    val items: ArrayList<QuoteDetailsData1>,
    val message: String,
    val status: String,
    val statusCode: Int,
)
