/*
 * ViewVisibility subtype carrying a user role string; data-class equality compares userRole.
 */
package com.sybelix.common.ui.activities.bankAccount

data class GetUserRole(val userRole: String) : ViewVisibility()
