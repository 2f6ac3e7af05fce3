/*
 * Closed set of stateless navigation targets, so a when over them can be exhaustive.
 */
package com.project.sybelix.ui.login.otp

sealed class TaskEvent {
    object NavigateToLaunchpad : TaskEvent()
    object NavigateToQCModule : TaskEvent()
    object NavigateToListingModule : TaskEvent()
    object NavigateToTradingModule : TaskEvent()
    object NavigateToPersonalInfo : TaskEvent()
}
