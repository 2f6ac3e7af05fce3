/*
 * Single shared instance, INSTANCE, standing for the empty details state.
 */
package com.sybelix.listing.ui.buyLeadsDetails;

public final class BuyLeadsDetailsEmpty extends BuyLeadsDetailsViewState {

    public static final BuyLeadsDetailsEmpty INSTANCE = new BuyLeadsDetailsEmpty();
}
