/*
 * ViewVisibility subtype carrying a bank ID string; equality compares bankID.
 */
package com.sybelix.common.ui.activities.bankAccount

data class VerifyBankDetails(val bankID: String): ViewVisibility()
