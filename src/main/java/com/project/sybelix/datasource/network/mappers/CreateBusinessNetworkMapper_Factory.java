/*
 * Supplies CreateBusinessNetworkMapper, imported from another package, to a javax.inject graph;
 * each get call builds a new mapper through newInstance using its no-argument constructor.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.CreateBusinessNetworkMapper;
import javax.inject.Provider;

import factories.CreateBusinessNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateBusinessNetworkMapper_Factory implements Provider {
  public static CreateBusinessNetworkMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field rather than constructing
    // one.
    return CreateBusinessNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public CreateBusinessNetworkMapper get() {
    return newInstance();
  }

  public static CreateBusinessNetworkMapper newInstance() {
    return new CreateBusinessNetworkMapper();
  }
}
