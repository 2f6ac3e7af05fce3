package com.sybelix.listing.ui.profile;

/**
 * Stateless singleton; use INSTANCE rather than creating new copies.
 */
public final class HideMyTeamMenu extends ProfileMenuAction {
    public static final HideMyTeamMenu INSTANCE = new HideMyTeamMenu();
}
