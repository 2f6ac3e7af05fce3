/*
 * View-screen event carrying the user for the edit screen; the user may be null.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView

import com.sybelix.common.business.domain.model.user.user

data class NavigateToPersonalDetailsEdit(val data: user?) : PersonalDetailsViewEvent()
