/*
 * Profile event with no data, offered as one shared INSTANCE.
 */
package com.sybelix.qc.ui.profile;

public final class LoadProfile extends ProfileEvent {
    public static final LoadProfile INSTANCE = new LoadProfile();
}
