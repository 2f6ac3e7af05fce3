/*
 * Exposes a shared INSTANCE of the empty ViewTorneToState subclass.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

public final class ViewTorneToEmptyState extends ViewTorneToState {
   public static final ViewTorneToEmptyState INSTANCE;

   static {
      INSTANCE = new ViewTorneToEmptyState();
   }
}
