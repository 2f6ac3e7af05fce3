/*
 * Declares the call through which the component injects a ReviewActivity's dependencies.
 */
package com.project.sybelix.ui.review;

public interface ReviewActivity_GeneratedInjector {
  void injectReviewActivity(ReviewActivity reviewActivity);
}
