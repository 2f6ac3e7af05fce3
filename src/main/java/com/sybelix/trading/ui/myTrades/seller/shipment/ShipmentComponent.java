/*
 * Empty interface; Hilt_ShipmentFragment casts its component to this type.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

public interface ShipmentComponent {
}
