/*
 * Base for LoginActivity that injects its members once the activity's context exists, by
 * registering a context-available listener from the constructor.
 */
package com.project.sybelix.ui.login;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_LoginActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_LoginActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injects as soon as the activity's context becomes available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // Makes a repeat call a no-op, so members are injected at most once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
    }

    /**
     * Re-declared abstract so the concrete subclass must supply it.
     */
    @Override
    public abstract void showNetworkSnackBar(boolean isConnected);
}
