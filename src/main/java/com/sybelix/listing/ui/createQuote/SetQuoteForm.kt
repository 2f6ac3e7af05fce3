package com.sybelix.listing.ui.createQuote

import app.quote.CreateQuoteFormModel

/**
 * Carries the loaded form model back to the screen.
 */
data class SetQuoteForm(val data: CreateQuoteFormModel) : QuoteItem()
