/*
 * Supplies UpdateBusinessNetworkMapper to a javax.inject graph; each get call builds a new mapper
 * through newInstance.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.UpdateBusinessNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateBusinessNetworkMapper_Factory implements Provider {
  public static UpdateBusinessNetworkMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field instead of allocating one.
    return UpdateBusinessNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public UpdateBusinessNetworkMapper get() {
    return newInstance();
  }

  public static UpdateBusinessNetworkMapper newInstance() {
    return new UpdateBusinessNetworkMapper();
  }
}
