/*
 * Supplies ProfilepercentageMapper, imported from another package, to a javax.inject graph; get
 * delegates to newInstance, so every call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.ProfilepercentageMapper;
import javax.inject.Provider;

import factories.ProfilepercentageMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfilepercentageMapper_Factory implements Provider {
  public static ProfilepercentageMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field instead of building one.
    return ProfilepercentageMapperFactoryHolder.FACTORY;
  }

  @Override
  public ProfilepercentageMapper get() {
    return newInstance();
  }

  public static ProfilepercentageMapper newInstance() {
    return new ProfilepercentageMapper();
  }
}
