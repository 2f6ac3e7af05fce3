/*
 * Keeps typed references to a coordinator root and its two buttons, two images, title text and
 * inner constraint layout, so screen code reaches each view directly; getRoot returns the
 * coordinator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorButtonsBinding implements ViewBinding {

  public final CoordinatorLayout rootLayout;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final MaterialTextView titleText;

  public final ConstraintLayout contentLayout;

  /**
   * Values are stored as passed with no null checks; the two button parameters share a type, as do
   * the two image ones, so their order must match the layout or the wrong view ends up in each
   * field.
   */
  public CoordinatorButtonsBinding(CoordinatorLayout rootLayout,
      MaterialButton firstButton,
      MaterialButton secondButton,
      ImageView firstImage,
      ImageView secondImage,
      MaterialTextView titleText,
      ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
