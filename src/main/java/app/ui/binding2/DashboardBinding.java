package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.binding.DualCardBinding;

/**
 * Holds the views of the dashboard layout under a ConstraintLayout root, so callers reach each
 * child without a findViewById lookup.
 */
public final class DashboardBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final CardView headerCard;

  public final ShapeableImageView avatarImage;

  public final CardView statsCard;

  public final MaterialButton actionButton;

  public final CardView firstCard;

  public final CardView secondCard;

  public final MaterialButton thirdButton;

  public final CardView thirdCard;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final CardView fifthCard;

  public final CardView sixthCard;

  public final CardView seventhCard;

  public final CardView eighthCard;

  public final MaterialTextView countText;

  public final DotsIndicator dotsIndicator;

  public final MaterialCardView firstMaterialCard;

  public final MaterialCardView secondMaterialCard;

  public final LinearProgressIndicator firstProgress;

  public final AppCompatTextView firstLabel;

  /**
   * This is a nested binding object, not a View, so its own views are reached through its fields.
   */
  public final DualCardBinding includedContent;

  /**
   * Loading is shown by three progress views of different types: loadingBar, circularProgress and
   * the two linear indicators.
   */
  public final ProgressBar loadingBar;

  public final CircularProgressIndicator circularProgress;

  public final RecyclerView listView;

  public final AppCompatTextView secondLabel;

  public final MaterialTextView thirdText;

  public final LinearProgressIndicator secondProgress;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  public final MaterialTextView seventhText;

  public final MaterialTextView eighthText;

  public final MaterialTextView ninthText;

  public final MaterialTextView tenthText;

  public final MaterialButton submitButton;

  /**
   * ViewPager2 is used here, while TabbedPagerBinding uses the older ViewPager; the two types are
   * not interchangeable.
   */
  public final ViewPager2 pager;

  public final ShapeableImageView bannerImage;

  /**
   * The 42 arguments are matched to fields by position and several share a type, so reordering two
   * same-typed arguments swaps views with no compile error.
   */
  public DashboardBinding(ConstraintLayout rootLayout,
      MaterialTextView titleText,
      MaterialTextView subtitleText,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      CardView headerCard,
      ShapeableImageView avatarImage,
      CardView statsCard,
      MaterialButton actionButton,
      CardView firstCard,
      CardView secondCard,
      MaterialButton thirdButton,
      CardView thirdCard,
      MaterialButton fourthButton,
      MaterialButton fifthButton,
      CardView fifthCard,
      CardView sixthCard,
      CardView seventhCard,
      CardView eighthCard,
      MaterialTextView countText,
      DotsIndicator dotsIndicator,
      MaterialCardView firstMaterialCard,
      MaterialCardView secondMaterialCard,
      LinearProgressIndicator firstProgress,
      AppCompatTextView firstLabel,
      DualCardBinding includedContent,
      ProgressBar loadingBar,
      CircularProgressIndicator circularProgress,
      RecyclerView listView,
      AppCompatTextView secondLabel,
      MaterialTextView thirdText,
      LinearProgressIndicator secondProgress,
      MaterialTextView fourthText,
      MaterialTextView fifthText,
      MaterialTextView sixthText,
      MaterialTextView seventhText,
      MaterialTextView eighthText,
      MaterialTextView ninthText,
      MaterialTextView tenthText,
      MaterialButton submitButton,
      ViewPager2 pager,
      ShapeableImageView bannerImage) {
    // Each argument is stored as given, with no null check, so a null passed here stays null in
    // the public field.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerCard = headerCard;
    this.avatarImage = avatarImage;
    this.statsCard = statsCard;
    this.actionButton = actionButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdButton = thirdButton;
    this.thirdCard = thirdCard;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.fifthCard = fifthCard;
    this.sixthCard = sixthCard;
    this.seventhCard = seventhCard;
    this.eighthCard = eighthCard;
    this.countText = countText;
    this.dotsIndicator = dotsIndicator;
    this.firstMaterialCard = firstMaterialCard;
    this.secondMaterialCard = secondMaterialCard;
    this.firstProgress = firstProgress;
    this.firstLabel = firstLabel;
    this.includedContent = includedContent;
    this.loadingBar = loadingBar;
    this.circularProgress = circularProgress;
    this.listView = listView;
    this.secondLabel = secondLabel;
    this.thirdText = thirdText;
    this.secondProgress = secondProgress;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.submitButton = submitButton;
    this.pager = pager;
    this.bannerImage = bannerImage;
  }

  @Override
  public final View getRoot() {
    // The root handed back is the ConstraintLayout passed first to the constructor.
    return this.rootLayout;
  }
}
