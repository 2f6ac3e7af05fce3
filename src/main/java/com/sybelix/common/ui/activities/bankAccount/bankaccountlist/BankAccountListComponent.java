/*
 * Empty interface that Hilt_BankAccountListActivity casts its component to.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist;

public interface BankAccountListComponent {
}
