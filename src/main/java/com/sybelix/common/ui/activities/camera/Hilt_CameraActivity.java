/*
 * Calls inject from a context-available listener. Inject sets the injected flag so later calls do
 * nothing, then casts the component to CameraActivityComponent and this to CameraActivity.
 */
package com.sybelix.common.ui.activities.camera;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_CameraActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CameraActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CameraActivityComponent component = (CameraActivityComponent) generatedComponent();
            CameraActivity activity = (CameraActivity) this;
            // The generated injector has no members to inject.
            component.getClass();
        }
    }
}
