/*
 * Enumerates six member actions: approve, reject, activate, deactivate, resend invite, cancel
 * invite.
 */
package com.sybelix.common.ui.activities.memberDetails

enum class Action {
    APPROVE,
    REJECT,
    ACTIVATE,
    DEACTIVATE,
    RESEND_INVITE,
    CANCEL_INVITE
}
