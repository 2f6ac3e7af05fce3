package com.sybelix.common.ui.activities.addMember

/**
 * Business list to show; items are untyped, so receivers must cast.
 */
data class ShowBusinessList(val data: List<*>) : AddMemberSpec()
