/*
 * Binds the quote-details screen by inflating its layout and looking up each child view by id,
 * keeping the results in final fields. inflate creates the view tree and hands it straight to
 * bind, which casts the root to CoordinatorLayout and passes twenty lookups, in parameter order,
 * to the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

public final class QuoteDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView quantityText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final MaterialTextView contactText;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView notesText;

  @NonNull
  public final MaterialTextView itemOneText;

  @NonNull
  public final MaterialTextView itemTwoText;

  @NonNull
  public final MaterialTextView itemThreeText;

  @NonNull
  public final MaterialTextView itemFourText;

  @NonNull
  public final MaterialTextView itemFiveText;

  @NonNull
  public final MaterialTextView itemSixText;

  @NonNull
  public final MaterialTextView itemSevenText;

  @NonNull
  public final MaterialTextView itemEightText;

  /**
   * Stores each argument in its same-named field without checks, so whatever bind passes, null
   * included, is what callers later read.
   */
  public QuoteDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView titleText,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView quantityText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView statusText,
      @NonNull Toolbar appBar, @NonNull MaterialTextView contactText,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView notesText,
      @NonNull MaterialTextView itemOneText, @NonNull MaterialTextView itemTwoText,
      @NonNull MaterialTextView itemThreeText, @NonNull MaterialTextView itemFourText,
      @NonNull MaterialTextView itemFiveText, @NonNull MaterialTextView itemSixText,
      @NonNull MaterialTextView itemSevenText, @NonNull MaterialTextView itemEightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.appBar = appBar;
    this.contactText = contactText;
    this.addressText = addressText;
    this.notesText = notesText;
    this.itemOneText = itemOneText;
    this.itemTwoText = itemTwoText;
    this.itemThreeText = itemThreeText;
    this.itemFourText = itemFourText;
    this.itemFiveText = itemFiveText;
    this.itemSixText = itemSixText;
    this.itemSevenText = itemSevenText;
    this.itemEightText = itemEightText;
  }

  /**
   * Returns the root given to the constructor; for bindings made by bind this is the inflated
   * layout's top view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.quote_details without a parent and without attaching, so the root's layout_
   * attributes are not turned into LayoutParams, then leaves every lookup to bind.
   */
  @NonNull
  public static QuoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.quote_details, null, false));
  }

  /**
   * Can also wrap a view tree inflated elsewhere; the root must be a CoordinatorLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static QuoteDetailsBinding bind(@NonNull View root) {
    // findViewById results are passed unchecked: an id absent from the tree puts null into a
    // @NonNull field, and a view of another class fails with ClassCastException at the call. The
    // argument order must match the constructor, since eighteen of the twenty parameters are
    // MaterialTextViews and a swap would still compile.
    return new QuoteDetailsBinding((CoordinatorLayout) root,
        root.findViewById(R.id.text_title_quote_details),
        root.findViewById(R.id.progress_quote_details),
        root.findViewById(R.id.text_subtitle_quote_details),
        root.findViewById(R.id.text_detail_quote_details),
        root.findViewById(R.id.text_price_quote_details),
        root.findViewById(R.id.text_quantity_quote_details),
        root.findViewById(R.id.text_date_quote_details),
        root.findViewById(R.id.text_status_quote_details),
        root.findViewById(R.id.app_bar_quote_details),
        root.findViewById(R.id.text_contact_quote_details),
        root.findViewById(R.id.text_address_quote_details),
        root.findViewById(R.id.text_notes_quote_details),
        root.findViewById(R.id.text_item_one_quote_details),
        root.findViewById(R.id.text_item_two_quote_details),
        root.findViewById(R.id.text_item_three_quote_details),
        root.findViewById(R.id.text_item_four_quote_details),
        root.findViewById(R.id.text_item_five_quote_details),
        root.findViewById(R.id.text_item_six_quote_details),
        root.findViewById(R.id.text_item_seven_quote_details),
        root.findViewById(R.id.text_item_eight_quote_details));
  }
}
