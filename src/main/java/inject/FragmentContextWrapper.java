/*
 * Context wrapper for a fragment that serves its own LayoutInflater and passes every other system
 * service request to the base context. The inflater is cloned lazily, from the supplied inflater
 * or the base context's one, and cached until a ViewDestroyObserver on the fragment lifecycle
 * clears both fields.
 */
package inject;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * Context wrapper that hands out a layout inflater bound to this context;
 * the inflaters are dropped when the fragment is destroyed.
 */
public final class FragmentContextWrapper extends ContextWrapper {

  public LayoutInflater baseInflater;

  public LayoutInflater inflater;

  public FragmentContextWrapper(LayoutInflater base, Fragment fragment) {
    super(
        Objects.<Context>requireNonNull(
            Objects.<LayoutInflater>requireNonNull(base).getContext()
        )
    );
    ViewDestroyObserver observer = new ViewDestroyObserver(this);
    baseInflater = base;
    Objects.requireNonNull(fragment).getLifecycle().addObserver(observer);
  }

  public FragmentContextWrapper(Context base, Fragment fragment) {
    super(Objects.<Context>requireNonNull(base));
    ViewDestroyObserver observer = new ViewDestroyObserver(this);
    // With no inflater given, getSystemService fetches one from the base context on first use.
    baseInflater = null;
    Objects.requireNonNull(fragment).getLifecycle().addObserver(observer);
  }

  @Override
  public final Object getSystemService(String name) {
    if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
      return getBaseContext().getSystemService(name);
    }
    if (inflater == null) {
      if (baseInflater == null) {
        baseInflater =
            (LayoutInflater)
                getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }
      // Cloning into this wrapper makes inflated views see this context. After a destroy clears
      // both fields, the next request rebuilds from the base context even if an inflater was
      // passed in.
      inflater = baseInflater.cloneInContext(this);
    }
    return inflater;
  }
}
