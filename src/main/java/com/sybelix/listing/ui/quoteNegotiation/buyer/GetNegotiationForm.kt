/*
 * Event that requests a buyer negotiation form by catalog, quote and language, which defaults to
 * English.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer

data class GetNegotiationForm(
    val language: String = "English",
    val catalogId: String,
    val quoteId: String
) :BuyerNegotiationState()
