/*
 * Subclass of PurchasedOrdersState with a single shared INSTANCE and no fields.
 */
package com.sybelix.listing.ui.myOrders.purchasedOrders;

public final class PurchasedOrdersInitialState extends PurchasedOrdersState {

    public static final PurchasedOrdersInitialState INSTANCE =  new PurchasedOrdersInitialState();
}
