/*
 * Empty interface that the add-money activity base casts its component to.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public interface WalletDetailsMarker {}
