/*
 * Empty abstract base class extended by the empty, error and loaded states.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public abstract class SellOfferState {}
