/*
 * Records a business's subscription with remaining and total QC report and listing counts, expiry,
 * timestamps and a renewal flag; only the nested ActivePlan may be null.
 */
package com.project.sybelix.business.domain.model.activeSubscription

data class ActiveSubscriptionPlan(
    val _id: String,
    val business: String,
    val subscriptionPlan: ActivePlan?,
    val status: String,
    val expiryDate: String,
    val subscriptionCount: Int,
    val qcReportsRemainingCount: Int,
    val businessListingRemainingCount: Int,
    val qcReportsTotalCount: Int,
    val businessListingTotalCount: Int,
    val subscriptionValidityInDays: Int,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val isRenewed: Boolean
)
