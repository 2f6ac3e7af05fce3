/*
 * Empty interface that the withdraw-money activity base casts its component to.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public interface WalletDetailsCallback {
}
