package com.sybelix.trading.ui.main

/**
 * Requests the trading main screen sends to TradingMainViewModel.setStateEvent beside
 * MainRefreshEvent: Switch reloads the businesses for a switch, Profile logs the user out, Role asks
 * whether a forced update is due.
 */
sealed class MainEventType : MainEvent() {
    object Switch : MainEventType()
    object Profile : MainEventType()
    object Role : MainEventType()
}
