/*
 * Supplies UpdateNumberRequestMapper to a javax.inject graph; each get goes through newInstance
 * and returns a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.UpdateNumberRequestMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateNumberRequestMapper_Factory implements Provider {
  public static UpdateNumberRequestMapper_Factory create() {
    // Returns the factory held in the holder's static FACTORY field instead of allocating one.
    return UpdateNumberRequestMapperFactoryHolder.FACTORY;
  }

  @Override
  public UpdateNumberRequestMapper get() {
    return newInstance();
  }

  public static UpdateNumberRequestMapper newInstance() {
    return new UpdateNumberRequestMapper();
  }
}
