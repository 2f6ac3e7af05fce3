/*
 * Lists the launchpad's four requests as singleton objects, so a when over them can be exhaustive.
 */
package com.project.sybelix.ui.launchpad

sealed class LaunchpadStateEvent {
    object GetMyBusinesses : LaunchpadStateEvent()
    object ForceUpdate : LaunchpadStateEvent()
    object LogOutUser : LaunchpadStateEvent()
    object SwitchMyBusinesses : LaunchpadStateEvent()
}
