/*
 * Table from PermissionType ordinal to case number: CAMERA gives 1, STORAGE gives 2, and any other
 * constant keeps the default 0.
 */
package com.sybelix.listing.ui.myCart.paymentDetails;

import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment;

public abstract class PermissionTypeSwitchMap {
    // Maps PermissionType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType;

    static {
        int[] map = new int[PersonalDetailsEditFragment.PermissionType.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time leaves
        // only its own slot at 0 instead of failing the whole table.
        try {
            map[PersonalDetailsEditFragment.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PersonalDetailsEditFragment.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType = map;
    }
}
