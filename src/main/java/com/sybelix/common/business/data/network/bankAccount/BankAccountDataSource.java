package com.sybelix.common.business.data.network.bankAccount;

/**
 * Interface for bank account.
 */
public interface BankAccountDataSource {}
