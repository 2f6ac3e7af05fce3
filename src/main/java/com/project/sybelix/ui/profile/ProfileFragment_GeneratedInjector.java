/*
 * Entry point that the Hilt component is cast to when injecting ProfileFragment's members.
 */
package com.project.sybelix.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
