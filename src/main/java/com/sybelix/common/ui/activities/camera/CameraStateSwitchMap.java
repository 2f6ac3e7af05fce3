/*
 * Builds a table indexed by CameraState.Type ordinal that gives each camera state a fixed case
 * number from 1 to 5, so a switch can branch on those numbers.
 */
package com.sybelix.common.ui.activities.camera;

import androidx.camera.core.CameraState;

public abstract class CameraStateSwitchMap {
    public static final int[] $SwitchMap$androidx$camera$core$CameraState$Type;

    static {
        int[] switchMap = new int[CameraState.Type.values().length];
        // A constant absent at run time throws NoSuchFieldError here; catching it per entry leaves
        // just that slot at 0.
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
