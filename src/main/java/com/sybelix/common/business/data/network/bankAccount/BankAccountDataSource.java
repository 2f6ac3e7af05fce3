/*
 * Declares four bank account operations, each returning a ViewState flow. Listing, deleting and
 * adding take a token, while IFSC lookup takes only the IFSC code.
 */
package com.sybelix.common.business.data.network.bankAccount;

import app.result.ViewState;
import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Interface for bank account.
 */
public interface BankAccountDataSource {
    Flow<ViewState> getAllBankAccountList(String token, String businessID);

    Flow<ViewState> deleteBankAccount(String authToken, String bankId);

    Flow<ViewState> searchIfscDetails(String ifsc);

    Flow<ViewState> addBankAccount(String token, AccountDetailsRequest accountDetailsRequest);
}
