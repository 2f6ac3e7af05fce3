/*
 * Empty marker interface; the wallet transactions fragment base casts its component to it.
 */
package com.sybelix.trading.ui.wallet.transactions;

public interface WalletTransactionsFragmentInjector {}
