/*
 * Supplies ApprovedFeedbackMapper to a javax.inject graph; get calls newInstance, which builds a
 * new mapper on every call.
 */
package com.project.sybelix.datasource.network.mappers;

import javax.inject.Provider;

import factories.ApprovedFeedbackMapperFactoryHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApprovedFeedbackMapper_Factory implements Provider {
  public static ApprovedFeedbackMapper_Factory create() {
    // Returns the factory kept in the holder's static FACTORY field.
    return ApprovedFeedbackMapperFactoryHolder.FACTORY;
  }

  @Override
  public ApprovedFeedbackMapper get() {
    return newInstance();
  }

  public static ApprovedFeedbackMapper newInstance() {
    return new ApprovedFeedbackMapper();
  }
}
