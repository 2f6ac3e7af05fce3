package com.sybelix.listing.ui.buyLeads;

/**
 * Stateless idle state; use the single INSTANCE.
 */
public final class BuyLeadsIdle extends BuyLeadsViewState {

    public static final BuyLeadsIdle INSTANCE = new BuyLeadsIdle();
}
