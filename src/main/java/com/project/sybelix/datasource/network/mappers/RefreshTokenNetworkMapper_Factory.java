/*
 * Supplies RefreshTokenNetworkMapper, imported from another package, to a javax.inject graph; each
 * get goes through newInstance and returns a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.RefreshTokenNetworkMapper;
import javax.inject.Provider;

import factories.RefreshTokenNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RefreshTokenNetworkMapper_Factory implements Provider {
  public static RefreshTokenNetworkMapper_Factory create() {
    // Returns the factory held in the holder's static FACTORY field rather than constructing one.
    return RefreshTokenNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public RefreshTokenNetworkMapper get() {
    return newInstance();
  }

  public static RefreshTokenNetworkMapper newInstance() {
    return new RefreshTokenNetworkMapper();
  }
}
