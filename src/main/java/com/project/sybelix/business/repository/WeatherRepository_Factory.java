/*
 * Turns a provider of WeatherNetworkDataSource into a provider of WeatherRepository objects, with
 * static create and newInstance helpers for direct construction.
 */
package com.project.sybelix.business.repository;

import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource;

public final class WeatherRepository_Factory implements javax.inject.Provider {
    private final javax.inject.Provider weatherNetworkDataSourceProvider;

    public WeatherRepository_Factory(javax.inject.Provider weatherNetworkDataSourceProvider) {
        this.weatherNetworkDataSourceProvider = weatherNetworkDataSourceProvider;
    }

    public static WeatherRepository_Factory create(javax.inject.Provider weatherNetworkDataSourceProvider) {
        return new WeatherRepository_Factory(weatherNetworkDataSourceProvider);
    }

    @Override
    public WeatherRepository get() {
        // Each call produces a new repository; the provider's value is cast first, so a wrong type
        // throws ClassCastException.
        return newInstance((WeatherNetworkDataSource) this.weatherNetworkDataSourceProvider.get());
    }

    public static WeatherRepository newInstance(WeatherNetworkDataSource weatherNetworkDataSource) {
        return new WeatherRepository(weatherNetworkDataSource);
    }
}
