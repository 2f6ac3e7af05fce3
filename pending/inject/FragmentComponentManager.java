/*
 * Lazily creates and caches the injector component of one fragment, built from its host activity's
 * component. generatedComponent guards createComponent with double-checked locking on a volatile
 * field. If createComponent throws, the field stays null and the next call tries again.
 * unwrapContext is a standalone helper.
 */
package inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.FragmentInjectorComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Manages the component of a fragment.
 */
public final class FragmentComponentManager
    implements GeneratedComponentManager {

  public final Fragment fragment;
  public volatile FragmentInjectorComponent component;
  public final Object lock = new Object();

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  public final FragmentInjectorComponent createComponent() {
    // getHost is null until the fragment is attached, so no component can be built before then.
    if (fragment.getHost() == null) {
      throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }

    dagger.hilt.internal.Preconditions.checkState(
        fragment.getHost() instanceof GeneratedComponentManager,
        "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
        fragment.getHost().getClass());

    // The host is read through an EntryPoint lookup, which needs the GeneratedComponentManager
    // check above to pass.
    ActivityComponentImpl hostActivity =
        (ActivityComponentImpl) com.google.gson.internal.a.w(EntryPoint.class, fragment.getHost());
    ActivityComponentImpl self = hostActivity.activityComponentImpl;
    // The fragment component pairs the host's singleton component with its activity component.
    return new FragmentInjectorComponent(hostActivity.singletonComponent, self);
  }

  /**
   * Unwraps the context until an {@link Activity} or a context that is no wrapper is reached.
   */
  public static final Context unwrapContext(ContextWrapper wrapper) {
    Context context = wrapper;
    // Activity is itself a ContextWrapper, so the Activity check is what stops the loop there
    // instead of unwrapping past it.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }
}
