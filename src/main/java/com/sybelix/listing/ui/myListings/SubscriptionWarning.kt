/*
 * UI state with an optional remaining QC report count and a status flag.
 */
package com.sybelix.listing.ui.myListings

data class SubscriptionWarning(val qcReportsRemainingCount: Int?, val status: Boolean): MyListingsUiState()
