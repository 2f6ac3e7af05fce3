/*
 * Single shared SellerState instance that adds no fields or methods.
 */
package com.sybelix.trading.ui.myTrades.seller;

public final class DefaultSellerState extends SellerState {
    public static final DefaultSellerState INSTANCE = new DefaultSellerState();
}
