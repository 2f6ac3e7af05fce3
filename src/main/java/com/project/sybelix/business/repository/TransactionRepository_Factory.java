/*
 * Produces TransactionRepository objects from an injected provider of
 * TransactionNetworkDataSource; the static create and newInstance helpers build the factory or a
 * repository without an existing factory.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource;

public final class TransactionRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider transactionNetworkDataSourceProvider;

    public TransactionRepository_Factory(javax.inject.Provider transactionNetworkDataSourceProvider) {
        this.transactionNetworkDataSourceProvider = transactionNetworkDataSourceProvider;
    }

    public static TransactionRepository_Factory create(javax.inject.Provider transactionNetworkDataSourceProvider) {
        return new TransactionRepository_Factory(transactionNetworkDataSourceProvider);
    }

    @Override
    public TransactionRepository get() {
        // Each call reads the provider anew and returns a new repository; a value that is not of
        // the data source type fails the cast.
        return newInstance((TransactionNetworkDataSource) this.transactionNetworkDataSourceProvider.get());
    }

    public static TransactionRepository newInstance(TransactionNetworkDataSource transactionNetworkDataSource) {
        return new TransactionRepository(transactionNetworkDataSource);
    }
}
