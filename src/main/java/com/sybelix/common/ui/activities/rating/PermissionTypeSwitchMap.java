/*
 * Lookup table that turns PersonalDetailsEditFragment.PermissionType values into small case
 * numbers for switch statements. It is filled once in the static initializer.
 */
package com.sybelix.common.ui.activities.rating;

import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment;

public abstract class PermissionTypeSwitchMap {

    // Maps PermissionType ordinals to switch case labels.
    public static final int[] $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType;

    static {
        // Sized by the enum's value count, so any constant not set below maps to 0.
        int[] mapping = new int[PersonalDetailsEditFragment.PermissionType.values().length];
        try {
            // Indexed by ordinal. For example, if CAMERA had ordinal 0 and STORAGE ordinal 1, the
            // array would read [1, 2]. A constant missing at run time throws NoSuchFieldError,
            // which is caught here so its slot stays 0.
            mapping[PersonalDetailsEditFragment.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[PersonalDetailsEditFragment.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType = mapping;
    }
}
