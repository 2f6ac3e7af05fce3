/*
 * Supplies CreateBusinessRequestMapper, imported from another package, to a javax.inject graph;
 * get delegates to newInstance, so every call returns a new mapper and none is cached.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.CreateBusinessRequestMapper;
import javax.inject.Provider;

import factories.CreateBusinessRequestMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateBusinessRequestMapper_Factory implements Provider {
  public static CreateBusinessRequestMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field instead of allocating one.
    return CreateBusinessRequestMapperFactoryHolder.FACTORY;
  }

  @Override
  public CreateBusinessRequestMapper get() {
    return newInstance();
  }

  public static CreateBusinessRequestMapper newInstance() {
    return new CreateBusinessRequestMapper();
  }
}
