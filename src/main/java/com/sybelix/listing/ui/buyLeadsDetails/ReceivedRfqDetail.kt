/*
 * A BuyLeadsDetailsState subtype that carries only an id string.
 */
package com.sybelix.listing.ui.buyLeadsDetails

data class ReceivedRfqDetail(val id : String) : BuyLeadsDetailsState()
