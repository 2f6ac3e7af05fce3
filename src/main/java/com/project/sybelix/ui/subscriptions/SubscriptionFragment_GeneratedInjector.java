/*
 * Declares the method that Hilt_SubscriptionFragment.inject calls after casting its component.
 */
package com.project.sybelix.ui.subscriptions;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment SubscriptionFragment);
}
