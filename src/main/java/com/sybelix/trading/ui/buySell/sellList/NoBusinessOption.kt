package com.sybelix.trading.ui.buySell.sellList

/**
 * Sent when the user is not logged in to a business: the screen offers business onboarding.
 */
object NoBusinessOption : SellListOption()
