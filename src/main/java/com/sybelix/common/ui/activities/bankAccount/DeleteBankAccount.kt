package com.sybelix.common.ui.activities.bankAccount

import com.sybelix.common.ui.activities.bankAccount.ViewState as BankAccountStateEvent

/**
 * This event identifies the bank account to delete by its id.
 */
data class DeleteBankAccount(val bankId: String) : BankAccountStateEvent()
