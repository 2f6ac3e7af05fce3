/*
 * Base fragment that connects a payment screen to Hilt dependency injection. It wraps the host
 * context, builds a fragment component on demand, and supplies Hilt's view-model factory. The
 * first attach creates the wrapper. Then, once only, it obtains the component and casts it to
 * SellerRequestMakePaymentFragmentComponent. getContext and onGetLayoutInflater give out wrapped
 * contexts in place of the raw host context.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller;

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

public abstract class HiltSellerRequestMakePaymentFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context; it is null until initComponentManager runs during the first
     * attach.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Read at the moment the wrapper is built; when true, getContext keeps returning the wrapper
     * after the host context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so any thread that finds it non-null in generatedComponent also sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by the first attach so the component work runs once, even when both attach overloads
     * fire.
     */
    public boolean injected = false;

    public HiltSellerRequestMakePaymentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls reuse that wrapper,
     * which stays bound to the first host context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * While detached and without the flag, this returns null; in every other case it returns the
     * wrapper, not the host context.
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
     * be built by Hilt, with the default factory behind it.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the first check skips the lock once the manager exists, and the
     * second, under the lock, stops two threads from each creating one.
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
     * A repeat attach to an activity other than the one behind the existing wrapper throws
     * IllegalStateException. The first attach passes because no wrapper exists yet.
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
        // Only the first attach continues past this point; later ones stop after the context
        // check.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has no members to inject; only the types are checked.
        SellerRequestMakePaymentFragmentComponent component = (SellerRequestMakePaymentFragmentComponent) generatedComponent();
        // Throws ClassCastException unless this instance is a SellerRequestMakePaymentFragment.
        SellerRequestMakePaymentFragment fragment = (SellerRequestMakePaymentFragment) this;
        component.getClass();
    }

    /**
     * Clones the inflater around a new wrapper, so views it inflates get this fragment's wrapped
     * context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Does the same as the Activity overload minus the different-activity check; the shared
     * injected flag keeps the cast work to one run.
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
        SellerRequestMakePaymentFragmentComponent component = (SellerRequestMakePaymentFragmentComponent) generatedComponent();
        SellerRequestMakePaymentFragment fragment = (SellerRequestMakePaymentFragment) this;
        component.getClass();
    }
}
