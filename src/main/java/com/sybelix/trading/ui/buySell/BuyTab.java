/*
 * BuySellTab subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell;

public final class BuyTab extends BuySellTab {
  public static final BuyTab instance = new BuyTab();
}
