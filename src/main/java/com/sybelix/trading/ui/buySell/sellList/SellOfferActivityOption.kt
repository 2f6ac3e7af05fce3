package com.sybelix.trading.ui.buySell.sellList

/**
 * Sent when the business is active: the screen opens the sell offer form.
 */
object SellOfferActivityOption : SellListOption()
