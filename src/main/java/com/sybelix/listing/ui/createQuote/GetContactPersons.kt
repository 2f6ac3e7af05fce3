/*
 * A QuoteState variant holding a nullable business id and a required listing id.
 */
package com.sybelix.listing.ui.createQuote

data class GetContactPersons(val businessId: String?, val businessListingId: String) : QuoteState()
