/*
 * Supplies SubscriptionListMapper, imported from another package, to a javax.inject graph; get
 * delegates to newInstance, so each call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.SubscriptionListMapper;
import javax.inject.Provider;

import factories.SubscriptionListMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionListMapper_Factory implements Provider {
  public static SubscriptionListMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field instead of allocating one.
    return SubscriptionListMapperFactoryHolder.FACTORY;
  }

  @Override
  public SubscriptionListMapper get() {
    return newInstance();
  }

  public static SubscriptionListMapper newInstance() {
    return new SubscriptionListMapper();
  }
}
