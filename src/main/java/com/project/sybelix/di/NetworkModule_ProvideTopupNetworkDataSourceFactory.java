/*
 * Supplies a TopupNetworkDataSource by pulling the Retrofit service and four topup mappers from
 * their providers on each get() call and passing them to NetworkModule.INSTANCE. The providers are
 * fixed at construction, through the constructor or the equivalent create(). The static
 * provideTopupNetworkDataSource performs the module call and the null check for both get() and any
 * direct caller.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.topup.TopupNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper;
import com.project.sybelix.datasource.network.mappers.TopupListMapper;

import javax.inject.Provider;

public final class NetworkModule_ProvideTopupNetworkDataSourceFactory implements Provider {
    /**
     * All fields share the Provider type, so only their position ties each one to the type
     * it is cast to in get().
     */
    private final Provider agriRetrofitServiceProvider;
    private final Provider topupListMapperProvider;
    private final Provider topUpNetworkMapperProvider;
    private final Provider topupInvoiceRequestMapperProvider;
    private final Provider topupInvoiceNetworkMapperProvider;

    /**
     * Stores the five providers without checks. A null or misordered argument is detected only
     * when get() dereferences or casts it.
     */
    public NetworkModule_ProvideTopupNetworkDataSourceFactory(Provider agriRetrofitServiceProvider, Provider topupListMapperProvider, Provider topUpNetworkMapperProvider, Provider topupInvoiceRequestMapperProvider, Provider topupInvoiceNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.topupListMapperProvider = topupListMapperProvider;
        this.topUpNetworkMapperProvider = topUpNetworkMapperProvider;
        this.topupInvoiceRequestMapperProvider = topupInvoiceRequestMapperProvider;
        this.topupInvoiceNetworkMapperProvider = topupInvoiceNetworkMapperProvider;
    }

    /**
     * Identical to calling the constructor. Each call builds a separate factory that holds the
     * same providers.
     */
    public static NetworkModule_ProvideTopupNetworkDataSourceFactory create(Provider agriRetrofitServiceProvider, Provider topupListMapperProvider, Provider topUpNetworkMapperProvider, Provider topupInvoiceRequestMapperProvider, Provider topupInvoiceNetworkMapperProvider) {
        return new NetworkModule_ProvideTopupNetworkDataSourceFactory(agriRetrofitServiceProvider, topupListMapperProvider, topUpNetworkMapperProvider, topupInvoiceRequestMapperProvider, topupInvoiceNetworkMapperProvider);
    }

    @Override // javax.inject.Provider
    public TopupNetworkDataSource get() {
        // Providers are queried left to right, starting with the service. An exception from any
        // one stops the rest and skips the module call. Each get() repeats all five lookups
        // because the result is not kept.
        return provideTopupNetworkDataSource((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (TopupListMapper) this.topupListMapperProvider.get(), (TopUpNetworkMapper) this.topUpNetworkMapperProvider.get(), (TopupInvoiceRequestMapper) this.topupInvoiceRequestMapperProvider.get(), (TopupInvoiceNetworkMapper) this.topupInvoiceNetworkMapperProvider.get());
    }

    /**
     * Usable without providers by a caller that already holds the five dependencies. The argument
     * order matches the module method's.
     */
    public static TopupNetworkDataSource provideTopupNetworkDataSource(AgriRetrofitService agriRetrofitService, TopupListMapper topupListMapper, TopUpNetworkMapper topUpNetworkMapper, TopupInvoiceRequestMapper topupInvoiceRequestMapper, TopupInvoiceNetworkMapper topupInvoiceNetworkMapper) {
        TopupNetworkDataSource provideTopupNetworkDataSource = NetworkModule.INSTANCE.provideTopupNetworkDataSource(agriRetrofitService, topupListMapper, topUpNetworkMapper, topupInvoiceRequestMapper, topupInvoiceNetworkMapper);
        // A null result from the module raises NullPointerException here instead of being
        // returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideTopupNetworkDataSource);
        return provideTopupNetworkDataSource;
    }
}
