package com.sybelix.listing.ui.rfqCancelledDetails;

public final class RfqCancelledDetailsLoaded extends RfqCancelledDetailsState {
    /**
     * Single shared instance with no fields, so identity comparison is enough.
     */
    public static final RfqCancelledDetailsLoaded INSTANCE = new RfqCancelledDetailsLoaded();
}
