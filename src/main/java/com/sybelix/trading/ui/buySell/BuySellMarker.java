/*
 * Empty interface with no members for implementers to provide.
 */
package com.sybelix.trading.ui.buySell;

public interface BuySellMarker {}
