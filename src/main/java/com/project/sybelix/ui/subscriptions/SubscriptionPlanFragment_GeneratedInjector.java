/*
 * Declares the method that Hilt_SubscriptionPlanFragment.inject invokes on its cast component.
 */
package com.project.sybelix.ui.subscriptions;

public interface SubscriptionPlanFragment_GeneratedInjector {
  void injectSubscriptionPlanFragment(SubscriptionPlanFragment SubscriptionPlanFragment);
}
