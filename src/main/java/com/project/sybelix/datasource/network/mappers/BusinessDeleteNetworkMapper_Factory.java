/*
 * Supplies BusinessDeleteNetworkMapper to a javax.inject graph; each get builds a new mapper
 * through newInstance with no arguments.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.BusinessDeleteNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDeleteNetworkMapper_Factory implements Provider {
  public static BusinessDeleteNetworkMapper_Factory create() {
    // Returns the holder's static FACTORY field instead of allocating a factory.
    return BusinessDeleteNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public BusinessDeleteNetworkMapper get() {
    return newInstance();
  }

  public static BusinessDeleteNetworkMapper newInstance() {
    return new BusinessDeleteNetworkMapper();
  }
}
