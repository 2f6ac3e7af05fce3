/*
 * Exposes a shared INSTANCE of the loaded ViewTorneToState subclass, created at class
 * initialization.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

public final class ViewTorneToLoadedState extends ViewTorneToState {
   public static final ViewTorneToLoadedState INSTANCE;

   static {
      INSTANCE = new ViewTorneToLoadedState();
   }
}
