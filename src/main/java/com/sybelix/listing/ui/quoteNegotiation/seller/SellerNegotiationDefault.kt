/*
 * A SellerNegotiationState singleton with no fields, for the seller negotiation screen.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller

object SellerNegotiationDefault : SellerNegotiationState()
