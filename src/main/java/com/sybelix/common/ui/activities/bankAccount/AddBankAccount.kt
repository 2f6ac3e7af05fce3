/*
 * A ViewState subclass that wraps one AccountDetailsRequest, compared by value.
 */
package com.sybelix.common.ui.activities.bankAccount


import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest

data class AddBankAccount(val accountDetailsRequest: AccountDetailsRequest) : ViewState()
