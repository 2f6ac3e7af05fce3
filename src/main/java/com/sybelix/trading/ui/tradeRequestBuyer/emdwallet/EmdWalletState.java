/*
 * Abstract state base with no members, extended by EmdShowData and EmdWalletEmpty.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet;

public abstract class EmdWalletState {
    public EmdWalletState() {
    }
}
