/*
 * Home UI event for a click, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.home;

public final class HomeClickEvent extends HomeUiEvent {
   public static final HomeClickEvent INSTANCE = new HomeClickEvent();

}
