/*
 * Base fragment that connects the request-status screen to Hilt dependency injection. It wraps the
 * host context, creates a fragment component on first use, and supplies Hilt's view-model factory.
 * Attaching builds the wrapper first. Then, once only, it gets the component and casts it to
 * SellRequestStatusFragmentComponent. getContext and onGetLayoutInflater return wrapped contexts
 * rather than the host context itself.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestStatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;

public abstract class HiltSellRequestStatusFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context; it stays null until the first attach calls
     * initComponentManager.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Captured along with the wrapper; when true, getContext still returns the wrapper after the
     * host context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that sees a non-null value in generatedComponent also sees the
     * complete manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set during the first attach so the component work is done once, even if both attach
     * overloads are called.
     */
    public boolean injected = false;

    public HiltSellRequestStatusFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper and flag are set only on the first call; afterwards the wrapper remains bound to
     * the first host context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while detached unless the flag is set; otherwise it returns the wrapper in
     * place of the host context.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    /**
     * Wraps the default factory in Hilt's factory, so view models requested by this fragment can
     * be created through Hilt, with the default factory as fallback.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked test avoids the lock once the manager exists, and the
     * locked retest stops two threads from each creating a manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    /**
     * If the existing wrapper belongs to an activity other than this one, the check throws
     * IllegalStateException. A first attach has no wrapper yet and passes.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Only the first attach proceeds to the casts; later ones return here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject; only the types are checked.
        SellRequestStatusFragmentComponent component = (SellRequestStatusFragmentComponent) generatedComponent();
        // Throws ClassCastException unless this instance is a SellRequestStatusFragment.
        SellRequestStatusFragment fragment = (SellRequestStatusFragment) this;
        component.getClass();
    }

    /**
     * Clones the inflater with a fresh wrapper, so views it inflates receive this fragment's
     * wrapped context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Performs the Activity overload's steps without the different-activity check; the shared
     * injected flag prevents a second run.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject; only the types are checked.
        SellRequestStatusFragmentComponent component = (SellRequestStatusFragmentComponent) generatedComponent();
        SellRequestStatusFragment fragment = (SellRequestStatusFragment) this;
        component.getClass();
    }
}
