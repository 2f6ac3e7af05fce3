/*
 * Event that carries a loaded negotiation form model to the screen.
 */
package com.sybelix.listing.ui.quoteNegotiation.seller

import app.negotiation2.SellerNegotiationFormModel

data class SetNegotiationForm(
    val data: SellerNegotiationFormModel
) : SellerNegotiationHolder()
