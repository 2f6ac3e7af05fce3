/*
 * Supplies TopupInvoiceNetworkMapper to a javax.inject graph; each get call goes through
 * newInstance and returns a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TopupInvoiceNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopupInvoiceNetworkMapper_Factory implements Provider {
  public static TopupInvoiceNetworkMapper_Factory create() {
    // Returns the factory stored in the holder's static FACTORY field.
    return TopupInvoiceNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public TopupInvoiceNetworkMapper get() {
    return newInstance();
  }

  public static TopupInvoiceNetworkMapper newInstance() {
    return new TopupInvoiceNetworkMapper();
  }
}
