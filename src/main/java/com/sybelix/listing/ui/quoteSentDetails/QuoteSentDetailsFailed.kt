/*
 * The state QuoteSentDetailsViewModel sends on its channel when a quote load ends in ErrorState.
 */
package com.sybelix.listing.ui.quoteSentDetails

object QuoteSentDetailsFailed : QuoteSentDetailsState()
