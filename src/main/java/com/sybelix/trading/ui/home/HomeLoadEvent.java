/*
 * Home UI event for loading, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.home;

public final class HomeLoadEvent extends HomeUiEvent {
   public static final HomeLoadEvent INSTANCE = new HomeLoadEvent();

}
