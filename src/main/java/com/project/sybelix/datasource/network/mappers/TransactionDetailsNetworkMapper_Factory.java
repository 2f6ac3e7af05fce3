/*
 * Supplies TransactionDetailsNetworkMapper to a javax.inject graph; every get goes through
 * newInstance and returns a new, uncached mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TransactionDetailsNetworkMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDetailsNetworkMapper_Factory implements Provider {
  public static TransactionDetailsNetworkMapper_Factory create() {
    // Returns the factory held in the holder's static FACTORY field.
    return TransactionDetailsNetworkMapperFactoryHolder.FACTORY;
  }

  @Override
  public TransactionDetailsNetworkMapper get() {
    return newInstance();
  }

  public static TransactionDetailsNetworkMapper newInstance() {
    return new TransactionDetailsNetworkMapper();
  }
}
