/*
 * Triggers inject when the context becomes available, and the injected flag limits the work to one
 * pass. That pass casts the component to SquareCameraActivityComponent and the activity to
 * SquareCameraActivity, throwing ClassCastException if either type does not match.
 */
package com.sybelix.common.ui.activities.camera.square;

import com.sybelix.common.ui.base.BaseActivity;

import camerainjection.SquareCameraActivityComponent;

public abstract class Hilt_SquareCameraActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SquareCameraActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SquareCameraActivityComponent component = (SquareCameraActivityComponent) generatedComponent();
            SquareCameraActivity activity = (SquareCameraActivity) this;
            // The generated injector has no members to inject.
            component.getClass();
        }
    }
}
