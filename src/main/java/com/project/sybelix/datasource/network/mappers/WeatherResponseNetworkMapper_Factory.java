/*
 * Supplies WeatherResponseNetworkMapper to a javax.inject graph; get delegates to newInstance, so
 * each call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.WeatherResponseNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherResponseNetworkMapper_Factory implements Provider {
  public static WeatherResponseNetworkMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field rather than constructing
    // one.
    return WeatherResponseNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public WeatherResponseNetworkMapper get() {
    return newInstance();
  }

  public static WeatherResponseNetworkMapper newInstance() {
    return new WeatherResponseNetworkMapper();
  }
}
