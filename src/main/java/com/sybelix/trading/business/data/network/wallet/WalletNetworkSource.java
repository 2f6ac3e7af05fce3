/*
 * Wraps the wallet calls of the network service in cold flows. When collected, each returned flow
 * calls the matching service method and collects its flow. Every value from that flow is pushed
 * through a collector that converts it and forwards it to the outer collector. The two paging
 * calls share one paging mapper, chosen by a type code. Details, withdrawal, top-up and balance
 * each use their own dedicated collector.
 */
package com.sybelix.trading.business.data.network.wallet;

import app.mapper4.ModelMapper;

import com.sybelix.trading.datasource.network.NetworkMarker;
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest;
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest;
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest;

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;

public final class WalletNetworkSource implements WalletDataSource{

    /**
     * At runtime this must be a TradingRetrofitServiceImpl. Every method casts it to that type
     * when its flow is collected, so any other implementation fails with a ClassCastException at
     * that point, not at construction.
     */
    public final NetworkMarker networkDataSource;

    public final OkHttpClient client;
    public final ModelMapper pager;
    public final OkHttpClient retryClient;

    public WalletNetworkSource(NetworkMarker networkDataSource,
                               OkHttpClient client, ModelMapper pager,
                               OkHttpClient adapterClient,
                               ModelMapper modelMapper, OkHttpClient retryClient) {
        this.networkDataSource = networkDataSource;
        this.client = client;
        this.pager = modelMapper;
        this.retryClient = retryClient;
    }

    public final Flow getTransactionLogs(
            String token,
            String userInfoId
    ) {
        // Type 0 makes the paging mapper turn each record into a transaction log entry. The call
        // to collect returns only once the service flow completes.
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).getWalletTransactionLogs(token, userInfoId)).collect(new WalletPagingMapper((FlowCollector) collector, this, 0), continuation));
    }

    public final Flow getWalletDetails(
            String token,
            WalletDetailsRequest request
    ){
        // The details collector also receives this source, so it can read the stored fields.
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).getWalletDetails(token, request)).collect(new WalletDetailsCollector((FlowCollector) collector, this), continuation));
    }

    public final Flow withdrawMoneyFromWallet(
            String token,
            WithdrawMoneyRequest request
    ) {
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).withdrawMoneyFromWallet(token, request)).collect(new WithdrawMoneyCollector((FlowCollector) collector), continuation));
    }

    public final Flow addMoneyToWallet(
            String token,
            WalletAddMoneyRequest request
    ) {
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).addMoneyToWallet(token, request)).collect(new AddMoneyToWalletCollector((FlowCollector) collector), continuation));
    }

    public final Flow getTradeLeadCurrentWalletBalance(
            String token,
            String userInfoId
    ) {
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).getTradeLeadCurrentWalletBalance(token, userInfoId)).collect(new GetTradeLeadBalanceCollector((FlowCollector) collector), continuation));
    }

    public final Flow getWalletTransactionRequest(
            String token,
            String userInfoId
    ) {
        // Type 1 selects the transaction request mapping; any code other than 0 would select the
        // same branch of the paging mapper.
        return FlowKt.flow((collector, continuation) ->
                ((Flow) ((TradingRetrofitServiceImpl) networkDataSource).getWalletTransactionRequest(token, userInfoId)).collect(new WalletPagingMapper((FlowCollector) collector, this, 1), continuation));
    }

}
