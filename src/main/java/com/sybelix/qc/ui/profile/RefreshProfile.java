/*
 * Profile action with no data, exposed as one shared INSTANCE singleton.
 */
package com.sybelix.qc.ui.profile;

public final class RefreshProfile extends ProfileAction {
    public static final RefreshProfile INSTANCE = new RefreshProfile();
}
