/*
 * Supplies ActiveSubscriptionMapper to a javax.inject graph: get delegates to newInstance, so
 * every call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import factories.ActiveSubscriptionMapperFactoryHolder;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveSubscriptionMapper_Factory implements Provider {
  public static ActiveSubscriptionMapper_Factory create() {
    // Hands back the factory kept in the holder's static FACTORY field instead of allocating one.
    return ActiveSubscriptionMapperFactoryHolder.FACTORY;
  }

  @Override
  public ActiveSubscriptionMapper get() {
    return newInstance();
  }

  public static ActiveSubscriptionMapper newInstance() {
    return new ActiveSubscriptionMapper();
  }
}
