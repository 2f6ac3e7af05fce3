/*
 * Supplies RenewStatusNetworkMapper, imported from another package, to a javax.inject graph; get
 * delegates to newInstance, so each call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.RenewStatusNetworkMapper;
import javax.inject.Provider;

import factories.RenewStatusNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RenewStatusNetworkMapper_Factory implements Provider {
  public static RenewStatusNetworkMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field instead of allocating one.
    return RenewStatusNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public RenewStatusNetworkMapper get() {
    return newInstance();
  }

  public static RenewStatusNetworkMapper newInstance() {
    return new RenewStatusNetworkMapper();
  }
}
