/*
 * A MainEvent carrying a business id and whether the user is a business user.
 */
package com.sybelix.qc.ui.main

data class FcmNotification(val businessId: String, val isBusinessUser: Boolean) : MainEvent()
