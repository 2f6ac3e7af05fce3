/*
 * Stateless singleton for the wallet details error case.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public final class WalletDetailsErrorState extends WalletDetailsState {
    public static final WalletDetailsErrorState INSTANCE = new WalletDetailsErrorState();
}
