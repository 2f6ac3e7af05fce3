package com.project.sybelix.ui.businessOnboard;

import com.sybelix.common.ui.base.BaseActivity;

/**
 * Adds Hilt injection to BusinessOnboardActivity on top of BaseActivity, using the superclass's
 * generatedComponent(). The constructor registers a context-available listener that injects fields
 * once.
 */
public abstract class Hilt_BusinessOnboardActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_BusinessOnboardActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        // The flag is set first, so any later call returns at once.
        if (!this.injected) {
            this.injected = true;
            ((BusinessOnboardActivity_GeneratedInjector) generatedComponent()).injectBusinessOnboardActivity((BusinessOnboardActivity) this);
        }
    }

    /**
     * Redeclared abstract, so BusinessOnboardActivity must implement it.
     */
    @Override
    public abstract void showNetworkSnackBar(boolean show);
}
