/*
 * Stateless singleton for the wallet details empty case.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public final class WalletDetailsEmptyState extends WalletDetailsState {
    public static final WalletDetailsEmptyState INSTANCE = new WalletDetailsEmptyState();

}
