package com.sybelix.listing.ui.createQuote

/**
 * The list items may be null, so readers must handle missing contacts.
 */
data class SetContactPersons(val contacts: List<ContactResponse?>) : QuoteItem()
