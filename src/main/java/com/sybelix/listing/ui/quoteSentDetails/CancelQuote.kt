/*
 * Action carrying a quote id and a status string as content.
 */
package com.sybelix.listing.ui.quoteSentDetails

data class CancelQuote(
    val id: String,
    val status:String
) : QuoteSentDetailsContent()
