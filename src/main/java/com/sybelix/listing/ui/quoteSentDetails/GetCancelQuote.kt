/*
 * Action carrying only a quote id as sent-quote details content.
 */
package com.sybelix.listing.ui.quoteSentDetails

data class GetCancelQuote(
    val id: String,
) : QuoteSentDetailsContent()
