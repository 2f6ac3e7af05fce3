/*
 * Closed set of task messages passed through the view model's task channel: logout, user details,
 * business flag, user role.
 */
package com.project.sybelix.ui.profile

sealed class TaskEvent {
    object LogOut : TaskEvent()
    data class SetUserDetails(
        val name: String, val mobileNumber: String, val email: String,
        val userProfilePic: String, val emailVerified: Boolean
    ) : TaskEvent()
    data class SetBusinessUser(val isBusinessUser: Boolean) : TaskEvent()
    data class GetUserRole(val userRole: String) : TaskEvent()
}
