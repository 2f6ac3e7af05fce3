/*
 * Stateless singleton for the wallet details loading case.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public final class WalletDetailsLoadingState extends WalletDetailsState {
    public static final WalletDetailsLoadingState INSTANCE = new WalletDetailsLoadingState();
}
