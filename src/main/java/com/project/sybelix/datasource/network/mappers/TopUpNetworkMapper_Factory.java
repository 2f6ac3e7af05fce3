/*
 * Supplies TopUpNetworkMapper to a javax.inject graph; get delegates to newInstance, so each call
 * yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TopUpNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopUpNetworkMapper_Factory implements Provider {
  public static TopUpNetworkMapper_Factory create() {
    // Returns the holder's static FACTORY field instead of allocating a factory.
    return TopUpNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public TopUpNetworkMapper get() {
    return newInstance();
  }

  public static TopUpNetworkMapper newInstance() {
    return new TopUpNetworkMapper();
  }
}
