/*
 * Holds one subscription's state as an immutable value, with equality and copy generated by the
 * data class.
 */
package com.project.sybelix.business.domain.model.topup

/**
 * Dates stay unparsed strings, while counts, validity days and the amount are Ints, so no
 * fractional amount can be held.
 */
data class UpdatedSubscription(
    val _id: String,
    val business: String,
    val subscriptionPlan: String,
    val status: String,
    val expiryDate: String,
    val subscriptionCount: Int,
    val qcReportsRemainingCount: Int,
    val businessListingRemainingCount: Int,
    val subscriptionValidityInDays: Int,
    val subscriptionAmount: Int,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
