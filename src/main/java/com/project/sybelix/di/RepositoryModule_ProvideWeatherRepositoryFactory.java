/*
 * Dagger provider that builds a WeatherRepository: get() pulls a WeatherNetworkDataSource from the
 * injected provider and passes it to RepositoryModule.provideWeatherRepository. The static helper
 * can be called without a factory instance, and it rejects a null result. A module that returns
 * null therefore fails at injection time, not later when the repository is used.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.weather.WeatherNetworkDataSource;
import com.project.sybelix.business.repository.WeatherRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWeatherRepositoryFactory implements Provider {
    private final Provider weatherNetworkDataSourceProvider;

    public RepositoryModule_ProvideWeatherRepositoryFactory(Provider weatherNetworkDataSourceProvider) {
        this.weatherNetworkDataSourceProvider = weatherNetworkDataSourceProvider;
    }

    public static RepositoryModule_ProvideWeatherRepositoryFactory create(Provider weatherNetworkDataSourceProvider) {
        return new RepositoryModule_ProvideWeatherRepositoryFactory(weatherNetworkDataSourceProvider);
    }

    @Override
    public WeatherRepository get() {
        return provideWeatherRepository((WeatherNetworkDataSource) this.weatherNetworkDataSourceProvider.get());
    }

    public static WeatherRepository provideWeatherRepository(WeatherNetworkDataSource weatherNetworkDataSource) {
        WeatherRepository provideWeatherRepository = RepositoryModule.INSTANCE.provideWeatherRepository(weatherNetworkDataSource);
        // Throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(provideWeatherRepository);
        return provideWeatherRepository;
    }
}
