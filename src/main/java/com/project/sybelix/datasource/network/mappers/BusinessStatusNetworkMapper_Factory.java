/*
 * Supplies BusinessStatusNetworkMapper to a javax.inject graph; every get goes through newInstance
 * and returns a new, uncached mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.BusinessStatusNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessStatusNetworkMapper_Factory implements Provider {
  public static BusinessStatusNetworkMapper_Factory create() {
    // Returns the holder's static FACTORY field rather than building a factory.
    return BusinessStatusNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public BusinessStatusNetworkMapper get() {
    return newInstance();
  }

  public static BusinessStatusNetworkMapper newInstance() {
    return new BusinessStatusNetworkMapper();
  }
}
