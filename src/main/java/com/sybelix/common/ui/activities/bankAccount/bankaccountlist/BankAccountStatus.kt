/*
 * Holds the status strings the server can send, which decide each row's badge and tap action.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

/**
 * Code compares a row's status with label, so a status string must match a label exactly, case
 * included.
 */
enum class BankAccountStatus(val label: String) {
    queued("queued"),
    pending("pending"),
    rejected("rejected"),
    processing("processing"),
    processed("processed"),
    cancelled("cancelled"),
    reversed("reversed"),
}
