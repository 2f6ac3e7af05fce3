/*
 * Groups a coordinator root with a frame container, list, circular progress indicator and toolbar,
 * so a list screen can reach them without lookups; getRoot returns the coordinator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CoordinatorListBinding implements ViewBinding {

  public final CoordinatorLayout rootLayout;

  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public final CircularProgressIndicator progressIndicator;

  public final Toolbar toolbar;

  /**
   * Each argument lands in the matching field unchanged; nothing here checks for null or ties the
   * views to one layout.
   */
  public CoordinatorListBinding(CoordinatorLayout rootLayout, FrameLayout container,
      RecyclerView recyclerView, CircularProgressIndicator progressIndicator, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
