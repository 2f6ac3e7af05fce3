/*
 * Empty interface with no methods; it only names a type.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

public interface PurchasedOrdersAction {
}
