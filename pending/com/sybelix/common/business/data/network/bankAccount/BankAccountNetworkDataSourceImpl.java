/*
 * Exposes four bank account operations (adding, deleting, listing and IFSC lookup), each as a cold
 * flow. Every method builds a block holding this instance and its arguments and hands it to
 * FlowKt.flow, so the network call runs only when the flow is collected, and again on each new
 * collection. The block reaches the service, the helper and the two mappers through this instance,
 * so all four operations share the objects passed to the constructor.
 */
package com.sybelix.common.business.data.network.bankAccount;

import com.sybelix.common.business.domain.model.bankAccount.AccountDetailsRequest;
import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import mapper.BankAccountListMapper;
import mapper.BankAccountResponseMapper;

/**
 * Bank account network data source, backed by {@code CommonRetrofitService}.
 */
public final class BankAccountNetworkDataSourceImpl implements BankAccountDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers helper;
    public final BankAccountResponseMapper requestMapper;
    public final BankAccountListMapper responseMapper;

    /**
     * All four dependencies are stored as given and never replaced, since the fields are final.
     */
    public BankAccountNetworkDataSourceImpl(
            CommonRetrofitService retrofitService, CommonNetworkMappers helper,
            BankAccountResponseMapper requestMapper, BankAccountListMapper responseMapper) {
        this.retrofitService = retrofitService;
        this.helper = helper;
        this.requestMapper = requestMapper;
        this.responseMapper = responseMapper;
    }

    /**
     * Add bank account details.
     */
    public final Flow addBankAccount(String accessToken, AccountDetailsRequest requestModel) {
        // The request model is captured as is; this method does not map it before the flow runs.
        BankAccountNetworkDataSourceImpl$addBankAccount$2 block = new BankAccountNetworkDataSourceImpl$addBankAccount$2(this, accessToken, requestModel, null);
        return FlowKt.flow(block);
    }

    /**
     * Delete user selected bank account.
     */
    public final Flow deleteBankAccount(String tokenType, String accountNumber) {
        BankAccountNetworkDataSourceImpl$deleteBankAccount$2 block = new BankAccountNetworkDataSourceImpl$deleteBankAccount$2(this, tokenType, accountNumber, null);
        return FlowKt.flow(block);
    }

    /**
     * Fetch list of bank accounts user added.
     */
    public final Flow getAllBankAccountList(String tokenType, String userId) {
        BankAccountNetworkDataSourceImpl$getAllBankAccountList$2 block = new BankAccountNetworkDataSourceImpl$getAllBankAccountList$2(this, tokenType, userId, null);
        return FlowKt.flow(block);
    }

    /**
     * Search bank details based on IFSC code.
     */
    public final Flow searchIfscDetails(String ifscCode) {
        // Unlike the other three methods, this one takes no token; only the IFSC code is captured.
        BankAccountNetworkDataSourceImpl$searchIfscDetails$2 block = new BankAccountNetworkDataSourceImpl$searchIfscDetails$2(this, ifscCode, null);
        return FlowKt.flow(block);
    }
}
