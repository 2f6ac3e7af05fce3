/*
 * A BuyLeadsDetailsViewState holding a nullable remaining count and status flag.
 */
package com.sybelix.listing.ui.buyLeadsDetails

data class SubscriptionWarning(val qcReportsRemainingCount : Int?, val status : Boolean) : BuyLeadsDetailsViewState()
