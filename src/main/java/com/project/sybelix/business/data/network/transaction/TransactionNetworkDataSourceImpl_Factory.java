/*
 * Builds TransactionNetworkDataSourceImpl objects from three injected providers, for the Retrofit
 * service, the transaction mapper and the transaction details mapper. Each get call reads all
 * three providers, casts their values and hands them to newInstance, which runs the constructor.
 * The static create and newInstance methods let callers make the factory or the data source
 * without an existing factory.
 */
package com.project.sybelix.business.data.network.transaction;

import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper;

public final class TransactionNetworkDataSourceImpl_Factory implements javax.inject.Provider {
    private final javax.inject.Provider agriRetrofitServiceProvider;
    private final javax.inject.Provider transactionDetailsNetworkMapperProvider;
    private final javax.inject.Provider transactionNetworkMapperProvider;

    /**
     * Parameters arrive as service, transaction mapper, then details mapper, which differs from
     * the field declaration order; only this argument order matters to callers.
     */
    public TransactionNetworkDataSourceImpl_Factory(javax.inject.Provider agriRetrofitServiceProvider, javax.inject.Provider transactionNetworkMapperProvider, javax.inject.Provider transactionDetailsNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.transactionNetworkMapperProvider = transactionNetworkMapperProvider;
        this.transactionDetailsNetworkMapperProvider = transactionDetailsNetworkMapperProvider;
    }

    public static TransactionNetworkDataSourceImpl_Factory create(javax.inject.Provider agriRetrofitServiceProvider, javax.inject.Provider transactionNetworkMapperProvider, javax.inject.Provider transactionDetailsNetworkMapperProvider) {
        return new TransactionNetworkDataSourceImpl_Factory(agriRetrofitServiceProvider, transactionNetworkMapperProvider, transactionDetailsNetworkMapperProvider);
    }

    @Override
    public TransactionNetworkDataSourceImpl get() {
        // A provider that yields the wrong type fails with ClassCastException at its cast; nothing
        // is cached, so each call builds a new data source.
        return newInstance((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (TransactionNetworkMapper) this.transactionNetworkMapperProvider.get(), (TransactionDetailsNetworkMapper) this.transactionDetailsNetworkMapperProvider.get());
    }

    public static TransactionNetworkDataSourceImpl newInstance(AgriRetrofitService agriRetrofitService, TransactionNetworkMapper transactionNetworkMapper, TransactionDetailsNetworkMapper transactionDetailsNetworkMapper) {
        return new TransactionNetworkDataSourceImpl(agriRetrofitService, transactionNetworkMapper, transactionDetailsNetworkMapper);
    }
}
