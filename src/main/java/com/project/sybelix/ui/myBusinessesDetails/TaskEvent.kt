package com.project.sybelix.ui.myBusinessesDetails

import com.project.sybelix.business.domain.model.businessDetails.BusinessDetails
import com.project.sybelix.business.domain.model.businessStatus.BusinessStatusResponse

/**
 * One-time events the business details screen collects from its view model.
 */
sealed class TaskEvent {

    data class SetBusinessDetails(val details: BusinessDetails) : TaskEvent()

    data class SetBusinessStatus(val details: BusinessStatusResponse) : TaskEvent()

    object NavigateToUpdateBusiness : TaskEvent()

    object Reload : TaskEvent()
}
