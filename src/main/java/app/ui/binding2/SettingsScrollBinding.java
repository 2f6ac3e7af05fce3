package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a scrolling settings layout whose root is a NestedScrollView rather than a
 * layout group.
 */
public final class SettingsScrollBinding implements ViewBinding {

  public final NestedScrollView rootScroll;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final MaterialButton sixthButton;

  public final MaterialButton seventhButton;

  public final MaterialButton eighthButton;

  public final MaterialButton ninthButton;

  public final MaterialButton tenthButton;

  public final MaterialButton eleventhButton;

  public final MaterialButton twelfthButton;

  public final MaterialButton thirteenthButton;

  public final MaterialButton fourteenthButton;

  public final MaterialButton fifteenthButton;

  public final MaterialButton sixteenthButton;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final ShapeableImageView profileImage;

  /**
   * CircleImageView is a custom view from the common ui package, not a platform widget.
   */
  public final CircleImageView circleImage;

  public final CircularProgressIndicator progressIndicator;

  public final SwitchMaterial notificationSwitch;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  /**
   * fourthText is an AppCompatTextView while the other texts are MaterialTextView, so its type
   * differs when declared or cast.
   */
  public final AppCompatTextView fourthText;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  public final MaterialTextView seventhText;

  /**
   * The sixteen MaterialButton arguments come in a row of the same type, so an order slip at the
   * call site wires the wrong button to a field and still compiles.
   */
  public SettingsScrollBinding(NestedScrollView rootScroll, MaterialButton firstButton,
      MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton,
      MaterialButton fifthButton, MaterialButton sixthButton, MaterialButton seventhButton,
      MaterialButton eighthButton, MaterialButton ninthButton, MaterialButton tenthButton,
      MaterialButton eleventhButton, MaterialButton twelfthButton, MaterialButton thirteenthButton,
      MaterialButton fourteenthButton, MaterialButton fifteenthButton,
      MaterialButton sixteenthButton, MaterialCardView firstCard, MaterialCardView secondCard,
      ShapeableImageView profileImage, CircleImageView circleImage,
      CircularProgressIndicator progressIndicator, SwitchMaterial notificationSwitch,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      AppCompatTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText,
      MaterialTextView seventhText) {
    // Each argument is stored as given, with no null check, so a null passed here stays null in
    // the public field.
    this.rootScroll = rootScroll;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.fourteenthButton = fourteenthButton;
    this.fifteenthButton = fifteenthButton;
    this.sixteenthButton = sixteenthButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.profileImage = profileImage;
    this.circleImage = circleImage;
    this.progressIndicator = progressIndicator;
    this.notificationSwitch = notificationSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  public final View getRoot() {
    // The root is the NestedScrollView, so a caller attaching this layout gets the scroll
    // container, not the content inside it.
    return this.rootScroll;
  }
}
