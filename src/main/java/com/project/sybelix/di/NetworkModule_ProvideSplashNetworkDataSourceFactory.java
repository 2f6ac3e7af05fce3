/*
 * Builds the SplashNetworkDataSource from the AgriRetrofitService, a RefreshTokenNetworkMapper and
 * a SplashScreenNetworkMapper. get() reads the three holders, casts each value, and calls the
 * static provideSplashNetworkDataSource. That method asks NetworkModule.INSTANCE for the data
 * source and throws NullPointerException if it gets null. The holders are raw, so a wrong type is
 * detected only when get() runs. Nothing is cached, so every get() goes back to all three holders
 * and the module.
 */
package com.project.sybelix.di;

import com.project.sybelix.business.data.network.splash.SplashNetworkDataSource;
import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper;
import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideSplashNetworkDataSourceFactory implements Provider {
  private final Provider agriRetrofitServiceProvider;

  private final Provider refreshTokenNetworkMapperProvider;

  private final Provider splashScreenNetworkMapperProvider;

  // The constructor and create() take the holders in the same order: service, refresh-token
  // mapper, splash-screen mapper.
  public NetworkModule_ProvideSplashNetworkDataSourceFactory(
      Provider agriRetrofitServiceProvider,
      Provider refreshTokenNetworkMapperProvider,
      Provider splashScreenNetworkMapperProvider) {
    this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
    this.refreshTokenNetworkMapperProvider = refreshTokenNetworkMapperProvider;
    this.splashScreenNetworkMapperProvider = splashScreenNetworkMapperProvider;
  }

  @Override
  public SplashNetworkDataSource get() {
    // The refresh-token mapper is read before the splash-screen mapper, matching the parameter
    // order of the static method.
    return provideSplashNetworkDataSource((AgriRetrofitService) agriRetrofitServiceProvider.get(), (RefreshTokenNetworkMapper) refreshTokenNetworkMapperProvider.get(), (SplashScreenNetworkMapper) splashScreenNetworkMapperProvider.get());
  }

  public static NetworkModule_ProvideSplashNetworkDataSourceFactory create(
      Provider agriRetrofitServiceProvider,
      Provider refreshTokenNetworkMapperProvider,
      Provider splashScreenNetworkMapperProvider) {
    return new NetworkModule_ProvideSplashNetworkDataSourceFactory(agriRetrofitServiceProvider, refreshTokenNetworkMapperProvider, splashScreenNetworkMapperProvider);
  }

  // Static route for callers holding all three objects; the two mapper types differ, so swapping
  // them does not compile.
  public static SplashNetworkDataSource provideSplashNetworkDataSource(
      AgriRetrofitService agriRetrofitService,
      RefreshTokenNetworkMapper refreshTokenNetworkMapper,
      SplashScreenNetworkMapper splashScreenNetworkMapper) {
    SplashNetworkDataSource dataSource = NetworkModule.INSTANCE.provideSplashNetworkDataSource(agriRetrofitService, refreshTokenNetworkMapper, splashScreenNetworkMapper);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
