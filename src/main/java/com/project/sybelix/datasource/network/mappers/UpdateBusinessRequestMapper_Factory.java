/*
 * Supplies UpdateBusinessRequestMapper to a javax.inject graph; get delegates to newInstance, so
 * every call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.UpdateBusinessRequestMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateBusinessRequestMapper_Factory implements Provider {
  public static UpdateBusinessRequestMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field rather than building one.
    return UpdateBusinessRequestMapperFactoryHolder.FACTORY;
  }

  @Override
  public UpdateBusinessRequestMapper get() {
    return newInstance();
  }

  public static UpdateBusinessRequestMapper newInstance() {
    return new UpdateBusinessRequestMapper();
  }
}
