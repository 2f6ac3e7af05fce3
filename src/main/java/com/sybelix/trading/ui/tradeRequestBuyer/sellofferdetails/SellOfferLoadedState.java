/*
 * SellOfferState with no fields, exposed through one shared static instance.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public final class SellOfferLoadedState extends SellOfferState {
    public final static SellOfferLoadedState instance = new SellOfferLoadedState();
}
