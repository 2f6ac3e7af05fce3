/*
 * Empty interface that the matching fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching;

public interface RequestMatchingFragmentInjector {}
