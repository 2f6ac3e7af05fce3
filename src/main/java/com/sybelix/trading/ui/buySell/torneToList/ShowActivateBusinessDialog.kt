package com.sybelix.trading.ui.buySell.torneToList

/**
 * Sent when the business is inactive: the screen asks to activate it.
 */
object ShowActivateBusinessDialog : TorneToListSortOption()
