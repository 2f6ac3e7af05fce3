/*
 * Supplies FeedbackMapper, imported from another package, to a javax.inject graph; get delegates
 * to newInstance, so each call yields a new mapper.
 */
package com.project.sybelix.datasource.network.mappers;

import com.project.agrireach.datasource.network.mappers.FeedbackMapper;
import javax.inject.Provider;

import factories.FeedbackMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackMapper_Factory implements Provider {
  public static FeedbackMapper_Factory create() {
    // Returns the holder's static FACTORY field.
    return FeedbackMapperFactoryHolder.FACTORY;
  }

  @Override
  public FeedbackMapper get() {
    return newInstance();
  }

  public static FeedbackMapper newInstance() {
    return new FeedbackMapper();
  }
}
