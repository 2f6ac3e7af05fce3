/*
 * Empty abstract class with no fields or methods; it only names a type.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

public abstract class PurchasedOrdersState {
}
