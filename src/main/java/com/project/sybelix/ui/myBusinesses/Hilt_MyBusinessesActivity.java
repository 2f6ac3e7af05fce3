/*
 * Base class for MyBusinessesActivity that asks Dagger to inject it once a context is available,
 * by registering a listener from the constructor.
 */
package com.project.sybelix.ui.myBusinesses;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_MyBusinessesActivity extends BaseActivity {

    private boolean injected = false;

    public Hilt_MyBusinessesActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // The flag is set first, so any later call to inject() returns early and the injector runs
        // at most once per instance.
        injected = true;
        ((MyBusinessesActivity_GeneratedInjector) generatedComponent()).injectMyBusinessesActivity((MyBusinessesActivity) this);
    }

    @Override
    public abstract void showNetworkSnackBar(boolean connected);

}
