/*
 * Holds the single key provider instance shared by the review key factory.
 */
package com.project.sybelix.ui.review;

public abstract class ReviewKeyFactoryHolder {
  public static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
}
