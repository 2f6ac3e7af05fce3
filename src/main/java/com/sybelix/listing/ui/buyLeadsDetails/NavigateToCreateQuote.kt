/*
 * A BuyLeadsDetailsViewState subtype whose only payload is a type string.
 */
package com.sybelix.listing.ui.buyLeadsDetails

data class NavigateToCreateQuote(val type : String) : BuyLeadsDetailsViewState()
