package com.sybelix.listing.ui.createQuote

import app.contact.ContactPerson

/**
 * The list items may be null, so readers must handle missing contacts.
 */
data class SetContactPersons(val contacts: List<ContactPerson?>) : QuoteItem()
