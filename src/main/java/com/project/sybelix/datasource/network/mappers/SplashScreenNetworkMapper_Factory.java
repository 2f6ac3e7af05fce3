/*
 * Supplies SplashScreenNetworkMapper, imported from another package, to a javax.inject graph;
 * every get builds a new mapper through newInstance with no arguments.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.SplashScreenNetworkMapper;
import javax.inject.Provider;

import factories.SplashScreenNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SplashScreenNetworkMapper_Factory implements Provider {
  public static SplashScreenNetworkMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field rather than building one.
    return SplashScreenNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public SplashScreenNetworkMapper get() {
    return newInstance();
  }

  public static SplashScreenNetworkMapper newInstance() {
    return new SplashScreenNetworkMapper();
  }
}
