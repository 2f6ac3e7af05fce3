/*
 * Empty abstract base for profile-menu events such as ShowMyTeamMenu, declaring no members.
 */
package com.sybelix.listing.ui.profile;

public abstract class ProfileMenuEvent {
}
