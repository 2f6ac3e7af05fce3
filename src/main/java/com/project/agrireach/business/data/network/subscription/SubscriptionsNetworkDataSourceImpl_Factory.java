/*
 * Produces SubscriptionsNetworkDataSourceImpl instances through javax.inject.Provider from eight
 * dependencies: the retrofit service and seven mappers. create and the constructor only store
 * providers. get pulls one value from each provider, casts it to its expected type, and passes all
 * eight to newInstance, which calls the data source's constructor. Several collectors read mappers
 * from the data source this factory builds. Each get call yields a new instance.
 */
package com.project.agrireach.business.data.network.subscription;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSourceImpl;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper;
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper;
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper;

import javax.inject.Provider;

public final class SubscriptionsNetworkDataSourceImpl_Factory implements Provider {
    /**
     * One provider per constructor dependency, in the order that get and newInstance use: the
     * service first, then the seven mappers.
     */
    private final Provider agriRetrofitServiceProvider;
    private final Provider subscriptionListMapperProvider;
    private final Provider subscriptionNetworkMapperProvider;
    private final Provider activeSubscriptionMapperProvider;
    private final Provider cancelSubscriptionMapperProvider;
    private final Provider subscriptionInvoiceRequestMapperProvider;
    private final Provider subscriptionInvoiceNetworkMapperProvider;
    private final Provider renewStatusNetworkMapperProvider;

    /**
     * The eight providers are positional and all share the Provider type, so the
     * compiler cannot catch a swapped pair. A swap only surfaces as a ClassCastException in get().
     */
    public SubscriptionsNetworkDataSourceImpl_Factory(Provider agriRetrofitServiceProvider,
            Provider subscriptionListMapperProvider, Provider subscriptionNetworkMapperProvider,
            Provider activeSubscriptionMapperProvider, Provider cancelSubscriptionMapperProvider,
            Provider subscriptionInvoiceRequestMapperProvider,
            Provider subscriptionInvoiceNetworkMapperProvider,
            Provider renewStatusNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.subscriptionListMapperProvider = subscriptionListMapperProvider;
        this.subscriptionNetworkMapperProvider = subscriptionNetworkMapperProvider;
        this.activeSubscriptionMapperProvider = activeSubscriptionMapperProvider;
        this.cancelSubscriptionMapperProvider = cancelSubscriptionMapperProvider;
        this.subscriptionInvoiceRequestMapperProvider = subscriptionInvoiceRequestMapperProvider;
        this.subscriptionInvoiceNetworkMapperProvider = subscriptionInvoiceNetworkMapperProvider;
        this.renewStatusNetworkMapperProvider = renewStatusNetworkMapperProvider;
    }

    /**
     * Static entry point that hands all eight providers, unchanged and in the same order, to the
     * constructor. Nothing is checked here, so a null provider is stored and fails only when get
     * calls it, with NullPointerException.
     */
    public static SubscriptionsNetworkDataSourceImpl_Factory create(Provider agriRetrofitServiceProvider,
            Provider subscriptionListMapperProvider, Provider subscriptionNetworkMapperProvider,
            Provider activeSubscriptionMapperProvider, Provider cancelSubscriptionMapperProvider,
            Provider subscriptionInvoiceRequestMapperProvider,
            Provider subscriptionInvoiceNetworkMapperProvider,
            Provider renewStatusNetworkMapperProvider) {
        return new SubscriptionsNetworkDataSourceImpl_Factory(agriRetrofitServiceProvider, subscriptionListMapperProvider,
                subscriptionNetworkMapperProvider, activeSubscriptionMapperProvider, cancelSubscriptionMapperProvider,
                subscriptionInvoiceRequestMapperProvider, subscriptionInvoiceNetworkMapperProvider,
                renewStatusNetworkMapperProvider);
    }

    /**
     * Calls every provider once per invocation, in field order, and casts each result. newInstance
     * always constructs, so two get calls give two distinct data sources even if the providers
     * return shared mappers. A provider that yields the wrong type throws ClassCastException here.
     */
    @Override
    public SubscriptionsNetworkDataSourceImpl get() {
        // Position n of newInstance is filled from the nth field. For example, the fifth argument,
        // CancelSubscriptionMapper, comes from cancelSubscriptionMapperProvider.
        return newInstance((AgriRetrofitService) agriRetrofitServiceProvider.get(),
                (SubscriptionListMapper) subscriptionListMapperProvider.get(),
                (SubscriptionNetworkMapper) subscriptionNetworkMapperProvider.get(),
                (ActiveSubscriptionMapper) activeSubscriptionMapperProvider.get(),
                (CancelSubscriptionMapper) cancelSubscriptionMapperProvider.get(),
                (SubscriptionInvoiceRequestMapper) subscriptionInvoiceRequestMapperProvider.get(),
                (SubscriptionInvoiceNetworkMapper) subscriptionInvoiceNetworkMapperProvider.get(),
                (RenewStatusNetworkMapper) renewStatusNetworkMapperProvider.get());
    }

    /**
     * Lets code that already holds the service and seven mappers build the data source without
     * providers. The arguments are passed to the constructor in exactly the order received.
     */
    public static SubscriptionsNetworkDataSourceImpl newInstance(AgriRetrofitService service,
            SubscriptionListMapper subscriptionListMapper, SubscriptionNetworkMapper subscriptionNetworkMapper,
            ActiveSubscriptionMapper activeSubscriptionMapper, CancelSubscriptionMapper cancelSubscriptionMapper,
            SubscriptionInvoiceRequestMapper subscriptionInvoiceRequestMapper,
            SubscriptionInvoiceNetworkMapper subscriptionInvoiceNetworkMapper,
            RenewStatusNetworkMapper renewStatusNetworkMapper) {
        return new SubscriptionsNetworkDataSourceImpl(service, subscriptionListMapper, subscriptionNetworkMapper,
                activeSubscriptionMapper, cancelSubscriptionMapper, subscriptionInvoiceRequestMapper,
                subscriptionInvoiceNetworkMapper, renewStatusNetworkMapper);
    }
}
