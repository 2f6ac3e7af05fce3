/*
 * Action carrying a possibly null cart submission as sent-quote content.
 */
package com.sybelix.listing.ui.quoteSentDetails

import app.quote2.AddToCartSubmit

data class AddToCart(
    val addToCart: AddToCartSubmit?
) : QuoteSentDetailsContent()
