/*
 * Supplies TopupListMapper to a javax.inject graph; get delegates to newInstance, which builds a
 * new mapper each time.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.TopupListMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopupListMapper_Factory implements Provider {
  public static TopupListMapper_Factory create() {
    // Returns the holder's static FACTORY field.
    return TopupListMapperFactoryHolder.FACTORY;
  }

  @Override
  public TopupListMapper get() {
    return newInstance();
  }

  public static TopupListMapper newInstance() {
    return new TopupListMapper();
  }
}
