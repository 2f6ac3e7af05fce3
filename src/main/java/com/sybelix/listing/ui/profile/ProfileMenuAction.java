/*
 * Empty abstract class with no members, declared for profile-menu actions.
 */
package com.sybelix.listing.ui.profile;

public abstract class ProfileMenuAction {
}
