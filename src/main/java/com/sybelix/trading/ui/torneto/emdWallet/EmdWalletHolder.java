/*
 * Abstract class that declares no members, so it carries no state or behaviour.
 */
package com.sybelix.trading.ui.torneto.emdWallet;

public abstract class EmdWalletHolder {

}
