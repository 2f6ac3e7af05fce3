/*
 * Gives typed access to a constraint-layout root holding two buttons and a text view, found by id
 * through the static bind method. bind checks the required views one at a time, keeping the two
 * buttons and the text and only type-checking two containers and two labels in between. The first
 * check that fails ends in an exception, and getRoot returns the constraint layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sybelix.trading.R;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final TextView messageText;

  public DialogButtonsBinding(ConstraintLayout rootView,
      MaterialButton confirmButton, MaterialButton cancelButton,
      TextView messageText, int variant) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The settings screens' lookup (QcSettingsFragment does it inline): the language button fills
   * the confirm slot, the theme button the cancel slot; a missing view names its id.
   */
  public static DialogButtonsBinding bind(View rootView) {
    // Each step writes the id it is about to look up into id before the lookup, so when a check
    // fails id still names the view that failed.
    int id = R.id.btnLanguage;
    // The generic lookup casts at this assignment, so a view of another type under this id throws
    // ClassCastException rather than reaching the message below.
    MaterialButton languageButton = ViewBindings.findChildViewById(rootView, id);
    if (languageButton != null) {
      id = R.id.btnTheme;
      MaterialButton themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton != null) {
        id = R.id.containerLanguage;
        // instanceof is false for null as well as for a view of another type, so a missing
        // container and a wrongly typed one lead to the same exception.
        if (ViewBindings.findChildViewById(rootView, id) instanceof LinearLayout) {
          id = R.id.containerTheme;
          if (ViewBindings.findChildViewById(rootView, id) instanceof LinearLayout) {
            id = R.id.lblLanguage;
            if (ViewBindings.findChildViewById(rootView, id) instanceof AppCompatTextView) {
              id = R.id.lblTheme;
              if (ViewBindings.findChildViewById(rootView, id) instanceof AppCompatTextView) {
                id = R.id.text_settings;
                TextView settingsText = ViewBindings.findChildViewById(rootView, id);
                if (settingsText != null) {
                  // The cast requires the root itself to be a ConstraintLayout, or it throws
                  // ClassCastException.
                  return new DialogButtonsBinding((ConstraintLayout) rootView, languageButton, themeButton,
                      settingsText, 0);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a check fails; with btnTheme absent, for example, id still holds
    // R.id.btnTheme and the message ends in that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
