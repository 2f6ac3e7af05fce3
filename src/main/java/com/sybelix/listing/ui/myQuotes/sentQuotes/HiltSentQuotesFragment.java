/*
 * Supplies the sent-quotes fragment with a Hilt component and a context wrapper bound to it. The
 * manager behind generatedComponent is created once under a lock. Each onAttach overload makes
 * sure the wrapper exists, then runs the component lookup on first attach only. getContext,
 * onGetLayoutInflater and the view-model factory all route through these Hilt pieces.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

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

public abstract class HiltSentQuotesFragment extends Fragment implements GeneratedComponentManager {

    public inject.FragmentContextWrapper componentManager;
    public boolean injected;
    /**
     * Volatile so a reader outside the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Two checks: the first avoids locking once the manager exists, and the second, under the
        // lock, keeps a racing thread from creating a second one.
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
        // Passes when no wrapper exists yet or when the wrapper resolves to this activity; a
        // fragment kept across activities and attached to a new one fails here.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        ensureComponentManager();
        // The first onAttach to run does the lookup; the flag stops any repeat.
        if (!injectionDone) {
            injectionDone = true;
            // the component declares no members to inject
            SentQuotesFragmentComponent component = (SentQuotesFragmentComponent) generatedComponent();
            SentQuotesFragment fragment = (SentQuotesFragment) this;
        }
        }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone receive a context wrapped around this fragment.
        return inflater.cloneInContext(new inject.FragmentContextWrapper(inflater,
            this));
    }

    public final void ensureComponentManager() {
        // Created only once; the first base context is kept.
        if (componentManager == null) {
            componentManager =
                new inject.FragmentContextWrapper(super.getContext(), this);
            // The flag is stored for getContext to use while detached.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset, null is returned instead of a wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps Fragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // the component declares no members to inject
            SentQuotesFragmentComponent component = (SentQuotesFragmentComponent) generatedComponent();
            SentQuotesFragment fragment = (SentQuotesFragment) this;
            }
        }

    /**
     * Fragment inflates this layout id in its default onCreateView.
     */
    public HiltSentQuotesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
