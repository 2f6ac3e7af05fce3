/*
 * Binds the home dashboard: bind takes the root, looks up each view by id and wraps the included
 * card in a DualCardBinding, then the constructor stores them all in public final fields that
 * screen code reads directly. The root doubles as rootLayout and is what getRoot returns. Lookups
 * happen once, at bind time, so a view added or replaced later is not reflected in the fields.
 */
package app.ui.binding2;

import android.view.View;

import com.project.sybelix.R;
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

public final class DashboardBinding implements ViewBinding {

  /**
   * Same object as the root passed to bind, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootLayout;

  public final MaterialTextView tvSubscriptionType;

  public final MaterialTextView tvSubtitle;

  public final MaterialButton btnQc;

  public final MaterialButton btnListing;

  public final CardView cardOne;

  public final ShapeableImageView avatarImage;

  public final CardView toggleButtonQCReport;

  public final MaterialButton btnTrading;

  /**
   * Declared as CardView, like btnSubcriptions and btnReferAndEarn, while the other btn fields are
   * MaterialButton.
   */
  public final CardView btnUi;

  public final CardView btnSubcriptions;

  public final MaterialButton btnDoctor;

  public final CardView btnReferAndEarn;

  public final MaterialButton btnPan;

  public final MaterialButton btnAdhar;

  /**
   * Declared as CardView; ivQaInspectionImage and ivFlowerImage are AppCompatTextView, so none of
   * the three exposes ImageView methods.
   */
  public final CardView ivCamera;

  public final CardView viewMore;

  public final CardView cardViewUserProfile;

  public final CardView cardViewAddBankAccount;

  public final MaterialTextView countText;

  public final DotsIndicator dotsIndicator;

  public final MaterialCardView cardViewAddBusiness;

  public final MaterialCardView cardViewVerifyBusinessGST;

  public final LinearProgressIndicator progressBarQcReport;

  public final AppCompatTextView ivQaInspectionImage;

  /**
   * A DualCardBinding that bind builds around the included card, rather than a view found by id.
   */
  public final DualCardBinding includedContent;

  /**
   * Loading is shown by three progress views of different types: loadingBar, progressBar and
   * the two linear indicators.
   */
  public final ProgressBar loadingBar;

  public final CircularProgressIndicator progressBar;

  /**
   * No adapter or layout manager is set here, so screen code must attach both before any item
   * shows.
   */
  public final RecyclerView reviewRecyclerView;

  public final AppCompatTextView ivFlowerImage;

  public final MaterialTextView tvExpiry;

  public final LinearProgressIndicator progressbarListing;

  /**
   * tvQCCount and tvListingCount are plain MaterialTextView, so any count shown in them must be
   * turned into text by the caller.
   */
  public final MaterialTextView tvQCCount;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  public final MaterialTextView tvListingCount;

  public final MaterialTextView eighthText;

  /**
   * Declared as MaterialTextView, so it has no progress API and is set like the other text fields.
   */
  public final MaterialTextView progressBarProfile;

  public final MaterialTextView tenthText;

  public final MaterialButton btnWriteReview;

  /**
   * A ViewPager2; dotsIndicator is a separate view, and nothing here links the two.
   */
  public final ViewPager2 viewPager;

  public final ShapeableImageView bannerImage;

