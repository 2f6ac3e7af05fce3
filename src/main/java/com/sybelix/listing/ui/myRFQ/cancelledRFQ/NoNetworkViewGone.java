package com.sybelix.listing.ui.myRFQ.cancelledRFQ;

public final class NoNetworkViewGone extends NoNetworkViewState {

    /**
     * Shared stateless instance; compare with it rather than creating new ones.
     */
    public static final NoNetworkViewGone INSTANCE = new NoNetworkViewGone();
}
