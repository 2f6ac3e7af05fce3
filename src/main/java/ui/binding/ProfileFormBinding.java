/*
 * Holds references to the views of a profile form built from one of three layouts, each with its
 * own constructor that stamps variant with 0, 1 or 2. The same field can receive widgets of
 * different classes across the constructors, so fields are declared as broad types such as View,
 * ViewGroup or Object, and a caller must read variant before casting one back. Only rootView,
 * actionButton, firstContainer, secondContainer, titleText, radioGroup, radioButton, subtitleText,
 * descriptionText and hintText receive the same class in every constructor.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.MultiLayoutBinding2;

public final class ProfileFormBinding implements ViewBinding {
  // Tells which of the three layouts this binding was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * MaterialCardView in variants 0 and 1, MaterialButton in variant 2; secondCard splits the same
   * way.
   */
  @NonNull
  public final View firstCard;

  @NonNull
  public final View secondCard;

  /**
   * MaterialCardView in variants 0 and 1 but a TextInputEditText in variant 2; cardFour follows
   * the same pattern.
   */
  @NonNull
  public final View cardThree;

  @NonNull
  public final View cardFour;

  /**
   * A ConstraintLayout in every variant, which is why this field and secondContainer keep a
   * concrete type.
   */
  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  /**
   * TextInputLayout in variants 0 and 2 and ConstraintLayout in variant 1, so ViewGroup is the
   * narrowest type that fits all three; secondGroup matches.
   */
  @NonNull
  public final ViewGroup firstGroup;

  @NonNull
  public final ViewGroup secondGroup;

  /**
   * Declared as Object because variant 2 stores a MultiLayoutBinding2 here, while variant 0 stores
   * an ImageView and variant 1 a ConstraintLayout, so a View cast is valid only after checking
   * variant.
   */
  @NonNull
  public final Object headerView;

  /**
   * ImageView in variant 0, ConstraintLayout in variants 1 and 2.
   */
  @NonNull
  public final View sectionView;

  /**
   * ImageView in variants 0 and 1, ConstraintLayout in variant 2.
   */
  @NonNull
  public final View imageOne;

  /**
   * ImageView in variants 0 and 1, CircularProgressIndicator in variant 2.
   */
  @NonNull
  public final View imageTwo;

  /**
   * TextInputEditText in variants 0 and 2, ShapeableImageView in variant 1; fieldTwoView likewise.
   */
  @NonNull
  public final View fieldOneView;

  @NonNull
  public final View fieldTwoView;

  /**
   * LinearLayout in variant 0, ListView in variant 1, AppCompatImageView in variant 2.
   */
  @NonNull
  public final View sectionTwoView;

  /**
   * ProgressBar in variants 0 and 1 but an AppCompatImageView in variant 2, so progress calls need
   * a variant check first.
   */
  @NonNull
  public final View progressBar;

  /**
   * MaterialTextView in variants 0 and 2, MultiLayoutBinding2 in variant 1, hence the Object type.
   */
  @NonNull
  public final Object dataItem;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * MaterialTextView in variants 0 and 2; in variant 1 this is a RecyclerView, extraViewTwo a
   * NestedScrollView, and extraViewThree and extraViewFour ShapeableImageViews.
   */
  @NonNull
  public final View extraViewOne;

  @NonNull
  public final View extraViewTwo;

  @NonNull
  public final View extraViewThree;

  @NonNull
  public final View extraViewFour;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * A plain TextView in variant 1 and a MaterialTextView in the other two, so TextView covers all
   * three.
   */
  @NonNull
  public final TextView counterText;

  /**
   * MaterialTextView in variant 0, any View in variant 1, ConstraintLayout in variant 2.
   */
  @NonNull
  public final View footerView;

  /**
   * Variant 0 constructor; each argument lands in the field of the same name.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull TextInputLayout firstGroup,
      @NonNull ImageView imageOne, @NonNull TextInputEditText fieldOneView,
      @NonNull TextInputLayout secondGroup, @NonNull TextInputEditText fieldTwoView,
      @NonNull ImageView imageTwo, @NonNull ImageView headerView, @NonNull ImageView sectionView,
      @NonNull LinearLayout sectionTwoView, @NonNull MaterialTextView titleText,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton radioButton, @NonNull MaterialCardView cardThree,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView dataItem,
      @NonNull MaterialCardView cardFour, @NonNull MaterialTextView extraViewOne,
      @NonNull MaterialTextView extraViewTwo, @NonNull MaterialTextView extraViewThree,
      @NonNull MaterialTextView extraViewFour, @NonNull MaterialTextView counterText,
      @NonNull MaterialTextView footerView) {
    this.variant = 0;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstGroup = firstGroup;
    this.imageOne = imageOne;
    this.fieldOneView = fieldOneView;
    this.secondGroup = secondGroup;
    this.fieldTwoView = fieldTwoView;
    this.imageTwo = imageTwo;
    this.headerView = headerView;
    this.sectionView = sectionView;
    this.sectionTwoView = sectionTwoView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.cardThree = cardThree;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.dataItem = dataItem;
    this.cardFour = cardFour;
    this.extraViewOne = extraViewOne;
    this.extraViewTwo = extraViewTwo;
    this.extraViewThree = extraViewThree;
    this.extraViewFour = extraViewFour;
    this.counterText = counterText;
    this.footerView = footerView;
  }

  /**
   * Variant 1 constructor; here the two group slots, headerView and sectionView are all
   * ConstraintLayouts, and dataItem takes a MultiLayoutBinding2.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull ConstraintLayout firstGroup, @NonNull ConstraintLayout secondGroup,
      @NonNull ConstraintLayout headerView, @NonNull ConstraintLayout sectionView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ShapeableImageView fieldOneView, @NonNull ShapeableImageView fieldTwoView,
      @NonNull ListView sectionTwoView, @NonNull ProgressBar progressBar,
      @NonNull MultiLayoutBinding2 dataItem, @NonNull MaterialTextView titleText,
      @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton radioButton,
      @NonNull RecyclerView extraViewOne, @NonNull NestedScrollView extraViewTwo,
      @NonNull ShapeableImageView extraViewThree, @NonNull ShapeableImageView extraViewFour,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView hintText, @NonNull TextView counterText,
      @NonNull View footerView) {
    this.variant = 1;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.headerView = headerView;
    this.sectionView = sectionView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.fieldOneView = fieldOneView;
    this.fieldTwoView = fieldTwoView;
    this.sectionTwoView = sectionTwoView;
    this.progressBar = progressBar;
    this.dataItem = dataItem;
    this.titleText = titleText;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.extraViewOne = extraViewOne;
    this.extraViewTwo = extraViewTwo;
    this.extraViewThree = extraViewThree;
    this.extraViewFour = extraViewFour;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.footerView = footerView;
  }

  /**
   * Variant 2 constructor; its parameters run in a different order from the other two, with
   * titleText second and progressBar last, so positional callers must follow this signature, and
   * four TextInputEditText parameters in a row would accept a swap without a compile error.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull TextInputLayout firstGroup,
      @NonNull TextInputLayout secondGroup, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton firstCard, @NonNull MaterialButton secondCard,
      @NonNull MaterialTextView subtitleText, @NonNull TextInputEditText fieldOneView,
      @NonNull TextInputEditText fieldTwoView, @NonNull TextInputEditText cardThree,
      @NonNull TextInputEditText cardFour, @NonNull ConstraintLayout firstContainer,
      @NonNull ConstraintLayout secondContainer, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView hintText, @NonNull ConstraintLayout imageOne,
      @NonNull MaterialTextView dataItem, @NonNull CircularProgressIndicator imageTwo,
      @NonNull MultiLayoutBinding2 headerView, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton radioButton, @NonNull ConstraintLayout sectionView,
      @NonNull AppCompatImageView sectionTwoView, @NonNull MaterialTextView extraViewOne,
      @NonNull MaterialTextView extraViewTwo, @NonNull MaterialTextView extraViewThree,
      @NonNull MaterialTextView extraViewFour, @NonNull MaterialTextView counterText,
      @NonNull ConstraintLayout footerView, @NonNull AppCompatImageView progressBar) {
    this.variant = 2;
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.subtitleText = subtitleText;
    this.fieldOneView = fieldOneView;
    this.fieldTwoView = fieldTwoView;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.imageOne = imageOne;
    this.dataItem = dataItem;
    this.imageTwo = imageTwo;
    this.headerView = headerView;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.sectionView = sectionView;
    this.sectionTwoView = sectionTwoView;
    this.extraViewOne = extraViewOne;
    this.extraViewTwo = extraViewTwo;
    this.extraViewThree = extraViewThree;
    this.extraViewFour = extraViewFour;
    this.counterText = counterText;
    this.footerView = footerView;
    this.progressBar = progressBar;
  }

  /**
   * All three constructors set rootView, so the same ConstraintLayout root comes back whatever
   * variant holds.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    return rootView;
  }
}