  /**
   * Stores every argument unchanged, nulls included. Many parameters share a type
   * (MaterialTextView, CardView, MaterialButton), so a swapped pair still compiles; the argument
   * order in bind must match this list exactly.
   */
  public DashboardBinding(ConstraintLayout rootLayout,
      MaterialTextView tvSubscriptionType,
      MaterialTextView tvSubtitle,
      MaterialButton btnQc,
      MaterialButton btnListing,
      CardView cardOne,
      ShapeableImageView avatarImage,
      CardView toggleButtonQCReport,
      MaterialButton btnTrading,
      CardView btnUi,
      CardView btnSubcriptions,
      MaterialButton btnDoctor,
      CardView btnReferAndEarn,
      MaterialButton btnPan,
      MaterialButton btnAdhar,
      CardView ivCamera,
      CardView viewMore,
      CardView cardViewUserProfile,
      CardView cardViewAddBankAccount,
      MaterialTextView countText,
      DotsIndicator dotsIndicator,
      MaterialCardView cardViewAddBusiness,
      MaterialCardView cardViewVerifyBusinessGST,
      LinearProgressIndicator progressBarQcReport,
      AppCompatTextView ivQaInspectionImage,
      DualCardBinding includedContent,
      ProgressBar loadingBar,
      CircularProgressIndicator progressBar,
      RecyclerView reviewRecyclerView,
      AppCompatTextView ivFlowerImage,
      MaterialTextView tvExpiry,
      LinearProgressIndicator progressbarListing,
      MaterialTextView tvQCCount,
      MaterialTextView fifthText,
      MaterialTextView sixthText,
      MaterialTextView tvListingCount,
      MaterialTextView eighthText,
      MaterialTextView progressBarProfile,
      MaterialTextView tenthText,
      MaterialButton btnWriteReview,
      ViewPager2 viewPager,
      ShapeableImageView bannerImage) {
    this.rootLayout = rootLayout;
    this.tvSubscriptionType = tvSubscriptionType;
    this.tvSubtitle = tvSubtitle;
    this.btnQc = btnQc;
    this.btnListing = btnListing;
    this.cardOne = cardOne;
    this.avatarImage = avatarImage;
    this.toggleButtonQCReport = toggleButtonQCReport;
    this.btnTrading = btnTrading;
    this.btnUi = btnUi;
    this.btnSubcriptions = btnSubcriptions;
    this.btnDoctor = btnDoctor;
    this.btnReferAndEarn = btnReferAndEarn;
    this.btnPan = btnPan;
    this.btnAdhar = btnAdhar;
    this.ivCamera = ivCamera;
    this.viewMore = viewMore;
    this.cardViewUserProfile = cardViewUserProfile;
    this.cardViewAddBankAccount = cardViewAddBankAccount;
    this.countText = countText;
    this.dotsIndicator = dotsIndicator;
    this.cardViewAddBusiness = cardViewAddBusiness;
    this.cardViewVerifyBusinessGST = cardViewVerifyBusinessGST;
    this.progressBarQcReport = progressBarQcReport;
    this.ivQaInspectionImage = ivQaInspectionImage;
    this.includedContent = includedContent;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.reviewRecyclerView = reviewRecyclerView;
    this.ivFlowerImage = ivFlowerImage;
    this.tvExpiry = tvExpiry;
    this.progressbarListing = progressbarListing;
    this.tvQCCount = tvQCCount;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.tvListingCount = tvListingCount;
    this.eighthText = eighthText;
    this.progressBarProfile = progressBarProfile;
    this.tenthText = tenthText;
    this.btnWriteReview = btnWriteReview;
    this.viewPager = viewPager;
    this.bannerImage = bannerImage;
  }

  @Override
  public final View getRoot() {
    // Returns the same view that was passed to bind, or given as rootLayout.
    return this.rootLayout;
  }

  /**
   * Binds {@code layout/fragment_home.xml} (the home dashboard); the included card is the
   * MaterialCardView with id included_content.
   */
  public static DashboardBinding bind(View root) {
    // Looked up first because it is dereferenced below: if the root has no view with this id, card
    // is null and card.findViewById throws NullPointerException before any binding is built.
    MaterialCardView card = root.findViewById(R.id.included_content);
    // The cast throws ClassCastException unless root is a ConstraintLayout. Each findViewById
    // result is cast to its parameter's type at the call, so a widget of another class also fails
    // with ClassCastException, while a missing id leaves a null field. Passing card twice gives
    // DualCardBinding the same view for its first two arguments, and searching main_layout from
    // card keeps a same-id view elsewhere in the screen from being picked; the trailing 0 is
    // passed as is.
    return new DashboardBinding(
        (ConstraintLayout) root, root.findViewById(R.id.tv_subscription_type),
        root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.btn_qc),
        root.findViewById(R.id.btn_listing), root.findViewById(R.id.card_one),
        root.findViewById(R.id.avatar_image), root.findViewById(R.id.toggle_button_qc_report),
        root.findViewById(R.id.btn_trading), root.findViewById(R.id.btn_ui),
        root.findViewById(R.id.btn_subcriptions), root.findViewById(R.id.btn_doctor),
        root.findViewById(R.id.btn_refer_and_earn), root.findViewById(R.id.btn_pan),
        root.findViewById(R.id.btn_adhar), root.findViewById(R.id.iv_camera),
        root.findViewById(R.id.view_more), root.findViewById(R.id.card_view_user_profile),
        root.findViewById(R.id.card_view_add_bank_account), root.findViewById(R.id.count_text),
        root.findViewById(R.id.dots_indicator), root.findViewById(R.id.card_view_add_business),
        root.findViewById(R.id.card_view_verify_business_gst),
        root.findViewById(R.id.progress_bar_qc_report),
        root.findViewById(R.id.iv_qa_inspection_image),
        new DualCardBinding(card, card, card.findViewById(R.id.main_layout), 0),
        root.findViewById(R.id.loading_bar), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.review_recycler_view), root.findViewById(R.id.iv_flower_image),
        root.findViewById(R.id.tv_expiry), root.findViewById(R.id.progressbar_listing),
        root.findViewById(R.id.tv_qc_count), root.findViewById(R.id.fifth_text),
        root.findViewById(R.id.sixth_text), root.findViewById(R.id.tv_listing_count),
        root.findViewById(R.id.eighth_text), root.findViewById(R.id.progress_bar_profile),
        root.findViewById(R.id.tenth_text), root.findViewById(R.id.btn_write_review),
        root.findViewById(R.id.view_pager), root.findViewById(R.id.banner_image));
  }
}
