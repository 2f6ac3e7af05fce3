/*
 * Binds the OTP entry screen: bind looks up the verify button, OTP input, loading indicator and
 * five texts under a frame root, and the constructor keeps them in public final fields; getRoot
 * returns the frame.
 */
package app.ui.binding2;

import com.project.sybelix.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.otpView.OtpTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class OtpVerificationBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  public final MaterialButton verifyButton;

  /**
   * A custom view class, not a platform or Material widget.
   */
  public final OtpTextView otpInput;

  public final CircularProgressIndicator loadingIndicator;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  /**
   * Stores each reference unchanged; the five text parameters share a type, so their order must
   * match the call in bind.
   */
  public OtpVerificationBinding(FrameLayout rootLayout, MaterialButton verifyButton,
      OtpTextView otpInput, CircularProgressIndicator loadingIndicator, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText,
      MaterialTextView fifthText) {
    this.rootLayout = rootLayout;
    this.verifyButton = verifyButton;
    this.otpInput = otpInput;
    this.loadingIndicator = loadingIndicator;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }

  /** Binds {@code layout/fragment_otp.xml} (the OTP entry screen). */
  public static OtpVerificationBinding bind(View root) {
    // Throws ClassCastException if root is not a FrameLayout or a found view's class does not fit
    // its parameter; an id missing from the layout gives a null field. Every lookup searches the
    // whole tree under root.
    return new OtpVerificationBinding((FrameLayout) root, root.findViewById(R.id.verify_button),
        root.findViewById(R.id.otp_input), root.findViewById(R.id.loading_indicator),
        root.findViewById(R.id.first_text), root.findViewById(R.id.second_text),
        root.findViewById(R.id.third_text), root.findViewById(R.id.fourth_text),
        root.findViewById(R.id.fifth_text));
  }
}
