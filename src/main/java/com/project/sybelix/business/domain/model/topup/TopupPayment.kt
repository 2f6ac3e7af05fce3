/*
 * Holds one top-up payment record: amount, status, linked plan, subscription and business ids,
 * granted counts, active and deleted flags, and timestamps as strings.
 */
package com.project.sybelix.business.domain.model.topup

data class TopupPayment(
    val amount: Int,
    val paymentStatus: String,
    val invoiceId: String,
    val topupPlanId: String,
    val qcReportsCount: Int,
    val businessListingCount: Int,
    val paymentSubscriptionId: String,
    val businessId: String,
    val createdAt: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val _id: String,
    val updatedAt: String,
    val __v: Int
)
