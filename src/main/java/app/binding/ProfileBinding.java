/*
 * Gives typed access to the views of three profile layouts through one class. Each constructor
 * takes its layout's views in its own order, stores them under shared field names and records
 * which layout it got in variant. getRoot picks the root by variant, reading rootLayout for two
 * layouts and contentScroll for the scroll layout. A field declared as View, TextView or Object
 * holds different widget types across layouts, so callers check variant before casting it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding2;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding implements ViewBinding {
  // Which layout this binding holds: 0 for the frame layout, 1 for the constraint layout,
  // 2 for the nested scroll view
  public final int variant;

  /**
   * Root of variants 0 and 1; in variant 2 it holds a FrameLayout nested inside the scroll view,
   * not the root.
   */
  public final ViewGroup rootLayout;

  public final MaterialButton btnAvatarEdit;

  public final MaterialButton btnCancelSave;

  public final MaterialButton btnSave;

  /**
   * Declared as View because it is a MaterialButton in variants 0 and 2 but a ConstraintLayout in
   * variant 1; button3 and avatarImage are widened the same way.
   */
  public final View button1;

  /**
   * Object rather than View because variant 1 passes a MultiLayoutBinding2 here, while variants 0
   * and 2 pass a MaterialButton.
   */
  public final Object button2;

  public final View button3;

  /**
   * A ChipGroup in variant 0, an AppCompatImageView in variant 1 and the NestedScrollView root in
   * variant 2, which is why getRoot reads it for that variant.
   */
  public final View contentScroll;

  public final View button4;

  public final View button5;

  /**
   * A TextInputLayout, a MaterialTextView or a MaterialButton for variant 0, 1 or 2 in turn.
   */
  public final View button6;

  public final View avatarImage;

  /**
   * TextView covers both the TextInputEditText of variants 0 and 1 and the MaterialButton of
   * variant 2; button8 is typed the same way.
   */
  public final TextView button7;

  public final TextView button8;

  public final View cardView;

  public final View cardView2;

  public final CircularProgressIndicator progressIndicator;

  public final MaterialTextView emailText;

  public final MaterialTextView headerContactTitle;

  public final MaterialTextView headerSubtitle;

  public final MaterialTextView headerTitle;

  public final MaterialTextView infoText;

  /**
   * A MaterialTextView in variants 0 and 1 but a SwitchMaterial in variant 2; TextView is the
   * common type of both.
   */
  public final TextView toggleSwitch;

  /**
   * AppCompatTextView fits all three layouts: variant 2 passes one directly and the others pass a
   * MaterialTextView, which extends it.
   */
  public final AppCompatTextView labelText;

  /**
   * Builds variant 0; arguments are matched by position and many share a type, so two swapped at a
   * call site still compile but land in the wrong fields.
   */
  public ProfileBinding(FrameLayout rootLayout, MaterialButton btnAvatarEdit,
      MaterialButton btnCancelSave, MaterialButton btnSave, MaterialButton button1,
      MaterialButton button2, MaterialButton button3, ChipGroup contentScroll,
      TextInputLayout button4, TextInputLayout button5, TextInputLayout button6,
      CircleImageView avatarImage, TextInputEditText button7, TextInputEditText button8,
      TextInputEditText cardView, TextInputEditText cardView2,
      CircularProgressIndicator progressIndicator, MaterialTextView emailText,
      MaterialTextView headerContactTitle, MaterialTextView headerSubtitle,
      MaterialTextView headerTitle, MaterialTextView infoText, MaterialTextView toggleSwitch,
      MaterialTextView labelText) {
    variant = 0;
    this.rootLayout = rootLayout;
    this.btnAvatarEdit = btnAvatarEdit;
    this.btnCancelSave = btnCancelSave;
    this.btnSave = btnSave;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.contentScroll = contentScroll;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.avatarImage = avatarImage;
    this.button7 = button7;
    this.button8 = button8;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.progressIndicator = progressIndicator;
    this.emailText = emailText;
    this.headerContactTitle = headerContactTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.infoText = infoText;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    // Each branch casts to the root type the constructor for that variant accepted, and variant is
    // final, so the pair cannot drift apart.
    switch (variant) {
      case 0:
        return (FrameLayout) rootLayout;
      case 1:
        return (ConstraintLayout) rootLayout;
      default:
        return (NestedScrollView) contentScroll;
    }
  }

  /**
   * Builds variant 1 in this layout's own parameter order, e.g. emailText comes second here but
   * eighteenth in the FrameLayout constructor.
   */
  public ProfileBinding(ConstraintLayout rootLayout, MaterialTextView emailText,
      MaterialTextView headerContactTitle, MaterialTextView headerSubtitle,
      TextInputLayout button4, MaterialButton btnAvatarEdit, MaterialButton btnCancelSave,
      MaterialButton btnSave, TextInputEditText button7, TextInputEditText button8,
      TextInputEditText cardView, MaterialTextView headerTitle, ConstraintLayout button1,
      TextInputLayout button5, MaterialTextView infoText,
      CircularProgressIndicator progressIndicator, MultiLayoutBinding2 button2,
      ConstraintLayout button3, AppCompatImageView contentScroll, MaterialTextView toggleSwitch,
      MaterialTextView labelText, MaterialTextView button6, ConstraintLayout avatarImage,
      AppCompatImageView cardView2) {
    variant = 1;
    this.rootLayout = rootLayout;
    this.emailText = emailText;
    this.headerContactTitle = headerContactTitle;
    this.headerSubtitle = headerSubtitle;
    this.button4 = button4;
    this.btnAvatarEdit = btnAvatarEdit;
    this.btnCancelSave = btnCancelSave;
    this.btnSave = btnSave;
    this.button7 = button7;
    this.button8 = button8;
    this.cardView = cardView;
    this.headerTitle = headerTitle;
    this.button1 = button1;
    this.button5 = button5;
    this.infoText = infoText;
    this.progressIndicator = progressIndicator;
    this.button2 = button2;
    this.button3 = button3;
    this.contentScroll = contentScroll;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
    this.button6 = button6;
    this.avatarImage = avatarImage;
    this.cardView2 = cardView2;
  }

  /**
   * Builds variant 2; the scroll view comes first as the root, and the FrameLayout passed later is
   * stored in rootLayout.
   */
  public ProfileBinding(NestedScrollView contentScroll, MaterialButton btnAvatarEdit,
      MaterialButton btnCancelSave, MaterialButton btnSave, MaterialButton button1,
      MaterialButton button2, MaterialButton button3, MaterialButton button4,
      MaterialButton button5, MaterialButton button6, MaterialButton button7,
      MaterialButton button8, MaterialCardView cardView, MaterialCardView cardView2,
      CircleImageView avatarImage, FrameLayout rootLayout,
      CircularProgressIndicator progressIndicator, SwitchMaterial toggleSwitch,
      MaterialTextView emailText, MaterialTextView headerContactTitle,
      AppCompatTextView labelText, MaterialTextView headerSubtitle,
      MaterialTextView headerTitle, MaterialTextView infoText) {
    variant = 2;
    this.contentScroll = contentScroll;
    this.btnAvatarEdit = btnAvatarEdit;
    this.btnCancelSave = btnCancelSave;
    this.btnSave = btnSave;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.toggleSwitch = toggleSwitch;
    this.emailText = emailText;
    this.headerContactTitle = headerContactTitle;
    this.labelText = labelText;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.infoText = infoText;
  }
}
