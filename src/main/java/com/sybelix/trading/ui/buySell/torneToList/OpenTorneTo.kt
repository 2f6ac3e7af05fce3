package com.sybelix.trading.ui.buySell.torneToList

/**
 * Sent when the business is active: the screen opens the buy bid form.
 */
object OpenTorneTo : TorneToListSortOption()
