/*
 * Exposes a shared INSTANCE of the error ViewTorneToState subclass.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

public final class ViewTorneToErrorState extends ViewTorneToState {
   public static final ViewTorneToErrorState INSTANCE;

   static {
      INSTANCE = new ViewTorneToErrorState();
   }
}
