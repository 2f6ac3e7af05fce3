/*
 * Declares Hilt's key and binding for ReviewViewModel: the key string is its fully qualified class
 * name, and binds maps the view model to ViewModel.
 */
package com.project.sybelix.ui.review;

import androidx.lifecycle.ViewModel;

public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.project.sybelix.ui.review.ReviewViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewViewModel vm);
  }
}
