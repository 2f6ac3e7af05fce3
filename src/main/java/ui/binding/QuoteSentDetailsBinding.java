/*
 * Inflates the sent-quote details layout and builds a binding only when every expected child view
 * is present. inflate looks up thirty-four ids one after another inside a labeled block, keeping
 * twenty-three of the views for the constructor and only requiring the other eleven to exist. The
 * first lookup that comes back null breaks out of the block with id still holding that id, and the
 * code after the block turns it into a resource name and throws, so inflate either returns a
 * complete binding or throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/**
 * Every field is final and set once by the constructor; the eleven presence-only views have no
 * field, so code needing them must look them up itself.
 */
public final class QuoteSentDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from R.id.container_additional_details, an id that does not match this field's name.
   */
  @NonNull
  public final MaterialCardView additionalDetailsCard;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerViewDetailsSpecifications;

  @NonNull
  public final MaterialTextView textListingAddress;

  @NonNull
  public final MaterialTextView textListingMinimumOrder;

  @NonNull
  public final MaterialTextView textListingPricee;

  @NonNull
  public final MaterialTextView textListingProductName;

  @NonNull
  public final MaterialTextView textListingQuoteDetailsCreatedDate;

  @NonNull
  public final MaterialTextView textListingQuoteDetailsDeliveryStatus;

  @NonNull
  public final MaterialTextView textListingQuoteDetailsQuotedPrice;

  @NonNull
  public final MaterialTextView textListingQuoteDetailsQuotedQuantity;

  @NonNull
  public final MaterialTextView textListingQuoteDetailsid;

  @NonNull
  public final MaterialTextView textListingRfqAddress;

  @NonNull
  public final MaterialTextView textListingRfqExpectedPrice;

  @NonNull
  public final MaterialTextView textListingRfqId;

  @NonNull
  public final MaterialTextView textListingRfqName;

  @NonNull
  public final MaterialTextView textListingRfqRequiredQuantity;

  @NonNull
  public final MaterialTextView titleAdditionalDetails;

  @NonNull
  public final MaterialTextView titleQuoteDetails;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvQuoteAdditionalDetails;

  @NonNull
  public final MaterialTextView tvQuoteSentDeliveryTime;

  @NonNull
  public final MaterialTextView tvSeeMoreOrLess;

  /**
   * Stores each argument in the same-named field with no checks; inflate calls it only after every
   * lookup has succeeded.
   */
  public QuoteSentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView additionalDetailsCard,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerViewDetailsSpecifications,
      @NonNull MaterialTextView textListingAddress,
      @NonNull MaterialTextView textListingMinimumOrder,
      @NonNull MaterialTextView textListingPricee, @NonNull MaterialTextView textListingProductName,
      @NonNull MaterialTextView textListingQuoteDetailsCreatedDate,
      @NonNull MaterialTextView textListingQuoteDetailsDeliveryStatus,
      @NonNull MaterialTextView textListingQuoteDetailsQuotedPrice,
      @NonNull MaterialTextView textListingQuoteDetailsQuotedQuantity,
      @NonNull MaterialTextView textListingQuoteDetailsid,
      @NonNull MaterialTextView textListingRfqAddress,
      @NonNull MaterialTextView textListingRfqExpectedPrice, @NonNull MaterialTextView textListingRfqId,
      @NonNull MaterialTextView textListingRfqName,
      @NonNull MaterialTextView textListingRfqRequiredQuantity,
      @NonNull MaterialTextView titleAdditionalDetails,
      @NonNull MaterialTextView titleQuoteDetails, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvQuoteAdditionalDetails,
      @NonNull MaterialTextView tvQuoteSentDeliveryTime, @NonNull MaterialTextView tvSeeMoreOrLess) {
    this.rootView = rootView;
    this.additionalDetailsCard = additionalDetailsCard;
    this.progressBar = progressBar;
    this.recyclerViewDetailsSpecifications = recyclerViewDetailsSpecifications;
    this.textListingAddress = textListingAddress;
    this.textListingMinimumOrder = textListingMinimumOrder;
    this.textListingPricee = textListingPricee;
    this.textListingProductName = textListingProductName;
    this.textListingQuoteDetailsCreatedDate = textListingQuoteDetailsCreatedDate;
    this.textListingQuoteDetailsDeliveryStatus = textListingQuoteDetailsDeliveryStatus;
    this.textListingQuoteDetailsQuotedPrice = textListingQuoteDetailsQuotedPrice;
    this.textListingQuoteDetailsQuotedQuantity = textListingQuoteDetailsQuotedQuantity;
    this.textListingQuoteDetailsid = textListingQuoteDetailsid;
    this.textListingRfqAddress = textListingRfqAddress;
    this.textListingRfqExpectedPrice = textListingRfqExpectedPrice;
    this.textListingRfqId = textListingRfqId;
    this.textListingRfqName = textListingRfqName;
    this.textListingRfqRequiredQuantity = textListingRfqRequiredQuantity;
    this.titleAdditionalDetails = titleAdditionalDetails;
    this.titleQuoteDetails = titleQuoteDetails;
    this.toolbar = toolbar;
    this.tvQuoteAdditionalDetails = tvQuoteAdditionalDetails;
    this.tvQuoteSentDeliveryTime = tvQuoteSentDeliveryTime;
    this.tvSeeMoreOrLess = tvSeeMoreOrLess;
  }

  /**
   * Returns the root given to the constructor; from inflate this is the inflated layout's top view
   * cast to CoordinatorLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No parent is given to the inflater, so the root's layout_ attributes do not become
   * LayoutParams and the tree is left unattached for the caller to place.
   */
  @NonNull
  public static QuoteSentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_quote_sent_details, null, false);
    // Views that are only checked for presence are looked up but not kept.
    int id;
    // id is declared before this labeled block so it stays in scope after a break; each lookup
    // sets it first, so after a break it holds the id that failed. The label and the String local
    // of the same name below do not clash, since Java keeps labels in a separate namespace.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if container_CGST and toolbar
      // were both absent, the exception would name container_CGST because its check comes earlier.
      id = R.id.container_additional_details;
      // findChildViewById returns null when no matching view is found; its generic result is cast
      // to the declared variable type, so a view of another class throws ClassCastException
      // instead of breaking out.
      MaterialCardView additionalDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsCard == null) {
        break missingId;
      }

      // None of the five LinearLayouts from here to container_UTGST reach the constructor, yet
      // removing any of them from the layout still makes inflate throw.
      id = R.id.container_additionalDetails;
      LinearLayout containerAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.container_CGST;
      LinearLayout containerCGST = ViewBindings.findChildViewById(rootView, id);
      if (containerCGST == null) {
        break missingId;
      }

      id = R.id.container_IGST;
      LinearLayout containerIGST = ViewBindings.findChildViewById(rootView, id);
      if (containerIGST == null) {
        break missingId;
      }

      id = R.id.container_SGST;
      LinearLayout containerSGST = ViewBindings.findChildViewById(rootView, id);
      if (containerSGST == null) {
        break missingId;
      }

      id = R.id.container_UTGST;
      LinearLayout containerUTGST = ViewBindings.findChildViewById(rootView, id);
      if (containerUTGST == null) {
        break missingId;
      }

      // llQuoteReceived is required as well, though it is not stored.
      id = R.id.llQuoteReceived;
      LinearLayout llQuoteReceived = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteReceived == null) {
        break missingId;
      }

      // R.id.progressBar fills the progressBar field, the first kept view after the card.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_details_specifications;
      RecyclerView recyclerViewDetailsSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailsSpecifications == null) {
        break missingId;
      }

      // scroll must exist, but its NestedScrollView is not passed on.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // From here to tvSeeMoreOrLess every lookup feeds the constructor, in the same order as its
      // parameters.
      id = R.id.textListingAddress;
      MaterialTextView textListingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textListingAddress == null) {
        break missingId;
      }

      id = R.id.textListingMinimumOrder;
      MaterialTextView textListingMinimumOrder = ViewBindings.findChildViewById(rootView, id);
      if (textListingMinimumOrder == null) {
        break missingId;
      }

      id = R.id.textListingPricee;
      MaterialTextView textListingPricee = ViewBindings.findChildViewById(rootView, id);
      if (textListingPricee == null) {
        break missingId;
      }

      id = R.id.textListingProductName;
      MaterialTextView textListingProductName = ViewBindings.findChildViewById(rootView, id);
      if (textListingProductName == null) {
        break missingId;
      }

      id = R.id.textListingQuoteDetailsCreatedDate;
      MaterialTextView textListingQuoteDetailsCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (textListingQuoteDetailsCreatedDate == null) {
        break missingId;
      }

      id = R.id.textListingQuoteDetailsDeliveryStatus;
      MaterialTextView textListingQuoteDetailsDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textListingQuoteDetailsDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.textListingQuoteDetailsQuotedPrice;
      MaterialTextView textListingQuoteDetailsQuotedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textListingQuoteDetailsQuotedPrice == null) {
        break missingId;
      }

      id = R.id.textListingQuoteDetailsQuotedQuantity;
      MaterialTextView textListingQuoteDetailsQuotedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textListingQuoteDetailsQuotedQuantity == null) {
        break missingId;
      }

      id = R.id.textListingQuoteDetailsid;
      MaterialTextView textListingQuoteDetailsid = ViewBindings.findChildViewById(rootView, id);
      if (textListingQuoteDetailsid == null) {
        break missingId;
      }

      id = R.id.textListingRfqAddress;
      MaterialTextView textListingRfqAddress = ViewBindings.findChildViewById(rootView, id);
      if (textListingRfqAddress == null) {
        break missingId;
      }

      id = R.id.textListingRfqExpectedPrice;
      MaterialTextView textListingRfqExpectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textListingRfqExpectedPrice == null) {
        break missingId;
      }

      id = R.id.textListingRfqId;
      MaterialTextView textListingRfqId = ViewBindings.findChildViewById(rootView, id);
      if (textListingRfqId == null) {
        break missingId;
      }

      id = R.id.textListingRfqName;
      MaterialTextView textListingRfqName = ViewBindings.findChildViewById(rootView, id);
      if (textListingRfqName == null) {
        break missingId;
      }

      id = R.id.textListingRfqRequiredQuantity;
      MaterialTextView textListingRfqRequiredQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textListingRfqRequiredQuantity == null) {
        break missingId;
      }

      id = R.id.title_additional_details;
      MaterialTextView titleAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.title_quote_details;
      MaterialTextView titleQuoteDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleQuoteDetails == null) {
        break missingId;
      }

      // The Toolbar is the only lookup from textListingAddress onward that is not a
      // MaterialTextView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvQuoteAdditionalDetails;
      MaterialTextView tvQuoteAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.tvQuoteSentDeliveryTime;
      MaterialTextView tvQuoteSentDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteSentDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreOrLess;
      MaterialTextView tvSeeMoreOrLess = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreOrLess == null) {
        break missingId;
      }

      // The four txt_ text views are the last checks and, like the containers, are required but
      // not kept, so a layout lacking any of them fails even though the binding never exposes
      // them.
      id = R.id.txt_CGST;
      MaterialTextView txtCGST = ViewBindings.findChildViewById(rootView, id);
      if (txtCGST == null) {
        break missingId;
      }

      id = R.id.txt_IGST;
      MaterialTextView txtIGST = ViewBindings.findChildViewById(rootView, id);
      if (txtIGST == null) {
        break missingId;
      }

      id = R.id.txt_SGST;
      MaterialTextView txtSGST = ViewBindings.findChildViewById(rootView, id);
      if (txtSGST == null) {
        break missingId;
      }

      id = R.id.txt_UTGST;
      MaterialTextView txtUTGST = ViewBindings.findChildViewById(rootView, id);
      if (txtUTGST == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view; the root cast throws
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new QuoteSentDetailsBinding((CoordinatorLayout) rootView, additionalDetailsCard,
          progressBar, recyclerViewDetailsSpecifications,
          textListingAddress, textListingMinimumOrder, textListingPricee, textListingProductName,
          textListingQuoteDetailsCreatedDate, textListingQuoteDetailsDeliveryStatus,
          textListingQuoteDetailsQuotedPrice, textListingQuoteDetailsQuotedQuantity,
          textListingQuoteDetailsid, textListingRfqAddress, textListingRfqExpectedPrice,
          textListingRfqId, textListingRfqName, textListingRfqRequiredQuantity,
          titleAdditionalDetails, titleQuoteDetails, toolbar, tvQuoteAdditionalDetails,
          tvQuoteSentDeliveryTime, tvSeeMoreOrLess);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing toolbar, for example, yields a name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate never returns null, and callers get a NullPointerException
    // naming the first absent id instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
