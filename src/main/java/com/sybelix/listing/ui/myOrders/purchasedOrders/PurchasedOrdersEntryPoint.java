/*
 * Empty interface that PurchasedOrdersFragmentBase casts its generated component to.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

public interface PurchasedOrdersEntryPoint {
}
