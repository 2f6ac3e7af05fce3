/*
 * Gives CAMERA case 1 and STORAGE case 2 in a table filled once when the class loads, for
 * switching on PersonalDetailsEditFragment.PermissionType.
 */
package com.sybelix.listing.ui.createBusinessListing.additionalDetails;

import com.sybelix.common.ui.activities.personalDetails.detailsEdit.PersonalDetailsEditFragment;

// Switch table from PermissionType ordinals to case indices.
public abstract class AdditionalDetailsPermissionMap {
    public static final int[] $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType;

    static {
        // The table has one slot per enum constant, so any other constant keeps 0 and matches no
        // case.
        int[] mapping = new int[PersonalDetailsEditFragment.PermissionType.values().length];
        // NoSuchFieldError leaves the entry at 0 rather than failing class loading if this
        // constant is absent.
        try {
            mapping[PersonalDetailsEditFragment.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PersonalDetailsEditFragment.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sybelix$common$ui$activities$personalDetails$detailsEdit$PersonalDetailsEditFragment$PermissionType = mapping;
    }
}
