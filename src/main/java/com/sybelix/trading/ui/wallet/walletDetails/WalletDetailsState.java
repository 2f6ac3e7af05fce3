/*
 * Abstract root with no members, extended by the wallet details state singletons.
 */
package com.sybelix.trading.ui.wallet.walletDetails;

public abstract class WalletDetailsState {}
