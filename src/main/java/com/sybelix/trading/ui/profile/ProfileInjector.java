/*
 * Empty interface; the profile fragment's component is cast to it.
 */
package com.sybelix.trading.ui.profile;

public interface ProfileInjector {
}
