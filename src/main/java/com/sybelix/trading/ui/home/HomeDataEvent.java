/*
 * Home UI event for data, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.home;

public final class HomeDataEvent extends HomeUiEvent {
   public static final HomeDataEvent INSTANCE = new HomeDataEvent();

}
