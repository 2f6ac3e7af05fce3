/*
 * Supplies SubscriptionInvoiceNetworkMapper, imported from another package, to a javax.inject
 * graph; get delegates to newInstance, so every call returns a new mapper and none is cached.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceNetworkMapper;
import javax.inject.Provider;

import factories.SubscriptionInvoiceNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionInvoiceNetworkMapper_Factory implements Provider {
  public static SubscriptionInvoiceNetworkMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field instead of allocating a new
    // factory.
    return SubscriptionInvoiceNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public SubscriptionInvoiceNetworkMapper get() {
    return newInstance();
  }

  public static SubscriptionInvoiceNetworkMapper newInstance() {
    return new SubscriptionInvoiceNetworkMapper();
  }
}
