/*
 * Produces a TransactionNetworkDataSource from three providers: the Retrofit service and two
 * transaction mappers. get() draws one value from each provider, casts it and passes all three to
 * the static provideTransactionNetworkDataSource. That method calls NetworkModule.INSTANCE and
 * rejects a null result.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper;

import javax.inject.Provider;

public final class NetworkModule_ProvideTransactionNetworkDataSourceFactory implements Provider {
    /**
     * All three fields are raw Provider, so only the constructor's argument order ties each field
     * to the cast applied in get(). Swapping the two mapper providers compiles, and fails with
     * ClassCastException on the first get() when the types are unrelated.
     */
    private final Provider agriRetrofitServiceProvider;
    private final Provider transactionNetworkMapperProvider;
    private final Provider transactionDetailsNetworkMapperProvider;

    /**
     * Keeps the providers without calling them, so nothing is built until get() runs.
     */
    public NetworkModule_ProvideTransactionNetworkDataSourceFactory(Provider agriRetrofitServiceProvider, Provider transactionNetworkMapperProvider, Provider transactionDetailsNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.transactionNetworkMapperProvider = transactionNetworkMapperProvider;
        this.transactionDetailsNetworkMapperProvider = transactionDetailsNetworkMapperProvider;
    }

    public static NetworkModule_ProvideTransactionNetworkDataSourceFactory create(Provider agriRetrofitServiceProvider, Provider transactionNetworkMapperProvider, Provider transactionDetailsNetworkMapperProvider) {
        return new NetworkModule_ProvideTransactionNetworkDataSourceFactory(agriRetrofitServiceProvider, transactionNetworkMapperProvider, transactionDetailsNetworkMapperProvider);
    }

    @Override // javax.inject.Provider
    public TransactionNetworkDataSource get() {
        // Nothing is cached: each call re-queries the three providers in argument order, and a
        // failure in one skips the rest.
        return provideTransactionNetworkDataSource((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (TransactionNetworkMapper) this.transactionNetworkMapperProvider.get(), (TransactionDetailsNetworkMapper) this.transactionDetailsNetworkMapperProvider.get());
    }

    public static TransactionNetworkDataSource provideTransactionNetworkDataSource(AgriRetrofitService agriRetrofitService, TransactionNetworkMapper transactionNetworkMapper, TransactionDetailsNetworkMapper transactionDetailsNetworkMapper) {
        TransactionNetworkDataSource provideTransactionNetworkDataSource = NetworkModule.INSTANCE.provideTransactionNetworkDataSource(agriRetrofitService, transactionNetworkMapper, transactionDetailsNetworkMapper);
        // Throws NullPointerException rather than letting a null data source reach get() or a
        // direct caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideTransactionNetworkDataSource);
        return provideTransactionNetworkDataSource;
    }
}
