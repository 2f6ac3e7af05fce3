/*
 * Supplies TransactionNetworkMapper to a javax.inject graph; get delegates to newInstance, so each
 * call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TransactionNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionNetworkMapper_Factory implements Provider {
  public static TransactionNetworkMapper_Factory create() {
    // Returns the holder's static FACTORY field.
    return TransactionNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public TransactionNetworkMapper get() {
    return newInstance();
  }

  public static TransactionNetworkMapper newInstance() {
    return new TransactionNetworkMapper();
  }
}
