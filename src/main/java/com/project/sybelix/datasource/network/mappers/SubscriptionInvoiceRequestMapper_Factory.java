/*
 * Supplies SubscriptionInvoiceRequestMapper, imported from another package, to a javax.inject
 * graph; each get call goes through newInstance, which builds a new mapper with its no-argument
 * constructor.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.SubscriptionInvoiceRequestMapper;
import javax.inject.Provider;

import factories.SubscriptionInvoiceRequestMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionInvoiceRequestMapper_Factory implements Provider {
  public static SubscriptionInvoiceRequestMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field rather than constructing a
    // new one.
    return SubscriptionInvoiceRequestMapperFactoryHolder.FACTORY;
  }

  @Override
  public SubscriptionInvoiceRequestMapper get() {
    return newInstance();
  }

  public static SubscriptionInvoiceRequestMapper newInstance() {
    return new SubscriptionInvoiceRequestMapper();
  }
}
