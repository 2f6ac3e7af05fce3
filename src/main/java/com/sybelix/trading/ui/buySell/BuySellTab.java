/*
 * Abstract base of the BuyTab and SellTab singleton tab values.
 */
package com.sybelix.trading.ui.buySell;

public abstract class BuySellTab {
}
