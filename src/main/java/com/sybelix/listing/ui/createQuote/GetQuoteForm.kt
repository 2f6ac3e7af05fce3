/*
 * A QuoteState variant carrying a catalog id and a language string.
 */
package com.sybelix.listing.ui.createQuote

data class GetQuoteForm(val catalogId: String, val language: String) : QuoteState()
