/*
 * Lists every one-shot launchpad event; UserDetailsCollector sends SetUserDetails through the view
 * model's taskEventChannel, and sealing lets a when over these cases be exhaustive.
 */
package com.project.sybelix.ui.launchpad

import app.business2.MyBusinesses

sealed class TaskEvent {
    /**
     * Payload-free events are objects, so one shared instance is sent every time.
     */
    object LogOut: TaskEvent()
    data class SwitchBusiness(val data: List<MyBusinesses>, val isBusinessUser: Boolean): TaskEvent()
    data class SetUserDetails(val name: String, val mobileNumber: String, val email: String, val userProfilePic: String, val isEmailVerified: Boolean): TaskEvent()
    data class ShowBusinessList(val data: List<MyBusinesses>): TaskEvent()
    data class SetAppBusinessProfile(val id: String, val name: String, val logo: String): TaskEvent()
    data class SetBusinessSwitchView(val isBusinessUser: Boolean): TaskEvent()
    data class FcmNotification(val businessId: String, val isBusinessUser: Boolean): TaskEvent()
    data class NavigateToSubscription(val isBusinessUser: Boolean): TaskEvent()
    object ShowSubscriptionDefaultView : TaskEvent()
}
