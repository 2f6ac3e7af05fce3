/*
 * Fragment base that supplies the upload fragment with a Hilt component and a wrapped context.
 * Attaching creates one FragmentContextWrapper around the host context and asks a lazily created
 * FragmentComponentManager for the UploadFragmentComponent exactly once. getContext and the layout
 * inflater both expose the wrapper instead of the raw host context, and view model creation goes
 * through Hilt's fragment factory.
 */
package com.sybelix.qc.ui.upload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltUploadFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so that double-checked locking in generatedComponent hands every thread a
     * completely constructed manager.
     */
    public volatile FragmentComponentManager component;
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Reflects the Hilt getContext flag. It is only assigned once the wrapper exists, and until
     * then it is false.
     */
    public boolean isAvailable = false;
    public boolean injected = false;

    public HiltUploadFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper; a later attach keeps it, which is what the
        // Activity overload verifies.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.isAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If no base context exists and the flag is false, the method returns null rather than
        // wrapping a missing context.
        if (super.getContext() == null && !this.isAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The Activity overload also runs from within super.onAttach(context) when a host activity
        // exists; the injected flag prevents a second component request.
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            UploadFragmentComponent uploadFragmentComponent = (UploadFragmentComponent) generatedComponent();
            QcUploadFragment fragment = (QcUploadFragment) this;
            uploadFragmentComponent.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A wrapper left over from an earlier attach must point at the same activity; otherwise
        // this fails with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            UploadFragmentComponent uploadFragmentComponent = (UploadFragmentComponent) generatedComponent();
            QcUploadFragment fragment = (QcUploadFragment) this;
            uploadFragmentComponent.getClass();
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views the fragment-scoped wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
