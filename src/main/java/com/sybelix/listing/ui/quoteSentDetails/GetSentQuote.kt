/*
 * Action carrying a quote request string as sent-quote details content.
 */
package com.sybelix.listing.ui.quoteSentDetails

data class GetSentQuote(
    val quoteRequest: String,
) : QuoteSentDetailsContent()
