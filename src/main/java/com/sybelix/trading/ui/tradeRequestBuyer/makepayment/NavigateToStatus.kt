/*
 * A MakePaymentState subclass that carries one Data value to its observer.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import com.sybelix.trading.business.domain.model.selloffer.creditemd.Data

data class NavigateToStatus(
    val data: Data
) : MakePaymentState()
