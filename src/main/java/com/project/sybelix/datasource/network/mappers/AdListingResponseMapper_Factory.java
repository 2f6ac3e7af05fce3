/*
 * Supplies AdListingResponseMapper to a javax.inject graph: get delegates to newInstance, so
 * mappers are never cached.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.AdListingResponseMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdListingResponseMapper_Factory implements Provider {
  public static AdListingResponseMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field.
    return AdListingResponseMapperFactoryHolder.FACTORY;
  }

  @Override
  public AdListingResponseMapper get() {
    return newInstance();
  }

  public static AdListingResponseMapper newInstance() {
    return new AdListingResponseMapper();
  }
}
