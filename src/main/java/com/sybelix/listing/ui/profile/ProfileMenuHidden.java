package com.sybelix.listing.ui.profile;

/**
 * Stateless singleton event; compare it by identity.
 */
public final class ProfileMenuHidden extends ProfileMenuEvent {
    public static final ProfileMenuHidden INSTANCE = new ProfileMenuHidden();
}
