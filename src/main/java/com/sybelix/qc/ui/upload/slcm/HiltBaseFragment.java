/*
 * Base fragment that wires a fragment into Hilt. It lazily builds one FragmentComponentManager and
 * wraps the fragment's context and layout inflater in FragmentContextWrapper. It also routes view
 * model creation through Hilt's fragment factory. Both onAttach overloads build the context
 * wrapper first and then fetch the component once, guarded by injectionDone. Because those blocks
 * cast this to QcUploadSLCMFragment, any other subclass fails with ClassCastException on first
 * attach.
 */
package com.sybelix.qc.ui.upload.slcm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings({"all", "deprecation"})
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {

    // Built once by ensureContextWrapper and reused afterwards. onAttach(Activity) checks its
    // activity to reject attaching to a different one.
    public FragmentContextWrapper contextWrapper;

    // Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
    // returning the wrapper even after the framework context is gone.
    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    // Both onAttach overloads can run for one attach, and attach can repeat, so this flag limits
    // the component fetch to the first time.
    public boolean injectionDone = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy init: the volatile field lets later reads skip the lock, and the
        // lock ensures only one FragmentComponentManager is built per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, which happens if the fragment instance
        // outlives its activity. The same activity, or no wrapper yet, passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager
                        .findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // The entry point declares no members, so nothing is injected here.
            QcUploadSLCMEntryPoint entryPoint = (QcUploadSLCMEntryPoint) generatedComponent();
            QcUploadSLCMFragment fragment = (QcUploadSLCMFragment) this;
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a FragmentContextWrapper bound to this
        // fragment instead of the plain inflater context.
        return layoutInflater
                .cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper =  new FragmentContextWrapper(superContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, super.getContext is null. Returning null here keeps ensureContextWrapper
        // from building a wrapper around a null base.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            // The entry point declares no members, so nothing is injected here.
            QcUploadSLCMEntryPoint entryPoint = (QcUploadSLCMEntryPoint) generatedComponent();
            QcUploadSLCMFragment fragment = (QcUploadSLCMFragment) this;
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed through DefaultViewModelFactories.getFragmentFactory for this fragment, so view models come
        // from that wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
