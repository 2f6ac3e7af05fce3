/*
 * A BuyerNegotiationState singleton with no fields, for the buyer negotiation screen.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer

object BuyerNegotiationDefault : BuyerNegotiationState()
