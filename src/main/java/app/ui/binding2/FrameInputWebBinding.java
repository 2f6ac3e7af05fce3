/*
 * Holds typed references to a frame screen that combines a text input and its label, a logo, a
 * submit button, an embedded WebView, a circular loading indicator and two more texts; getRoot
 * returns the frame. No lookups happen here, so the caller must find each view and pass it in
 * constructor order.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FrameInputWebBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  public final MaterialButton submitButton;

  public final TextInputLayout inputLayout;

  public final MaterialTextView labelText;

  public final ImageView logoImage;

  /**
   * A TextInputEditText passed separately from inputLayout; nothing here checks that it sits
   * inside that layout.
   */
  public final TextInputEditText inputField;

  public final WebView webView;

  public final CircularProgressIndicator loadingIndicator;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  /**
   * Three parameters are MaterialTextView, so labelText, firstText and secondText can be swapped
   * without a compile error.
   */
  public FrameInputWebBinding(FrameLayout rootLayout, MaterialButton submitButton,
      TextInputLayout inputLayout, MaterialTextView labelText, ImageView logoImage,
      TextInputEditText inputField, WebView webView, CircularProgressIndicator loadingIndicator,
      MaterialTextView firstText, MaterialTextView secondText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.inputField = inputField;
    this.webView = webView;
    this.loadingIndicator = loadingIndicator;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
