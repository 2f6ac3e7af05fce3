package com.sybelix.trading.ui.buySell.torneToList

/**
 * Sent when the account is no business account: the screen offers business onboarding.
 */
object ShowNoBusinessDialog : TorneToListSortOption()
