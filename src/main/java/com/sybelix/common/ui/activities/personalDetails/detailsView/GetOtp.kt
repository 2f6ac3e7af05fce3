/*
 * Effect on the details view screen that carries one mobile number string.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

data class GetOtp(val mobileNumber: String): PersonalDetailsViewEffect()
