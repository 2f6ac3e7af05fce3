/*
 * UI state of the edit screen that carries the user whose details are shown.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsEdit

import com.sybelix.common.business.domain.model.user.user

data class ShowUserDetails(
    val data: user,
) : PersonalDetailsEditUiState()
