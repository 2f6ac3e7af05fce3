package com.project.sybelix.ui.home;

/** Generated interface to inject a .HomeFragment. */
public interface HomeFragment_GeneratedInjector {
  /**
   * Implemented by the generated fragment component; called once per fragment from inject.
   */
  void injectHomeFragment(HomeFragment fragment);
}
