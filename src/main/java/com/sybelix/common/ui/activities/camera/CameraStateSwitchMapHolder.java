/*
 * Holds its own copy of the same ordinal-to-case table as CameraStateSwitchMap: PENDING_OPEN maps
 * to 1, OPENING to 2, OPEN to 3, CLOSING to 4 and CLOSED to 5.
 */
package com.sybelix.common.ui.activities.camera;

import androidx.camera.core.CameraState;

public abstract class CameraStateSwitchMapHolder {
    public static final int[] $SwitchMap$androidx$camera$core$CameraState$Type;

    static {
        // Sized by values().length so every ordinal has a slot; types not listed below keep the
        // default 0.
        int[] switchMap = new int[CameraState.Type.values().length];
        try {
            switchMap[CameraState.Type.PENDING_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CameraState.Type.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CameraState.Type.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CameraState.Type.CLOSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CameraState.Type.CLOSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$core$CameraState$Type = switchMap;
    }
}
