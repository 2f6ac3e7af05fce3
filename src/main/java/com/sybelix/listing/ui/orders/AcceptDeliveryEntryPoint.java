package com.sybelix.listing.ui.orders;

/**
 * Entry point used to inject dependencies into {@link AcceptDeliveryActivity}.
 **/
public interface AcceptDeliveryEntryPoint {
    /**
     * Called once per activity instance, from the base class inject step.
     */
    void injectAcceptDeliveryActivity(AcceptDeliveryActivity acceptDeliveryActivity);
}
