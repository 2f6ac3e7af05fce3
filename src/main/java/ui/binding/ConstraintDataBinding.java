/*
 * Abstract data-binding base that passes the binding component, the root view and 0 to
 * ViewDataBinding, then keeps the given ConstraintLayout in a public final field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  public ConstraintDataBinding(Object _bindingComponent, View _root,
      ConstraintLayout itemConstraintLayout) {
    super(_bindingComponent, _root, 0);
    this.itemConstraintLayout = itemConstraintLayout;
  }
}
