/*
 * Holds an already-inflated CoordinatorLayout root and its Toolbar as a view binding: getRoot
 * hands back the coordinator, and the integer passed in is kept as variant for callers to read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorToolbarBinding implements ViewBinding {
  public final int variant;

  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public CoordinatorToolbarBinding(CoordinatorLayout rootView, Toolbar toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
