package com.sybelix.common.ui.activities.bankAccount

import com.sybelix.common.ui.activities.bankAccount.ViewVisibility as BaseStateEvent

/**
 * Requests verification of the bank account with this id.
 */
data class VerifyBankDetails(val bankID: String): BaseStateEvent()
