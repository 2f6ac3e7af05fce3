/*
 * Request to load the seller negotiation form for one catalog, RFQ and quote.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller

data class GetNegotiationForm(
    val language: String,
    val catalogId: String,
    val rfqId: String,
    val quoteId: String
) : SellerNegotiationState(){
    /**
     * Convenience constructor that fills language with "English".
     */
    constructor(catalogId: String, rfqId: String, quoteId: String) : this("English", catalogId, rfqId, quoteId)
}
