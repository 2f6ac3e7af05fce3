/*
 * Maps each QualityTypeFragment.PermissionType ordinal to a case number, CAMERA to 1 and STORAGE
 * to 2, once when the class loads.
 */
package com.sybelix.trading.ui.selloffer.qualityType;

public abstract class QualityTypeSwitchMap {
    public static final int[] $SwitchMap$com$sybelix$trading$ui$selloffer$qualityType$QualityTypeFragment$PermissionType;

    static {
        // Sized by the enum's constant count; an unset slot, or one whose constant is absent at
        // runtime and raises NoSuchFieldError, stays 0.
        int[] is = new int[QualityTypeFragment.PermissionType.values().length];
        try {
            is[QualityTypeFragment.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QualityTypeFragment.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sybelix$trading$ui$selloffer$qualityType$QualityTypeFragment$PermissionType = is;
    }
}
