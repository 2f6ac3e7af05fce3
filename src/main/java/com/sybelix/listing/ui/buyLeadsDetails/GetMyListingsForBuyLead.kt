/*
 * A BuyLeadsDetailsState subtype that carries only an rfqId string.
 */
package com.sybelix.listing.ui.buyLeadsDetails

data class GetMyListingsForBuyLead(val rfqId: String) : BuyLeadsDetailsState()
