/*
 * Abstract base with no members; DefaultSellerState extends it.
 */
package com.sybelix.trading.ui.myTrades.seller;

public abstract class SellerState {
}
