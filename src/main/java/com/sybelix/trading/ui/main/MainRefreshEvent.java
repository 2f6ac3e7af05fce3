/*
 * Main event for a refresh; it extends MainEvent, not MainUiEvent.
 */
package com.sybelix.trading.ui.main;

public final class MainRefreshEvent extends MainEvent {
   public static final MainRefreshEvent INSTANCE = new MainRefreshEvent();

}
