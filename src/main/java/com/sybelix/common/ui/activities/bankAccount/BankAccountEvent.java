/*
 * Hilt_AddBankAccountActivity casts its component to this empty interface.
 */
package com.sybelix.common.ui.activities.bankAccount;

public interface BankAccountEvent {}
