/*
 * Defines a HomeState variant holding a nullable remaining count and a boolean status.
 */
package com.sybelix.listing.ui.home

data class SubscriptionWarning(
    val qcReportsRemainingCount: Int?,
    val status: Boolean,
) : HomeState()
