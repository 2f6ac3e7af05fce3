/*
 * Abstract supertype for BankAcDetails states, with no members.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails;

public abstract class BankAcDetailsState {
}
