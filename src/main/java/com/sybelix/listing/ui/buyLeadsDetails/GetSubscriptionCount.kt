/*
 * A BuyLeadsDetailsState subtype that carries only a businessId string.
 */
package com.sybelix.listing.ui.buyLeadsDetails

data class GetSubscriptionCount(val businessId : String) : BuyLeadsDetailsState()
