package com.project.sybelix.ui.adListing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AdListingActivity extends AppCompatActivity implements ig.b_2 {
    /**
     * Volatile so the double-checked lazy init below publishes a fully built manager to other
     * threads.
     */
    private volatile gg.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final gg.b_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so two threads racing past the first check create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public gg.b_2 createComponentManager() {
        return new gg.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_AdListingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred until a context is available, since the component cannot be
        // reached during construction.
        addOnContextAvailableListener(new f7.a(this, 7));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built with injected dependencies.
        return fg.c.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against injecting twice if the context listener fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((AdListingActivity_GeneratedInjector) generatedComponent()).injectAdListingActivity((AdListingActivity) this);
        }
    }
}
