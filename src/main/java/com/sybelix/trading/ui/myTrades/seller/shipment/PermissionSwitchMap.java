/*
 * Maps each PermissionType constant, by ordinal, to a case number: CAMERA to 1 and STORAGE to 2,
 * with all others 0.
 */
package com.sybelix.trading.ui.myTrades.seller.shipment;

import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment;

public abstract class PermissionSwitchMap {
    // Switch case number for each permission type, indexed by ordinal
    public static final int[] PERMISSION_TYPE_CASES;

    static {
        // If a constant is missing, its NoSuchFieldError is caught and its slot stays 0; for
        // example, an enum of [STORAGE, CAMERA] yields [2, 1].
        int[] cases = new int[PersonalDetailsEditFragment.PermissionType.values().length];
        try {
            cases[PersonalDetailsEditFragment.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[PersonalDetailsEditFragment.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        PERMISSION_TYPE_CASES = cases;
    }
}
