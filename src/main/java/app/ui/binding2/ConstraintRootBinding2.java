/*
 * Wraps a single constraint layout as a view binding with no child views; getRoot returns that
 * layout as passed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public ConstraintRootBinding2(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
