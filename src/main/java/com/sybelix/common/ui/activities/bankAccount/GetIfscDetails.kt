/*
 * A ViewState subclass holding the IFSC text; AddBankAccountClickListener passes one to
 * setStateEvent.
 */
package com.sybelix.common.ui.activities.bankAccount


data class GetIfscDetails(val ifscValue: String) : ViewState()
