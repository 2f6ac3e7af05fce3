/*
 * Builds TopupNetworkDataSourceImpl instances for dependency injection from five providers: the
 * AgriRetrofitService and four mappers. The constructor and create only store the providers. get
 * resolves each provider and delegates to newInstance, which calls the data source constructor
 * directly and can also be used without providers.
 */
package com.project.sybelix.business.data.network.topup;

import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.TopUpNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceNetworkMapper;
import com.project.sybelix.datasource.network.mappers.TopupInvoiceRequestMapper;
import com.project.sybelix.datasource.network.mappers.TopupListMapper;

import javax.inject.Provider;

public final class TopupNetworkDataSourceImpl_Factory implements Provider {
    /**
     * These fields are declared in a different order from the constructor parameters; assignment
     * is by name, so only the parameter order matters to callers.
     */
    private final Provider agriRetrofitServiceProvider;
    private final Provider topUpNetworkMapperProvider;
    private final Provider topupInvoiceNetworkMapperProvider;
    private final Provider topupInvoiceRequestMapperProvider;
    private final Provider topupListMapperProvider;

    /**
     * Parameter order matches create and newInstance: service, list mapper, top-up mapper, invoice
     * request mapper, invoice network mapper.
     */
    public TopupNetworkDataSourceImpl_Factory(Provider agriRetrofitServiceProvider, Provider topupListMapperProvider, Provider topUpNetworkMapperProvider, Provider topupInvoiceRequestMapperProvider, Provider topupInvoiceNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.topupListMapperProvider = topupListMapperProvider;
        this.topUpNetworkMapperProvider = topUpNetworkMapperProvider;
        this.topupInvoiceRequestMapperProvider = topupInvoiceRequestMapperProvider;
        this.topupInvoiceNetworkMapperProvider = topupInvoiceNetworkMapperProvider;
    }

    public static TopupNetworkDataSourceImpl_Factory create(Provider agriRetrofitServiceProvider, Provider topupListMapperProvider, Provider topUpNetworkMapperProvider, Provider topupInvoiceRequestMapperProvider, Provider topupInvoiceNetworkMapperProvider) {
        return new TopupNetworkDataSourceImpl_Factory(agriRetrofitServiceProvider, topupListMapperProvider, topUpNetworkMapperProvider, topupInvoiceRequestMapperProvider, topupInvoiceNetworkMapperProvider);
    }

    /**
     * Every call builds a new data source; whether the dependencies are shared depends on the
     * providers. A provider that yields the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public TopupNetworkDataSourceImpl get() {
        return newInstance((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (TopupListMapper) this.topupListMapperProvider.get(), (TopUpNetworkMapper) this.topUpNetworkMapperProvider.get(), (TopupInvoiceRequestMapper) this.topupInvoiceRequestMapperProvider.get(), (TopupInvoiceNetworkMapper) this.topupInvoiceNetworkMapperProvider.get());
    }

    /**
     * The argument order must follow the TopupNetworkDataSourceImpl constructor.
     */
    public static TopupNetworkDataSourceImpl newInstance(AgriRetrofitService agriRetrofitService, TopupListMapper topupListMapper, TopUpNetworkMapper topUpNetworkMapper, TopupInvoiceRequestMapper topupInvoiceRequestMapper, TopupInvoiceNetworkMapper topupInvoiceNetworkMapper) {
        return new TopupNetworkDataSourceImpl(agriRetrofitService, topupListMapper, topUpNetworkMapper, topupInvoiceRequestMapper, topupInvoiceNetworkMapper);
    }
}
