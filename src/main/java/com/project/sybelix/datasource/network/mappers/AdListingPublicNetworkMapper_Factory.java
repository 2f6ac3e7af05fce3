/*
 * Supplies AdListingPublicNetworkMapper to a javax.inject graph; each get call goes through
 * newInstance and returns a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.AdListingPublicNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdListingPublicNetworkMapper_Factory implements Provider {
  public static AdListingPublicNetworkMapper_Factory create() {
    // Returns the holder's static FACTORY field rather than constructing a new factory.
    return AdListingPublicNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public AdListingPublicNetworkMapper get() {
    return newInstance();
  }

  public static AdListingPublicNetworkMapper newInstance() {
    return new AdListingPublicNetworkMapper();
  }
}
