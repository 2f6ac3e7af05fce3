/*
 * A ViewState subclass holding one bank id string, compared by value.
 */
package com.sybelix.common.ui.activities.bankAccount


data class DeleteBankAccount(val bankId: String) : ViewState()
