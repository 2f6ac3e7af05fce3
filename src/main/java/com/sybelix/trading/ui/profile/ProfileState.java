/*
 * Abstract supertype for profile states, with no members of its own.
 */
package com.sybelix.trading.ui.profile;

public abstract class ProfileState {

}
