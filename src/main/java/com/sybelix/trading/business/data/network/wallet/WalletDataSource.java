/*
 * Declares the six wallet calls, each returning a flow of resources. Adding money, withdrawing
 * money and fetching details take request bodies. A trade lead balance, transaction logs and
 * transaction requests are fetched by id. Every call takes a token.
 */
package com.sybelix.trading.business.data.network.wallet;

import app.result2.Resource;
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest;
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest;
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Wallet calls the wallet repository makes; the wallet network source implements it.
 */
public interface WalletDataSource {
    Flow<Resource<Object>> addMoneyToWallet(String token, WalletAddMoneyRequest request);

    Flow<Resource<Object>> getWalletDetails(String token, WalletDetailsRequest request);

    Flow<Resource<Object>> getTradeLeadCurrentWalletBalance(String token, String tradeLeadId);

    Flow<Resource<Object>> getTransactionLogs(String token, String businessId);

    Flow<Resource<Object>> getWalletTransactionRequest(String token, String businessId);

    Flow<Resource<Object>> withdrawMoneyFromWallet(String token, WithdrawMoneyRequest request);
}
