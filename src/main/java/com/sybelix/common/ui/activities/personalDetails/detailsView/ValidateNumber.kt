/*
 * View-screen effect carrying a mobile number string to be checked.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

data class ValidateNumber(val mobileNumber: String): PersonalDetailsViewEffect()
