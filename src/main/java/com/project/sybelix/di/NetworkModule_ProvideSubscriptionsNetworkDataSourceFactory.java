/*
 * Builds a SubscriptionsNetworkDataSource on demand for a javax.inject.Provider object graph. The
 * eight dependency providers are captured once, through the constructor or the equivalent
 * create(). Each later get() call asks every provider for its value again, casts each value to its
 * concrete type and passes the set to the static provideSubscriptionsNetworkDataSource. That
 * static method calls the shared NetworkModule.INSTANCE and refuses a null result. Callers holding
 * their own instances can call it directly and still get the same null check.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.subscription.SubscriptionsNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.ActiveSubscriptionMapper;
import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper;
import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper;
import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper;

import javax.inject.Provider;

public final class NetworkModule_ProvideSubscriptionsNetworkDataSourceFactory implements Provider {
    /**
     * Every dependency is held as a plain Provider, so the compiler cannot tell these
     * eight fields apart. The order in which they are filled is the only thing linking each field
     * to its type.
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
     * Stores the providers as given, with no null check. A null provider surfaces as a
     * NullPointerException only when get() first calls it. A misplaced one compiles, because every
     * parameter is a raw Provider, and then fails with ClassCastException at its cast in get()
     * whenever the two types are unrelated.
     */
    public NetworkModule_ProvideSubscriptionsNetworkDataSourceFactory(Provider agriRetrofitServiceProvider, Provider subscriptionListMapperProvider, Provider subscriptionNetworkMapperProvider, Provider activeSubscriptionMapperProvider, Provider cancelSubscriptionMapperProvider, Provider subscriptionInvoiceRequestMapperProvider, Provider subscriptionInvoiceNetworkMapperProvider, Provider renewStatusNetworkMapperProvider) {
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
     * Forwards to the constructor unchanged and adds no caching. Two calls with the same providers
     * give two independent factories.
     */
    public static NetworkModule_ProvideSubscriptionsNetworkDataSourceFactory create(Provider agriRetrofitServiceProvider, Provider subscriptionListMapperProvider, Provider subscriptionNetworkMapperProvider, Provider activeSubscriptionMapperProvider, Provider cancelSubscriptionMapperProvider, Provider subscriptionInvoiceRequestMapperProvider, Provider subscriptionInvoiceNetworkMapperProvider, Provider renewStatusNetworkMapperProvider) {
        return new NetworkModule_ProvideSubscriptionsNetworkDataSourceFactory(agriRetrofitServiceProvider, subscriptionListMapperProvider, subscriptionNetworkMapperProvider, activeSubscriptionMapperProvider, cancelSubscriptionMapperProvider, subscriptionInvoiceRequestMapperProvider, subscriptionInvoiceNetworkMapperProvider, renewStatusNetworkMapperProvider);
    }

    /**
     * The return type is narrowed from Object to SubscriptionsNetworkDataSource, which the raw
     * Provider interface allows.
     */
    @Override // javax.inject.Provider
    public SubscriptionsNetworkDataSource get() {
        // Java evaluates these arguments left to right, so the Retrofit service provider is asked
        // first and the renew-status mapper provider last. An exception or failed cast at any step
        // stops the call before the later providers and the module method run. Nothing is stored,
        // so every get() repeats all eight lookups and reaches the module again.
        return provideSubscriptionsNetworkDataSource((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (SubscriptionListMapper) this.subscriptionListMapperProvider.get(), (SubscriptionNetworkMapper) this.subscriptionNetworkMapperProvider.get(), (ActiveSubscriptionMapper) this.activeSubscriptionMapperProvider.get(), (CancelSubscriptionMapper) this.cancelSubscriptionMapperProvider.get(), (SubscriptionInvoiceRequestMapper) this.subscriptionInvoiceRequestMapperProvider.get(), (SubscriptionInvoiceNetworkMapper) this.subscriptionInvoiceNetworkMapperProvider.get(), (RenewStatusNetworkMapper) this.renewStatusNetworkMapperProvider.get());
    }

    /**
     * Static, so it needs no factory instance. It passes the eight arguments to the module in the
     * same order it receives them.
     */
    public static SubscriptionsNetworkDataSource provideSubscriptionsNetworkDataSource(AgriRetrofitService agriRetrofitService, SubscriptionListMapper subscriptionListMapper, SubscriptionNetworkMapper subscriptionNetworkMapper, ActiveSubscriptionMapper activeSubscriptionMapper, CancelSubscriptionMapper cancelSubscriptionMapper, SubscriptionInvoiceRequestMapper subscriptionInvoiceRequestMapper, SubscriptionInvoiceNetworkMapper subscriptionInvoiceNetworkMapper, RenewStatusNetworkMapper renewStatusNetworkMapper) {
        SubscriptionsNetworkDataSource provideSubscriptionsNetworkDataSource = NetworkModule.INSTANCE.provideSubscriptionsNetworkDataSource(agriRetrofitService, subscriptionListMapper, subscriptionNetworkMapper, activeSubscriptionMapper, cancelSubscriptionMapper, subscriptionInvoiceRequestMapper, subscriptionInvoiceNetworkMapper, renewStatusNetworkMapper);
        // Throws NullPointerException if the module returned null, so neither get() nor a direct
        // caller ever receives a null data source.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideSubscriptionsNetworkDataSource);
        return provideSubscriptionsNetworkDataSource;
    }
}
