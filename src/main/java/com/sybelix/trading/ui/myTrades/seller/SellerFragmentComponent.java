/*
 * Empty interface; Hilt_SellerFragment casts its component to this type.
 */
package com.sybelix.trading.ui.myTrades.seller;

public interface SellerFragmentComponent {
}
