/*
 * Supplies BusinessDetailsNetworkMapper to a javax.inject graph; get delegates to newInstance, so
 * every call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.BusinessDetailsNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDetailsNetworkMapper_Factory implements Provider {
  public static BusinessDetailsNetworkMapper_Factory create() {
    // Returns the factory held in the holder's static FACTORY field.
    return BusinessDetailsNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public BusinessDetailsNetworkMapper get() {
    return newInstance();
  }

  public static BusinessDetailsNetworkMapper newInstance() {
    return new BusinessDetailsNetworkMapper();
  }
}
