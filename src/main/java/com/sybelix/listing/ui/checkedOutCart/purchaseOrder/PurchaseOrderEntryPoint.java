package com.sybelix.listing.ui.checkedOutCart.purchaseOrder;

/** Component interface for the purchase order activity. */
public interface PurchaseOrderEntryPoint {}
