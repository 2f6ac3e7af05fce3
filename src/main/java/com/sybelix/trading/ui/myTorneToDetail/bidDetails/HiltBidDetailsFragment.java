/*
 * Abstract Fragment base that connects the fragment to a dependency-injection component. On
 * attach, initComponentManager wraps the host context once in a FragmentContextWrapper.
 * generatedComponent then lazily creates a FragmentComponentManager, and its component is cast to
 * BidDetailsFragmentEntryPoint once per instance. getContext and onGetLayoutInflater return
 * wrapper-based contexts. A subclass other than BidDetailsFragment fails a cast in onAttach with
 * ClassCastException.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBidDetailsFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag at first init and never refreshed; while false, a
     * null base context makes getContext return null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Limits the entry-point cast to one run per instance, whichever onAttach overload reaches it
     * first.
     */
    public boolean injected = false;

    public HiltBidDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper, fixing it to the context seen then; both
        // onAttach methods call this after super.onAttach, so super.getContext() is set.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the lock ensures
        // only one FragmentComponentManager is created under a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any init the flag is false, so a detached fragment gets null; once init sets it
        // true, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes; later it fails unless the
        // wrapper's activity is this same activity.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            BidDetailsFragmentEntryPoint entryPoint = (BidDetailsFragmentEntryPoint) generatedComponent();
            BidDetailsFragment fragment = (BidDetailsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper each call, built around the inflater instead of the stored context; the
        // host inflater itself is left as it was.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            BidDetailsFragmentEntryPoint entryPoint = (BidDetailsFragmentEntryPoint) generatedComponent();
            BidDetailsFragment fragment = (BidDetailsFragment) this;
            entryPoint.getClass();
        }
    }
}
