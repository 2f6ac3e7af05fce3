/*
 * Single shared instance, INSTANCE, standing for the details error state.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public final class BuyLeadsDetailsError extends BuyLeadsDetailsViewState {

    public static final BuyLeadsDetailsError INSTANCE = new BuyLeadsDetailsError();
}
