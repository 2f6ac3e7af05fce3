package com.sybelix.listing.ui.checkedOutCart.salesOrder;

/**
 * Component interface that {@link Hilt_SalesOrderActivity}'s generated component is cast to.
 */
public interface SalesOrderEntryPoint {}
