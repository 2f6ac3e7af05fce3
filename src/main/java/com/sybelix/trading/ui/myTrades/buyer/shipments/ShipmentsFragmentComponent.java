/*
 * Declares nothing; HiltBuyerShipmentsFragment casts its fragment component to this type.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments;

public interface ShipmentsFragmentComponent {

}
