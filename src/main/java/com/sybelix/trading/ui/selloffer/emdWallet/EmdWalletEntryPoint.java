/*
 * Empty interface that EmdWalletFragmentBase casts its generated component to.
 */
package com.sybelix.trading.ui.selloffer.emdWallet;

public interface EmdWalletEntryPoint {
}
