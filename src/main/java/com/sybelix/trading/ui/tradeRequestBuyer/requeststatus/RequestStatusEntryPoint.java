/*
 * Empty interface that the request-status fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requeststatus;

public interface RequestStatusEntryPoint {}
