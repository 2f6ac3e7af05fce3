/*
 * BuySellTab subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell;

public final class SellTab extends BuySellTab {
  public static final SellTab instance = new SellTab();
}
