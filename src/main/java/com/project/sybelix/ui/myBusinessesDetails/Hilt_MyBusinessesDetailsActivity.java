/*
 * Base class for MyBusinessesDetailsActivity that defers Dagger injection until the activity has a
 * context, by adding a listener in the constructor that calls inject().
 */
package com.project.sybelix.ui.myBusinessesDetails;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_MyBusinessesDetailsActivity extends BaseActivity {

    private boolean injected = false;

    public Hilt_MyBusinessesDetailsActivity() {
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
        // Set before injecting, so a second call returns early; the cast below needs the concrete
        // class to be MyBusinessesDetailsActivity.
        injected = true;
        ((MyBusinessesDetailsActivity_GeneratedInjector) generatedComponent()).injectMyBusinessesDetailsActivity((MyBusinessesDetailsActivity) this);
    }

    @Override
    public abstract void showNetworkSnackBar(boolean connected);

}
