package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import gg.j_2;
import gg.m_2;
import ig.b_2;

/**
 * Base for BidRecieveRequestDetailFragment. The cast in onAttach fails for any other subclass. The
 * context, inflater, component and factory methods are final.
 */
public abstract class HiltDetailedBidFragment extends Fragment implements b_2 {
    public m_2 contextWrapper;
    public boolean disableGetContext;
    public volatile j_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltDetailedBidFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initComponentManager() {
        // Built once from the first base context seen; later calls keep that wrapper even if the
        // base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new m_2(super.getContext(), this);
            this.disableGetContext = jc.a.p(super.getContext());
        }
    }

    @Override // ig.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the lock ensures
        // only one j_2 is created under a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new j_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null unless disableGetContext was set; after attach callers
        // get the wrapper, never the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fg.c.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 fragmentContextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, because the existing wrapper still
        // refers to the first one.
        com.google.gson.internal.a.q(fragmentContextWrapper == null || j_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag makes the lookup run once, since either onAttach overload may run.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            DetailedBidFragmentEntryPoint entryPoint = (DetailedBidFragmentEntryPoint) generatedComponent();
            BidRecieveRequestDetailFragment fragment = (BidRecieveRequestDetailFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so views inflated here see this fragment's
        // context.
        return onGetLayoutInflater.cloneInContext(new m_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts check the component and fragment types.
            DetailedBidFragmentEntryPoint entryPoint = (DetailedBidFragmentEntryPoint) generatedComponent();
            BidRecieveRequestDetailFragment fragment = (BidRecieveRequestDetailFragment) this;
            entryPoint.getClass();
        }
    }
}
