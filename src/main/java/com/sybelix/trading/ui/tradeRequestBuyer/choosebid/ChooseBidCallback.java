/*
 * Empty interface with no methods for implementers to provide.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid;

public interface ChooseBidCallback {
}
