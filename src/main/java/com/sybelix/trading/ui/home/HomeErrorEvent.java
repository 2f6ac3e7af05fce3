/*
 * Home UI event for an error, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.home;

public final class HomeErrorEvent extends HomeUiEvent {
   public static final HomeErrorEvent INSTANCE = new HomeErrorEvent();

}
