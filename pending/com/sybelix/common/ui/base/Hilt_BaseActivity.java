package com.sybelix.common.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sybelix.chatbot.ui.ActivityInjector;

import java.util.Objects;

/**
 * Base activity that builds its component manager lazily and injects itself once.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements ig.b_2 {
    private volatile gg.b_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_BaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }


    public final gg.b_2 componentManager() {
        // Double-checked locking so only one manager is created even with concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so subclasses can supply a different manager.
     */
    public gg.b_2 createComponentManager() {
        return new gg.b_2(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fg.c.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the component is fetched, so repeated calls never inject twice.
        if (!injected) {

            injected = true;
            // The cast fails if the generated component does not implement BaseActivityComponent.
            BaseActivityComponent component = (BaseActivityComponent) generatedComponent();
            BaseActivity activity = (BaseActivity) this;
            // The component declares no members to inject into BaseActivity.
            Objects.requireNonNull(component);
        }
    }
}
