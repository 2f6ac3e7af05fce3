package com.sybelix.trading.ui.profile;

/**
 * Abstract supertype for menu states; its subclasses carry the details.
 */
public abstract class ProfileMenuState {
}
