package com.sybelix.trading.ui.torneto.emdWallet;

/**
 * Type that the generated component of {@link EmdWalletHiltFragment} is cast to on attach.
 */
public interface EmdWalletInjector {

}
