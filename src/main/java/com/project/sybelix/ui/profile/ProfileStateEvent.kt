/*
 * Closed set of profile screen requests: log out, switch language, check verification.
 */
package com.project.sybelix.ui.profile

sealed class ProfileStateEvent {
    object LogOut : ProfileStateEvent()
    data class SwitchLanguage(val language: String) : ProfileStateEvent()
    object GetUserVerificationStatus : ProfileStateEvent()
}
