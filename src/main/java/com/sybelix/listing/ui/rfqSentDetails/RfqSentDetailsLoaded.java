package com.sybelix.listing.ui.rfqSentDetails;

public final class RfqSentDetailsLoaded extends RfqSentDetailsState {
    /**
     * Single shared instance with no fields, so identity comparison is enough.
     */
    public static final RfqSentDetailsLoaded INSTANCE = new RfqSentDetailsLoaded();
}
