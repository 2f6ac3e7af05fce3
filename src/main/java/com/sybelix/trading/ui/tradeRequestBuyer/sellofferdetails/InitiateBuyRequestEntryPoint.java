/*
 * Empty interface that the initiate-buy fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails;

public interface InitiateBuyRequestEntryPoint {}
