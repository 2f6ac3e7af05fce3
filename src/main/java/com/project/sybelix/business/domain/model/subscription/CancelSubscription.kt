/*
 * Carries one subscription record as immutable values, with dates kept as unparsed strings.
 */
package com.project.sybelix.business.domain.model.subscription

/**
 * Being a data class, equality compares every field, including _id and __v.
 */
data class CancelSubscription(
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
