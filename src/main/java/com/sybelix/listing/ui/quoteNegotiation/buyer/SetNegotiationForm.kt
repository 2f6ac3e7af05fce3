/*
 * Holder event that carries a loaded buyer negotiation form model through the view model's event
 * channel.
 */
package com.sybelix.listing.ui.quoteNegotiation.buyer

import negotiation.BuyerNegotiationFormModel

data class SetNegotiationForm(
    val data : BuyerNegotiationFormModel
)  : BuyerNegotiationHolder()
