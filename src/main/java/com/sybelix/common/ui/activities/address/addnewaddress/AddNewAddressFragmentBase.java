/*
 * Connects this fragment to Hilt: a FragmentComponentManager is built lazily, the host context is
 * wrapped in a FragmentContextWrapper, and a one-time injection step runs on attach. Both onAttach
 * overloads call ensureComponentContext and then, guarded by injected, cast the generated
 * component to AddressEntryPoint. getContext and onGetLayoutInflater hand out the wrapper rather
 * than the raw context. Only AddNewAddressFragment may extend it, because attach casts this to
 * that class.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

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

public abstract class AddNewAddressFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean hasParentContext;
    /**
     * Volatile so that a thread which sees it non-null also sees the fully built manager; it is
     * only assigned inside componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A second attach must target the activity the existing wrapper was built for, or this
        // check fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            AddressEntryPoint addressEntryPoint = (AddressEntryPoint) generatedComponent();
            AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this;
            // Only getClass() is called on the component, so the casts must succeed, but nothing
            // is assigned to the fragment here.
            addressEntryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            // The wrapper is built once and never cleared; hasParentContext, set next, decides
            // whether getContext still returns it after detach.
            this.componentContext = new FragmentContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            AddressEntryPoint addressEntryPoint = (AddressEntryPoint) generatedComponent();
            AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this;
            addressEntryPoint.getClass();
        }
    }

    public AddNewAddressFragmentBase(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // On a detached fragment this returns null unless hasParentContext was set, in which case
        // the earlier wrapper comes back.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
