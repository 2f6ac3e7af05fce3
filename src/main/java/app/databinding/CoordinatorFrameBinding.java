/*
 * Holds the views of a coordinator screen, a frame and a toolbar in public final fields, set once
 * by the constructor, and hands the coordinator back as the binding's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFrameBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  public CoordinatorFrameBinding(CoordinatorLayout root, FrameLayout frame, Toolbar toolbar, int kind) {
    this.root = root;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
