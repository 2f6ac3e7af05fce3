/*
 * Builds two lookup tables, one for each of ImageSelectionActivity's nested enums. Each table maps
 * a constant's ordinal to a small case number, and any constant not listed keeps the default 0.
 */
package com.sybelix.qc.ui.upload.imageSelection;

public abstract class ImageSelectionSwitchMaps {
    public static final int[] $SwitchMap$com$sybelix$qc$ui$upload$imageSelection$ImageSelectionActivity$ValidationType;
    public static final int[] $SwitchMap$com$sybelix$qc$ui$upload$imageSelection$ImageSelectionActivity$PermissionType;

    static {
        // ValidationType mapping: ACCEPT gives 1, RETAKE gives 2 and REJECT gives 3.
        int[] iArr = new int[ImageSelectionActivity.ValidationType.values().length];
        // Each write has its own try block, so a constant that is absent at runtime raises a
        // NoSuchFieldError that leaves only its own slot at 0.
        try {
            iArr[ImageSelectionActivity.ValidationType.ACCEPT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ImageSelectionActivity.ValidationType.RETAKE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ImageSelectionActivity.ValidationType.REJECT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sybelix$qc$ui$upload$imageSelection$ImageSelectionActivity$ValidationType = iArr;
        // PermissionType mapping, built the same way: CAMERA gives 1 and STORAGE gives 2.
        int[] iArr2 = new int[ImageSelectionActivity.PermissionType.values().length];
        try {
            iArr2[ImageSelectionActivity.PermissionType.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ImageSelectionActivity.PermissionType.STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$sybelix$qc$ui$upload$imageSelection$ImageSelectionActivity$PermissionType = iArr2;
    }
}
