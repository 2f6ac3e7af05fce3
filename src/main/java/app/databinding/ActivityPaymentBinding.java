package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of activity_payment: the root and the progress indicator shown while a payment is recorded.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final CircularProgressIndicator progressBar;

  public ActivityPaymentBinding(ConstraintLayout root, CircularProgressIndicator progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
