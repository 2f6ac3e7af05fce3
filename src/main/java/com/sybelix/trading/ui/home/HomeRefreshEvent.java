/*
 * Home event with no data that extends HomeEvent, not HomeUiEvent.
 */
package com.sybelix.trading.ui.home;

public final class HomeRefreshEvent extends HomeEvent {
   public static final HomeRefreshEvent INSTANCE = new HomeRefreshEvent();

}
