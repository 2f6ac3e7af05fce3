/*
 * Gives typed access to a single text view inside a constraint-layout root, which getRoot returns
 * as the binding's root view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView namedd;

  public NameBinding(ConstraintLayout rootView, TextView namedd, int variant) {
    this.rootView = rootView;
    this.namedd = namedd;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
