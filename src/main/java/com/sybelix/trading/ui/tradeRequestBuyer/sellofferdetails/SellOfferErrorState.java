/*
 * SellOfferState with no fields, exposed through one shared static instance.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public final class SellOfferErrorState extends SellOfferState {
    public final static SellOfferErrorState instance = new SellOfferErrorState();
}
