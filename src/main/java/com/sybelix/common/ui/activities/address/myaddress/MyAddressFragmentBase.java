/*
 * Connects this fragment to Hilt: a FragmentComponentManager is created lazily, the host context
 * is wrapped in a FragmentContextWrapper, and a one-time injection step runs on attach. Each
 * onAttach overload calls ensureComponentContext and then, guarded by injected, casts the
 * generated component to MyAddressEntryPoint. getContext and onGetLayoutInflater give out the
 * wrapper instead of the raw context. Only MyAddressFragment may extend it, because attach casts
 * this to that class.
 */
package com.sybelix.common.ui.activities.address.myaddress;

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

public abstract class MyAddressFragmentBase extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean hasParentContext;
    /**
     * Volatile so that a thread seeing it non-null also sees the fully built manager; it is only
     * assigned inside componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads which both saw null do not build
                // two managers.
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
        // A repeat attach must use the activity the existing wrapper came from; any other activity
        // fails this check with the given message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            MyAddressEntryPoint myAddressEntryPoint = (MyAddressEntryPoint) generatedComponent();
            MyAddressFragment myAddressFragment = (MyAddressFragment) this;
            // Only getClass() is called on the component, so the casts must succeed, but nothing
            // is assigned to the fragment here.
            myAddressEntryPoint.getClass();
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
            // The wrapper is built once and never cleared; hasParentContext, read next, decides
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
            MyAddressEntryPoint myAddressEntryPoint = (MyAddressEntryPoint) generatedComponent();
            MyAddressFragment myAddressFragment = (MyAddressFragment) this;
            myAddressEntryPoint.getClass();
        }
    }

    public MyAddressFragmentBase(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When detached this returns null unless hasParentContext is set, in which case the
        // earlier wrapper comes back.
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
