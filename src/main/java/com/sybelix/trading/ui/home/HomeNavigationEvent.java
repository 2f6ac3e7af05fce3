/*
 * Home UI event for navigation, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.home;

public final class HomeNavigationEvent extends HomeUiEvent {
   public static final HomeNavigationEvent INSTANCE = new HomeNavigationEvent();

}
