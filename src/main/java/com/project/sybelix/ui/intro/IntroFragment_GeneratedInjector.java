/*
 * Contract the fragment component implements so that Hilt_IntroFragment can inject IntroFragment.
 */
package com.project.sybelix.ui.intro;

public interface IntroFragment_GeneratedInjector {
   void injectIntroFragment(IntroFragment fragment);
}
