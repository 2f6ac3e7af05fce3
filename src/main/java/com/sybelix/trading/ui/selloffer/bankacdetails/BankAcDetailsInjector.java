/*
 * Empty interface; the BankAcDetails fragment's component is cast to it.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails;

public interface BankAcDetailsInjector {
}
