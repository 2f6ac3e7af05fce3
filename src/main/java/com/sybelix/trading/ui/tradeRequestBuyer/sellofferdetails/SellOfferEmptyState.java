/*
 * SellOfferState with no fields, exposed through one shared static instance.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public final class SellOfferEmptyState extends SellOfferState {
    public final static SellOfferEmptyState instance = new SellOfferEmptyState();
}
