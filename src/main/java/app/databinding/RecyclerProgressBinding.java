/*
 * Bundles references to a CoordinatorLayout root, a FrameLayout, a circular progress indicator, a
 * RecyclerView and a Toolbar into final fields, so callers reach each view without lookups. The
 * constructor only stores what it is given, and getRoot returns the coordinator.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class RecyclerProgressBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FrameLayout container;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public RecyclerProgressBinding(CoordinatorLayout rootView, FrameLayout container,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView, Toolbar toolbar,
      int variant) {
    this.rootView = rootView;
    this.container = container;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
