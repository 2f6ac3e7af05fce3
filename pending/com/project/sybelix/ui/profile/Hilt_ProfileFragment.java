package com.project.sybelix.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.project.sybelix.R;
import gg.j_2;
import gg.m_2;

/**
 * Base fragment that wraps its context so that injection and inflation use the component context.
 */
public abstract class Hilt_ProfileFragment extends Fragment implements ig.b_2 {

    private volatile j_2 componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final j_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created at most once; later attaches reuse the first wrapper, which is why the
            // attach check below rejects a different activity.
            this.componentContext = new m_2(super.getContext(), this);
            this.disableGetContextFix = jc.a.p(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep the old wrapper, so a
        // mismatch fails here.
        com.google.gson.internal.a.q(
                this.componentContext == null || j_2.b(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(new m_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag set during initialization disables that
        // behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public ig.b_2 componentManagerAsGenerated() {
        return this.componentManager();
    }

    public Hilt_ProfileFragment() {
        // Passes the layout resource so the base Fragment inflates fragment_profile.
        super(R.layout.fragment_profile);
    }

    public void inject() {
        // Injection runs only once even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment)
                    this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fg.c.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
