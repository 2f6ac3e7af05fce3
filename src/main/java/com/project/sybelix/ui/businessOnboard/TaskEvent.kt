package com.project.sybelix.ui.businessOnboard

import com.sybelix.common.business.domain.model.address.Address

/**
 * One-off instructions from BusinessOnboardViewModel to the onboarding screen, handled by
 * BusinessOnboardTaskEventHandler.
 */
sealed class TaskEvent {
    object NavigateToImagePicker : TaskEvent()
    object NavigateToBillingAddressView : TaskEvent()
    object ClearGstRelatedDetails : TaskEvent()
    data class NavigateBack(val message: String) : TaskEvent()
    data class SetDefaultAddress(val address: Address) : TaskEvent()
}
