/*
 * An empty abstract class; it declares no members and cannot be instantiated.
 */
package com.sybelix.listing.ui.checkedOutCart.salesOrder;

public abstract class SalesOrderModule {}
