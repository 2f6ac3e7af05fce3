/*
 * Defines a closed set of four events; the two object cases carry no data, and the others carry an
 * id or an address.
 */
package com.project.sybelix.ui.subscriptions.payTopup

import com.sybelix.common.business.domain.model.address.Address

sealed class TaskEvent {
    object NavigateToPayment : TaskEvent()
    data class OpenBusinessDetails(val businessId: String) : TaskEvent()
    data class SetDefaultAddress(
        val address: Address,
    ) : TaskEvent()
    object ActivateBusiness : TaskEvent()
}
