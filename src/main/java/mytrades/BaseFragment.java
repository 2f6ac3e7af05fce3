/*
 * Base fragment that supplies a lazily built Hilt component and a context wrapper. The component
 * holder is created once under a lock. The context is wrapped once in a FragmentContextWrapper,
 * and the layout inflater is cloned over a wrapper tied to this fragment. On first attach the
 * component is fetched and cast to the trades injector type, so any subclass must be a
 * MyTradeFragment.
 */
package mytrades;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sybelix.trading.ui.myTrades.MyTradeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import inject.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    /**
     * It is volatile so that the double-checked creation in generatedComponent hands other threads
     * a fully built holder.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock;
    /**
     * Set on the first onAttach. Both overloads can run during one attach, and this flag limits
     * the component lookup to one.
     */
    public boolean attached;
    /**
     * Holds the result of the getContext-fix check, taken when the wrapper is first made. While it
     * is false, getContext returns null once the base context is gone.
     */
    public boolean injected;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        lock = new Object();
        attached = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads from each creating a holder.
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, this returns null instead of the
        // wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's view-model factory wrap the fragment's default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        boolean sameContext = true;
        // The first attach has no wrapper yet and passes. A later attach must find the same
        // activity behind the existing wrapper, or checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!attached) {
            attached = true;
            // Throws ClassCastException unless the component implements TradesFragmentInjector and
            // this fragment is a MyTradeFragment.
            trades.TradesFragmentInjector injector = (trades.TradesFragmentInjector) generatedComponent();
            MyTradeFragment fragment = (MyTradeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper, so it stays bound to the first attached context.
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!attached) {
            attached = true;
            trades.TradesFragmentInjector injector = (trades.TradesFragmentInjector) generatedComponent();
            MyTradeFragment fragment = (MyTradeFragment) this;
        }
    }
}
