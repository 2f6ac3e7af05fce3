package inject;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle event observer that observes {@link Lifecycle.Event#ON_DESTROY} event and clears the inflaters of its wrapper.
 */
public final class ViewDestroyObserver implements LifecycleEventObserver {

  public final FragmentContextWrapper wrapper;

  public ViewDestroyObserver(FragmentContextWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source,
      Lifecycle.Event event) {
    // Dropping both inflaters stops the wrapper from holding them after destroy. A later inflater
    // request rebuilds them from the base context.
    if (event == Lifecycle.Event.ON_DESTROY) {
      FragmentContextWrapper wrapper = this.wrapper;
      wrapper.baseInflater = null;
      wrapper.inflater = null;
    }
  }
}
