package com.sybelix.common.ui.activities.addMember

/**
 * Managers to show; items are untyped, so receivers must cast.
 */
data class ShowManagersList(val data: List<*>) : AddMemberSpec()
