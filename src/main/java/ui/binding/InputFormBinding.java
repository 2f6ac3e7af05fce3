/*
 * Holds direct references to the views of one form screen and returns the CoordinatorLayout root
 * from getRoot. Two constructors fill the same fields from different kinds of widgets: the first
 * passes buttons, sections, a progress indicator, a list and a toolbar, while the second passes
 * cards, input layouts, edit texts and dropdowns into those same slots. Most fields are therefore
 * typed as plain View, and nothing in the object records which constructor built it, so any cast
 * back to a concrete widget class must match the constructor the caller used.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A MaterialButton when built by the first constructor but a MaterialCardView when built by the
   * second, so a cast to MaterialButton holds only for the first; secondaryButton and
   * tertiaryButton likewise hold TextInputLayouts in the second.
   */
  @NonNull
  public final View primaryButton;

  @NonNull
  public final View secondaryButton;

  @NonNull
  public final View tertiaryButton;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * A LinearLayout from the first constructor and a TextInputEditText from the second;
   * secondSection splits the same way, while thirdSection gets a MaterialAutoCompleteTextView in
   * the second.
   */
  @NonNull
  public final View firstSection;

  @NonNull
  public final View secondSection;

  @NonNull
  public final View thirdSection;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView labelOneText;

  @NonNull
  public final MaterialTextView labelTwoText;

  @NonNull
  public final MaterialTextView labelThreeText;

  @NonNull
  public final MaterialTextView labelFourText;

  @NonNull
  public final MaterialTextView labelFiveText;

  /**
   * A CircularProgressIndicator from the first constructor but the fourth TextInputEditText from
   * the second, so progress calls need a binding made by the first; itemsRecycler likewise gets
   * the fifth TextInputEditText.
   */
  @NonNull
  public final View progressIndicator;

  @NonNull
  public final View itemsRecycler;

  @NonNull
  public final MaterialTextView valueOneText;

  @NonNull
  public final MaterialTextView valueTwoText;

  /**
   * fieldOneView through fieldSixView hold MaterialTextViews from the first constructor and the
   * third through eighth TextInputLayouts, in order, from the second.
   */
  @NonNull
  public final View fieldOneView;

  @NonNull
  public final View fieldTwoView;

  @NonNull
  public final View fieldThreeView;

  @NonNull
  public final View fieldFourView;

  @NonNull
  public final View fieldFiveView;

  @NonNull
  public final View fieldSixView;

  /**
   * A Toolbar from the first constructor, the second MaterialAutoCompleteTextView from the second.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final View footerView;

  /**
   * Copies each argument into the field of the same name, one to one, so the narrower parameter
   * types always satisfy the broader field types.
   */
  public InputFormBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull MaterialTextView headerText,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull MaterialTextView captionText,
      @NonNull View dividerView, @NonNull MaterialTextView labelOneText,
      @NonNull MaterialTextView labelTwoText, @NonNull MaterialTextView labelThreeText,
      @NonNull MaterialTextView labelFourText, @NonNull MaterialTextView labelFiveText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView itemsRecycler,
      @NonNull MaterialTextView valueOneText, @NonNull MaterialTextView valueTwoText,
      @NonNull MaterialTextView fieldOneView, @NonNull MaterialTextView fieldTwoView,
      @NonNull MaterialTextView fieldThreeView, @NonNull MaterialTextView fieldFourView,
      @NonNull MaterialTextView fieldFiveView, @NonNull MaterialTextView fieldSixView,
      @NonNull Toolbar appBar, @NonNull MaterialTextView footerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerText = headerText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.progressIndicator = progressIndicator;
    this.itemsRecycler = itemsRecycler;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.fieldOneView = fieldOneView;
    this.fieldTwoView = fieldTwoView;
    this.fieldThreeView = fieldThreeView;
    this.fieldFourView = fieldFourView;
    this.fieldFiveView = fieldFiveView;
    this.fieldSixView = fieldSixView;
    this.appBar = appBar;
    this.footerView = footerView;
  }

  /**
   * Both constructors set rootView, so the root is the given CoordinatorLayout whichever path
   * built the binding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Fills the same fields as the first constructor but from input widgets; headerText,
   * captionText, the five label texts and the two value texts keep their meaning, while every
   * other slot takes a widget of another class.
   */
  public InputFormBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView innerCard, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout fifthInputLayout,
      @NonNull TextInputLayout sixthInputLayout, @NonNull TextInputLayout seventhInputLayout,
      @NonNull TextInputLayout eighthInputLayout, @NonNull TextInputLayout ninthInputLayout,
      @NonNull TextInputEditText firstEditText, @NonNull TextInputEditText secondEditText,
      @NonNull MaterialAutoCompleteTextView firstDropdown,
      @NonNull TextInputEditText thirdEditText, @NonNull TextInputEditText fourthEditText,
      @NonNull TextInputEditText fifthEditText,
      @NonNull MaterialAutoCompleteTextView secondDropdown, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView labelOneText,
      @NonNull MaterialTextView labelTwoText, @NonNull MaterialTextView labelThreeText,
      @NonNull MaterialTextView labelFourText, @NonNull MaterialTextView labelFiveText,
      @NonNull MaterialTextView valueOneText, @NonNull MaterialTextView valueTwoText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.primaryButton = innerCard;
    this.secondaryButton = firstInputLayout;
    this.tertiaryButton = secondInputLayout;
    // The third through eighth input layouts go to fieldOneView through fieldSixView in argument
    // order and the ninth to footerView; since all nine share the TextInputLayout type, a
    // positional caller who swaps two compiles without error.
    this.fieldOneView = thirdInputLayout;
    this.fieldTwoView = fourthInputLayout;
    this.fieldThreeView = fifthInputLayout;
    this.fieldFourView = sixthInputLayout;
    this.fieldFiveView = seventhInputLayout;
    this.fieldSixView = eighthInputLayout;
    this.footerView = ninthInputLayout;
    // Edit texts and dropdowns fill the section, divider, progress, list and app-bar slots, so
    // dividerView here holds the third TextInputEditText.
    this.firstSection = firstEditText;
    this.secondSection = secondEditText;
    this.thirdSection = firstDropdown;
    this.dividerView = thirdEditText;
    this.progressIndicator = fourthEditText;
    this.itemsRecycler = fifthEditText;
    this.appBar = secondDropdown;
    this.headerText = headerText;
    this.captionText = captionText;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
  }
}
