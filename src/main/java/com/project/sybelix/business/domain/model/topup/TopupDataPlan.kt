/*
 * Pairs a top-up payment record with the subscription it updated.
 */
package com.project.sybelix.business.domain.model.topup

data class TopupDataPlan(
    val topUpPayment: TopupPayment,
    val updatedSubscription: UpdatedSubscription
)
