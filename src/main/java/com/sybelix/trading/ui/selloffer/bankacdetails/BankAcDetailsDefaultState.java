/*
 * Stateless BankAcDetails state; the single shared INSTANCE is the value used.
 */
package com.sybelix.trading.ui.selloffer.bankacdetails;

public final class BankAcDetailsDefaultState extends BankAcDetailsState {

    public final static BankAcDetailsDefaultState INSTANCE = new BankAcDetailsDefaultState();

}
