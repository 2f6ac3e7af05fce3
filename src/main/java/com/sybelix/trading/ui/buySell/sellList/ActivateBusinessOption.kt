package com.sybelix.trading.ui.buySell.sellList

/**
 * Sent when the business is inactive: the screen asks to activate it.
 */
object ActivateBusinessOption : SellListOption()
