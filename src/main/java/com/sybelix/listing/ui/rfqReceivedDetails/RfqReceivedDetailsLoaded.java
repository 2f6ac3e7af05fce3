package com.sybelix.listing.ui.rfqReceivedDetails;

public final class RfqReceivedDetailsLoaded extends RfqReceivedDetailsState {
    /**
     * Single shared instance with no fields, so identity comparison is enough.
     */
    public static final RfqReceivedDetailsLoaded INSTANCE = new RfqReceivedDetailsLoaded();
}
