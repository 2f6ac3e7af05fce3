package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton confirmButton;

  public final MaterialButton dismissButton;

  public final TextView messageText;

  /**
   * The variant argument is accepted but not kept.
   */
  public DialogButtonsBinding(ConstraintLayout rootView,
      MaterialButton confirmButton, MaterialButton dismissButton,
      TextView messageText, int variant) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
