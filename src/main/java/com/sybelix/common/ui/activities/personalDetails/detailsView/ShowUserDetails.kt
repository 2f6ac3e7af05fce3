/*
 * View-screen event carrying a non-null user whose details are to be shown.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import com.sybelix.common.business.domain.model.user.user

data class ShowUserDetails(val data: user,) : PersonalDetailsViewEvent()
