/*
 * Empty interface that SalesOrdersFragmentBase casts its generated component to.
 */
package com.sybelix.listing.ui.myOrders.salesOrders;

public interface SalesOrdersEntryPoint {
}
