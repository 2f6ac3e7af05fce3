/*
 * Entry point that the Hilt component is cast to when injecting PersonalInfoActivity's members.
 */
package com.project.sybelix.ui.personalInfo;

public interface PersonalInfoActivity_GeneratedInjector {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
