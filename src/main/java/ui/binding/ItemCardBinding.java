/*
 * Minimal view binding that stores a ConstraintLayout root and an int view type given at
 * construction; getRoot returns that root whatever the type holds.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final int viewType;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, int viewType) {
    this.rootView = rootView;
    this.viewType = viewType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int viewType = this.viewType;
    return rootView;
  }
}
