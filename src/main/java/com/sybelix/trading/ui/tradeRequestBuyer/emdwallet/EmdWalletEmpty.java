/*
 * Field-less EmdWalletState variant exposed through a shared static INSTANCE.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet;

public final class EmdWalletEmpty extends EmdWalletState {

    public static final EmdWalletEmpty INSTANCE = new EmdWalletEmpty();

    public EmdWalletEmpty() {
    }
}
