/*
 * Supplies TopupInvoiceRequestMapper to a javax.inject graph; get delegates to newInstance, so
 * every call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TopupInvoiceRequestMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopupInvoiceRequestMapper_Factory implements Provider {
  public static TopupInvoiceRequestMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field.
    return TopupInvoiceRequestMapperFactoryHolder.FACTORY;
  }

  @Override
  public TopupInvoiceRequestMapper get() {
    return newInstance();
  }

  public static TopupInvoiceRequestMapper newInstance() {
    return new TopupInvoiceRequestMapper();
  }
}
