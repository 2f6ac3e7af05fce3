/*
 * Assembles a WeatherNetworkDataSource from the Retrofit service plus four mappers. The providers
 * are captured once. Every get() pulls one object from each provider, casts it to its declared
 * type and forwards the set through the static provideWeatherNetworkDataSource to
 * NetworkModule.INSTANCE. The module's result must be non-null or that method throws.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper;
import com.project.agrireach.datasource.network.mappers.FeedbackMapper;
import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper;
import com.project.sybelix.datasource.network.mappers.WeatherResponseNetworkMapper;

import javax.inject.Provider;

public final class NetworkModule_ProvideWeatherNetworkDataSourceFactory implements Provider {
    /**
     * Position, not type, links each raw Provider field to its cast in get(). For example, putting
     * a mapper provider in the service slot compiles, but fails with ClassCastException at the
     * AgriRetrofitService cast when the types are unrelated.
     */
    private final Provider agriRetrofitServiceProvider;
    private final Provider weatherResponseNetworkMapperProvider;
    private final Provider profilepercentageMapperProvider;
    private final Provider feedbackMapperProvider;
    private final Provider approvedFeedbackMapperProvider;

    /**
     * Stores the providers as given, with no null checks. A null one fails only when get() calls
     * it.
     */
    public NetworkModule_ProvideWeatherNetworkDataSourceFactory(Provider agriRetrofitServiceProvider, Provider weatherResponseNetworkMapperProvider, Provider profilepercentageMapperProvider, Provider feedbackMapperProvider, Provider approvedFeedbackMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.weatherResponseNetworkMapperProvider = weatherResponseNetworkMapperProvider;
        this.profilepercentageMapperProvider = profilepercentageMapperProvider;
        this.feedbackMapperProvider = feedbackMapperProvider;
        this.approvedFeedbackMapperProvider = approvedFeedbackMapperProvider;
    }

    /**
     * Same effect as the constructor. It adds no sharing between the factories it returns.
     */
    public static NetworkModule_ProvideWeatherNetworkDataSourceFactory create(Provider agriRetrofitServiceProvider, Provider weatherResponseNetworkMapperProvider, Provider profilepercentageMapperProvider, Provider feedbackMapperProvider, Provider approvedFeedbackMapperProvider) {
        return new NetworkModule_ProvideWeatherNetworkDataSourceFactory(agriRetrofitServiceProvider, weatherResponseNetworkMapperProvider, profilepercentageMapperProvider, feedbackMapperProvider, approvedFeedbackMapperProvider);
    }

    @Override // javax.inject.Provider
    public WeatherNetworkDataSource get() {
        // Arguments evaluate left to right, so an exception from an earlier provider prevents the
        // later providers and the module from being called. All five lookups repeat on each call
        // because nothing is stored.
        return provideWeatherNetworkDataSource((AgriRetrofitService) this.agriRetrofitServiceProvider.get(), (WeatherResponseNetworkMapper) this.weatherResponseNetworkMapperProvider.get(), (ProfilepercentageMapper) this.profilepercentageMapperProvider.get(), (FeedbackMapper) this.feedbackMapperProvider.get(), (ApprovedFeedbackMapper) this.approvedFeedbackMapperProvider.get());
    }

    public static WeatherNetworkDataSource provideWeatherNetworkDataSource(AgriRetrofitService agriRetrofitService, WeatherResponseNetworkMapper weatherResponseNetworkMapper, ProfilepercentageMapper profilepercentageMapper, FeedbackMapper feedbackMapper, ApprovedFeedbackMapper approvedFeedbackMapper) {
        WeatherNetworkDataSource provideWeatherNetworkDataSource = NetworkModule.INSTANCE.provideWeatherNetworkDataSource(agriRetrofitService, weatherResponseNetworkMapper, profilepercentageMapper, feedbackMapper, approvedFeedbackMapper);
        // NullPointerException here stops a null module result from being returned to get() or a
        // direct caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideWeatherNetworkDataSource);
        return provideWeatherNetworkDataSource;
    }
}
