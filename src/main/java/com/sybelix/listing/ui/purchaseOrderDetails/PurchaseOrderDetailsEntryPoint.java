package com.sybelix.listing.ui.purchaseOrderDetails;

/**
 * Entry point used to inject dependencies into {@link PurchaseOrderDetailsActivity}.
 **/
public interface PurchaseOrderDetailsEntryPoint {
    /**
     * Called once per activity instance from the base class inject step.
     */
    void injectPurchaseOrderDetailsActivity(PurchaseOrderDetailsActivity purchaseOrderDetailsActivity);
}
