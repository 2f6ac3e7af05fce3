/*
 * Holds references to the views of two different screen layouts in one class, one rooted in a
 * CoordinatorLayout and one in a ConstraintLayout. Each constructor takes views the caller has
 * already located and stores them into the same set of public final fields. It also records in
 * variant which layout the views came from, 0 or 1. getRoot reads variant to cast the shared
 * rootLayout back to the matching root type. Fields whose widget differs between the two layouts
 * are typed as View, ViewGroup or Object, so callers must check variant before casting them.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ListItemTradeRequestBinding;

public final class FormScreenBinding implements ViewBinding {
  public final MaterialButton secondaryButton;
  /**
   * Holds a MaterialTextView when built by the CoordinatorLayout constructor and a
   * ListItemTradeRequestBinding, which is a binding object rather than a view, when built by the
   * ConstraintLayout constructor; hence the Object type.
   */
  public final Object viewModel;
  public final MaterialCardView detailCard;
  public final MaterialTextView titleText;
  public final LinearLayout infoRow;
  /**
   * The separator fields carry unrelated widget types per layout: in variant 0 separatorOne is a
   * TextInputLayout, separatorTwo a TextInputEditText, separatorThree a
   * MaterialAutoCompleteTextView, separatorFour a NestedScrollView and separatorFive a Toolbar,
   * while in variant 1 separatorOne is a TextView and the other four are plain Views.
   */
  public final View separatorFive;
  /**
   * A CoordinatorLayout in variant 0 and a ConstraintLayout in variant 1; getRoot casts it back
   * according to variant.
   */
  public final ViewGroup rootLayout;
  public final MaterialTextView subtitleText;
  /**
   * A MaterialTextView in variant 0 and a MaterialCardView in variant 1.
   */
  public final View leftPanel;
  public final View separatorFour;
  public final MaterialTextView valueFive;
  public final MaterialTextView valueThree;
  public final MaterialTextView labelThree;
  public final MaterialTextView valueTwo;
  public final MaterialTextView valueOne;
  public final MaterialTextView labelOne;
  public final CircularProgressIndicator progressIndicator;
  public final MaterialTextView valueSix;
  /**
   * A LinearLayout in variant 0 and a RecyclerView in variant 1, so adapter calls need a variant
   * check and a cast.
   */
  public final ViewGroup listContainer;
  public final MaterialTextView valueFour;
  public final MaterialTextView labelTwo;
  /**
   * A LinearLayout in variant 0 and a MaterialCardView in variant 1.
   */
  public final ViewGroup middlePanel;
  /**
   * A LinearLayout in variant 0 and a ShapeableImageView in variant 1.
   */
  public final View dividerView;
  public final MaterialCardView summaryCard;
  public final MaterialTextView hintText;
  /**
   * A LinearLayout in variant 0 and a ConstraintLayout in variant 1.
   */
  public final ViewGroup rightPanel;
  public final MaterialTextView footerThree;
  public final View separatorOne;
  public final MaterialButton primaryButton;
  public final View separatorThree;
  public final MaterialTextView footerFour;
  public final View separatorTwo;
  public final MaterialTextView footerOne;
  public final MaterialTextView footerTwo;
  /**
   * A TextInputLayout in variant 0 and a ShapeableImageView in variant 1.
   */
  public final View avatarView;
  /**
   * 0 from the CoordinatorLayout constructor, 1 from the ConstraintLayout constructor. Both it and
   * rootLayout are final, so it cannot drift from the actual root type and the casts in getRoot
   * always match.
   */
  public final int variant;

  /**
   * Builds the variant 0 binding. Parameter order differs from the other constructor's, and
   * several same-named parameters have different types, so a call site cannot be moved between the
   * two layouts by changing only the root.
   */
  public FormScreenBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialCardView summaryCard,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton,
      @NonNull LinearLayout infoRow,
      @NonNull MaterialCardView detailCard,
      @NonNull LinearLayout middlePanel,
      @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout dividerView,
      @NonNull TextInputLayout avatarView,
      @NonNull TextInputLayout separatorOne,
      @NonNull LinearLayout listContainer,
      @NonNull TextInputEditText separatorTwo,
      @NonNull MaterialAutoCompleteTextView separatorThree,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull NestedScrollView separatorFour,
      @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView valueOne,
      @NonNull MaterialTextView valueTwo,
      @NonNull MaterialTextView valueThree,
      @NonNull MaterialTextView valueFour,
      @NonNull MaterialTextView valueFive,
      @NonNull MaterialTextView valueSix,
      @NonNull MaterialTextView footerOne,
      @NonNull MaterialTextView footerTwo,
      @NonNull MaterialTextView footerThree,
      @NonNull Toolbar separatorFive,
      @NonNull MaterialTextView footerFour,
      @NonNull MaterialTextView viewModel,
      @NonNull MaterialTextView leftPanel) {
    this.variant = 0;
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.summaryCard = summaryCard;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.infoRow = infoRow;
    this.detailCard = detailCard;
    this.middlePanel = middlePanel;
    this.rightPanel = rightPanel;
    this.dividerView = dividerView;
    this.avatarView = avatarView;
    this.separatorOne = separatorOne;
    this.listContainer = listContainer;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.progressIndicator = progressIndicator;
    this.separatorFour = separatorFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.hintText = hintText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.separatorFive = separatorFive;
    this.footerFour = footerFour;
    this.viewModel = viewModel;
    this.leftPanel = leftPanel;
  }

  /**
   * Builds the variant 1 binding, in which viewModel receives a nested ListItemTradeRequestBinding
   * instead of a view.
   */
  public FormScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText,
      @NonNull MaterialButton primaryButton,
      @NonNull MaterialCardView summaryCard,
      @NonNull ListItemTradeRequestBinding viewModel,
      @NonNull MaterialCardView detailCard,
      @NonNull MaterialCardView leftPanel,
      @NonNull MaterialCardView middlePanel,
      @NonNull ConstraintLayout rightPanel,
      @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree,
      @NonNull LinearLayout infoRow,
      @NonNull MaterialTextView hintText,
      @NonNull ShapeableImageView dividerView,
      @NonNull MaterialTextView valueOne,
      @NonNull MaterialTextView valueTwo,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView valueThree,
      @NonNull MaterialTextView valueFour,
      @NonNull MaterialTextView valueFive,
      @NonNull MaterialTextView valueSix,
      @NonNull RecyclerView listContainer,
      @NonNull ShapeableImageView avatarView,
      @NonNull MaterialTextView footerOne,
      @NonNull MaterialTextView footerTwo,
      @NonNull MaterialTextView footerThree,
      @NonNull MaterialTextView footerFour,
      @NonNull TextView separatorOne,
      @NonNull View separatorTwo,
      @NonNull View separatorThree,
      @NonNull View separatorFour,
      @NonNull View separatorFive,
      @NonNull MaterialButton secondaryButton) {
    this.variant = 1;
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.summaryCard = summaryCard;
    this.viewModel = viewModel;
    this.detailCard = detailCard;
    this.leftPanel = leftPanel;
    this.middlePanel = middlePanel;
    this.rightPanel = rightPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.infoRow = infoRow;
    this.hintText = hintText;
    this.dividerView = dividerView;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.progressIndicator = progressIndicator;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.listContainer = listContainer;
    this.avatarView = avatarView;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
    this.footerFour = footerFour;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Case 0 casts to CoordinatorLayout; every other value, which here can only be 1, casts to
    // ConstraintLayout, matching what each constructor stored.
    switch(this.variant) {
      case 0:
      return (CoordinatorLayout) rootLayout;
      default:
      return (ConstraintLayout) rootLayout;
    }
  }

}
