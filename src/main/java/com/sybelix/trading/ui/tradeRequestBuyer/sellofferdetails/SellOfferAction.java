/*
 * Empty abstract class with no members; it is usable only through subclasses.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public abstract class SellOfferAction {}
