/*
 * Keyed on CreateRFQActivity's own PermissionType enum, with CAMERA mapped to case 1 and STORAGE
 * to case 2 when the class loads.
 */
package com.sybelix.listing.ui.createRFQ;

// Switch table from PermissionType ordinals to case indices.
public abstract class RfqPermissionMap {
    public static final int[] $SwitchMap$com$sybelix$listing$ui$createRFQ$CreateRFQActivity$PermissionType;

    static {
        // Any other constant stays 0 and matches no case, and a NoSuchFieldError leaves its entry
        // at 0.
        int[] mapping = new int[CreateRFQActivity.PermissionType.values().length];
        try {
            mapping[CreateRFQActivity.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CreateRFQActivity.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sybelix$listing$ui$createRFQ$CreateRFQActivity$PermissionType = mapping;
    }
}
