/*
 * Gives the received-quotes fragment a Hilt component and a fragment-bound context.
 * generatedComponent creates one FragmentComponentManager lazily under a lock and returns its
 * component. Both onAttach overloads first build the context wrapper through
 * ensureComponentManager, then fetch the component once, guarded by injectionDone. getContext and
 * onGetLayoutInflater hand out wrappers tied to this fragment, and the view-model factory is
 * routed through Hilt's fragment factory.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltReceivedQuotesFragment extends Fragment implements GeneratedComponentManager {

    public inject.FragmentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentImpl == null) {
            synchronized (componentLock) {
                if (componentImpl == null) {
                    componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return componentImpl.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final inject.FragmentContextWrapper componentManager = this.componentManager;
        // A first attach has no wrapper yet, so it passes; a later attach passes only if the
        // wrapper's activity is this same activity, so reattaching a kept fragment to a new
        // activity fails here.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureComponentManager();
        // Whichever onAttach overload runs first does the component lookup; the flag makes every
        // later attach skip it.
        if (!injectionDone) {
            injectionDone = true;
            // the component declares no members to inject
            ReceivedQuotesFragmentComponent component = (ReceivedQuotesFragmentComponent) generatedComponent();
            ReceivedQuotesFragment fragment = (ReceivedQuotesFragment) this;
        }
        }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives the fragment's views a context wrapped around this
        // fragment instead of the bare activity context.
        return inflater.cloneInContext(new inject.FragmentContextWrapper(inflater,
            this));
    }

    public final void ensureComponentManager() {
        // Built once only; later calls keep the first wrapper even if the base context has
        // changed.
        if (componentManager == null) {
            componentManager =
                new inject.FragmentContextWrapper(super.getContext(), this);
            // The flag read from FragmentGetContextFix for the base context decides what
            // getContext returns while the fragment is detached.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached and flag not set: return null as a plain Fragment would, rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Fragment's own default factory to Hilt so it can wrap it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // the component declares no members to inject
            ReceivedQuotesFragmentComponent component = (ReceivedQuotesFragmentComponent) generatedComponent();
            ReceivedQuotesFragment fragment = (ReceivedQuotesFragment) this;
            }
        }

    /**
     * The layout id goes to Fragment, which inflates it in its default onCreateView.
     */
    public HiltReceivedQuotesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
