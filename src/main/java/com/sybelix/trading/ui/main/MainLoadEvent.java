/*
 * Main UI event for loading, shared through one INSTANCE.
 */
package com.sybelix.trading.ui.main;

public final class MainLoadEvent extends MainUiEvent {
   public static final MainLoadEvent INSTANCE = new MainLoadEvent();

}
