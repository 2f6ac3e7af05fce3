/*
 * Empty marker interface targeted by the wallet details fragment base's cast.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public interface WalletDetailsFragmentInjector {}
