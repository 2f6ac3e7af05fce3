/*
 * Base fragment that connects a screen to Hilt dependency injection. It wraps the host context,
 * builds a fragment component lazily, and supplies Hilt's view-model factory. On attach it first
 * builds the context wrapper. Then, only once, it fetches the component and casts both the
 * component and itself to the expected types. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the plain host context.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer;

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

public abstract class HiltChooseOfferFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context, created on first attach; it stays null until
     * initComponentManager runs.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after the host context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a thread that sees it non-null in generatedComponent also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the component work runs only once, even when both onAttach
     * overloads are called.
     */
    public boolean injected = false;

    public HiltChooseOfferFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep that first
     * wrapper, so it stays bound to the first host context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * While the fragment is detached, this returns null unless the flag is set; in every other
     * case it returns the wrapper rather than the host context.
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
     * Wraps the default factory in Hilt's factory, so view models requested from this fragment can
     * be built by Hilt, with the default factory as fallback.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked recheck stops two threads from each creating one.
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
     * A second attach to a different activity than the one behind the existing wrapper fails the
     * check and throws IllegalStateException. A first attach passes because the wrapper is still
     * null.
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
        // Only the first attach gets past this point; later attaches return after the context
        // check.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject; only the types are checked.
        ChooseOfferFragmentComponent component = (ChooseOfferFragmentComponent) generatedComponent();
        // Throws ClassCastException unless this instance is a ChooseOfferFragment.
        ChooseOfferFragment fragment = (ChooseOfferFragment) this;
        component.getClass();
    }

    /**
     * Clones the inflater with a new wrapper around it, so inflated views receive this fragment's
     * wrapped context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Does the same work as the Activity overload but without the different-activity check; the
     * shared injected flag keeps the cast work to a single run.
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
        ChooseOfferFragmentComponent component = (ChooseOfferFragmentComponent) generatedComponent();
        ChooseOfferFragment fragment = (ChooseOfferFragment) this;
        component.getClass();
    }
}
