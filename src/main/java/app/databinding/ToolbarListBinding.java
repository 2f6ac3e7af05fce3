/*
 * Holds the views of a CoordinatorLayout screen with a toolbar, a RecyclerView, a progress
 * indicator and two FrameLayouts, and returns the coordinator from getRoot. Its two constructors
 * store the same fields and differ only in whether the RecyclerView or the progress indicator
 * comes fourth.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ToolbarListBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public final RecyclerView recyclerView;

  public final CircularProgressIndicator progressIndicator;

  public final Toolbar toolbar;

  public ToolbarListBinding(CoordinatorLayout root, FrameLayout topFrame,
      FrameLayout bottomFrame, RecyclerView recyclerView,
      CircularProgressIndicator progressIndicator, Toolbar toolbar) {
    this.root = root;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * RecyclerView and CircularProgressIndicator are unrelated types, so Java picks this overload or
   * the first purely by argument order, and both leave the binding in the same state.
   */
  public ToolbarListBinding(CoordinatorLayout root, FrameLayout topFrame,
      FrameLayout bottomFrame, CircularProgressIndicator progressIndicator,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.root = root;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
