/*
 * Base fragment that ties a Hilt fragment component to PersonalDetailsViewFragment. On attach it
 * wraps the host context in a component-aware ContextWrapper, checks that the fragment has not
 * moved to another activity, and fetches the component once as
 * PersonalDetailsViewFragmentEntryPoint. generatedComponent builds a FragmentComponentManager
 * lazily under a lock. getContext, onGetLayoutInflater and the view-model factory then all route
 * through that wrapper or component.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPersonalDetailsViewFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper over the host context, created once in initializeComponentContext and null until the
     * first attach or getContext call.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so that the entry point lookup happens once, even when both onAttach
     * overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A non-null wrapper must belong to this same activity. Reattaching a kept fragment to a
        // new activity would otherwise leave a wrapper over the old one, so this throws
        // IllegalStateException instead.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members to inject.
            PersonalDetailsViewFragmentEntryPoint entryPoint = (PersonalDetailsViewFragmentEntryPoint) generatedComponent();
            PersonalDetailsViewFragment fragment = (PersonalDetailsViewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component-aware wrapper, so views inflated by this fragment
        // get the Hilt context rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper instead of
        // rewrapping a different context.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read together with the wrapper. getContext uses it to decide whether a detached
            // fragment returns null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as onAttach(Activity) but without the activity check. The injected flag makes
        // whichever overload runs first do the lookup.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members to inject.
            PersonalDetailsViewFragmentEntryPoint entryPoint = (PersonalDetailsViewFragmentEntryPoint) generatedComponent();
            PersonalDetailsViewFragment fragment = (PersonalDetailsViewFragment) this;
        }
    }

    /**
     * Passes the layout resource to Fragment, whose default onCreateView inflates it.
     */
    public HiltPersonalDetailsViewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, as a plain Fragment would. Only when the fix flag is
        // disabled does this fall through and hand out the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models for this fragment come from its component,
        // while other view models go to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
