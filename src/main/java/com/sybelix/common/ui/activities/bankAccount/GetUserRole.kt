package com.sybelix.common.ui.activities.bankAccount

import com.sybelix.common.ui.activities.bankAccount.ViewVisibility as BaseStateEvent

/**
 * Carries the user role so the bank account screen can react to it.
 */
data class GetUserRole(val userRole: String) : BaseStateEvent()
