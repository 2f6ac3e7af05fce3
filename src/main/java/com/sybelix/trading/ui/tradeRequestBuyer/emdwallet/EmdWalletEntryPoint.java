/*
 * Empty interface the EMD fragment base casts its component to.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet;

public interface EmdWalletEntryPoint {
}
