/*
 * Closed set of events, each carrying only the data its action needs, so a when over them can be
 * exhaustive without an else branch.
 */
package com.project.sybelix.ui.subscriptions.paysubscription

import app.payment.model.getOrderIdResponse as GetOrderIdResponse
import com.sybelix.common.business.domain.model.address.Address

sealed class TaskEvents {
    data class NavigateToPayment(
        val data: GetOrderIdResponse
    ) : TaskEvents()

    data class OpenBusinessDetails(
        val businessId: String
    ) : TaskEvents()

    /**
     * Carries no data, so one shared object serves every use.
     */
    object ActivateBusiness : TaskEvents()

    data class SetDefaultAddress(
        val address: Address
    ) : TaskEvents()
}
