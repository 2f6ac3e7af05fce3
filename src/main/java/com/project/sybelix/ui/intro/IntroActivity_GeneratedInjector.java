/*
 * Contract the activity component implements so that Hilt_IntroActivity can inject IntroActivity's
 * members.
 */
package com.project.sybelix.ui.intro;

public interface IntroActivity_GeneratedInjector {
   void injectIntroActivity(IntroActivity activity);
}
