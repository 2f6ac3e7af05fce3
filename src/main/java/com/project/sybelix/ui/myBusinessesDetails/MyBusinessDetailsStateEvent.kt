package com.project.sybelix.ui.myBusinessesDetails

/**
 * Requests of the business details screen, one sealed family per repository the view model calls.
 */
sealed class MyBusinessDetailsStateEvent {
    data class GetMyBusinessDetails(val businessId: String) : MyBusinessDetailsStateEvent()
}

sealed class BusinessDeleteStateEvent {
    data class GetBusinessDelete(val businessId: String) : BusinessDeleteStateEvent()
}

sealed class BusinessStatusStateEvent {
    data class GetBusinessStatus(val businessId: String, val isActive: Boolean) : BusinessStatusStateEvent()
}
