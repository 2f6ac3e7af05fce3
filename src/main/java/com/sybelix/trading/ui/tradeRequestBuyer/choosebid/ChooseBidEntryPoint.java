/*
 * Empty interface the choose-bid fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid;

public interface ChooseBidEntryPoint {
}
