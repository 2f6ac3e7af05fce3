package com.sybelix.listing.ui.myOrders.salesOrders;

/**
 * Singleton starting state; compare against INSTANCE.
 */
public final class SalesOrdersInitialState extends SalesOrdersState {

    public static final SalesOrdersInitialState INSTANCE = new SalesOrdersInitialState();
}
