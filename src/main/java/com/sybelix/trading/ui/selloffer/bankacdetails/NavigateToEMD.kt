/*
 * Screen state for the bank account details flow that carries nullable bank account details and a
 * bank account with it.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails

import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.selloffer.BankAccountDetails

data class NavigateToEMD(
    val bankAccountDetails: BankAccountDetails?,
    val bankAccount: BankAccount?
) : BankAcDetailsState()
