/*
 * Declares the call that Hilt_TopupPlanFragment.inject makes on its cast component.
 */
package com.project.sybelix.ui.subscriptions;

public interface TopupPlanFragment_GeneratedInjector {
  void injectTopupPlanFragment(TopupPlanFragment TopupPlanFragment);
}
