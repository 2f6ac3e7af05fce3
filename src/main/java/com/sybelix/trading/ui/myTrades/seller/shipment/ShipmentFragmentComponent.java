/*
 * Empty interface declaring no members for implementers.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

public interface ShipmentFragmentComponent {
}
