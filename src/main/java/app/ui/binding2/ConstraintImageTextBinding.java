/*
 * Holds references to a constraint layout and its icon, title and body views, so callers reach
 * them without lookups; getRoot hands back the layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintImageTextBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconImage;

  public final MaterialTextView titleText;

  public final MaterialTextView bodyText;

  /**
   * Arguments are stored as given; titleText and bodyText share a type, so swapping them compiles
   * but binds the wrong views.
   */
  public ConstraintImageTextBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage,
      MaterialTextView titleText, MaterialTextView bodyText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
