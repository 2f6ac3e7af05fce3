/*
 * View-screen event carrying the message text to show to the user.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

data class ShowToastMessage(val msg: String) : PersonalDetailsViewEvent()
