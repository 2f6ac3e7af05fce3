/*
 * Supplies SubscriptionNetworkMapper, imported from another package, to a javax.inject graph;
 * every get builds a new mapper through newInstance.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.SubscriptionNetworkMapper;
import javax.inject.Provider;

import factories.SubscriptionNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionNetworkMapper_Factory implements Provider {
  public static SubscriptionNetworkMapper_Factory create() {
    // Returns the factory held in the holder's static FACTORY field rather than constructing one.
    return SubscriptionNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public SubscriptionNetworkMapper get() {
    return newInstance();
  }

  public static SubscriptionNetworkMapper newInstance() {
    return new SubscriptionNetworkMapper();
  }
}
