/*
 * Stateless profile state; the single shared INSTANCE is the value used.
 */
package com.sybelix.trading.ui.profile;

public final class ProfileDefaultState extends ProfileState {

    public final static ProfileDefaultState INSTANCE = new ProfileDefaultState();
}
