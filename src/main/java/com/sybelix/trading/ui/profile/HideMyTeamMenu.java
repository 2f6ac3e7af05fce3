/*
 * Stateless menu state; the single shared INSTANCE is the value used.
 */
package com.sybelix.trading.ui.profile;

public final class HideMyTeamMenu extends ProfileMenuState {
    public final static HideMyTeamMenu INSTANCE = new HideMyTeamMenu();
}
