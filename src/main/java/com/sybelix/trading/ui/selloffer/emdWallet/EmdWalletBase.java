/*
 * Empty abstract class with a public no-argument constructor and no fields.
 */
package com.sybelix.trading.ui.selloffer.emdWallet;

public abstract class EmdWalletBase {
    public EmdWalletBase() {
    }
}
