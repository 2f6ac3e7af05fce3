/*
 * Empty interface declaring no methods for callers to use.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist;

public interface BankAccountListEntryPoint {
}
