/*
 * Supplies CancelSubscriptionMapper, a class imported from another package, to a javax.inject
 * graph; get delegates to newInstance, so each call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.CancelSubscriptionMapper;
import javax.inject.Provider;

import factories.CancelSubscriptionMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CancelSubscriptionMapper_Factory implements Provider {
  public static CancelSubscriptionMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field instead of allocating one.
    return CancelSubscriptionMapperFactoryHolder.FACTORY;
  }

  @Override
  public CancelSubscriptionMapper get() {
    return newInstance();
  }

  public static CancelSubscriptionMapper newInstance() {
    return new CancelSubscriptionMapper();
  }
}
