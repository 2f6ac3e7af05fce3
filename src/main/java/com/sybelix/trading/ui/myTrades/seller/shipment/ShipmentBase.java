/*
 * Abstract class with no members, usable only through subclasses.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

public abstract class ShipmentBase {
}
