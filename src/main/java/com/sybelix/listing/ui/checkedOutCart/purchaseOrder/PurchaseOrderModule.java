/*
 * An empty abstract class; it declares no members and cannot be instantiated.
 */
package com.sybelix.listing.ui.checkedOutCart.purchaseOrder;

public abstract class PurchaseOrderModule {}
