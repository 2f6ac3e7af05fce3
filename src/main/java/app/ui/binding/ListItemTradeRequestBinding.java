/*
 * Binds the trade request list item layout to typed child view fields, so callers can reach each
 * text view, the arrow image and the button without repeated id lookups. inflate creates the
 * layout from R.layout.list_item_trade_requests and then resolves its children, while bind
 * resolves them on a view that already exists. Both walk a fixed order of ids inside a labeled
 * block, stop at the first child not found and throw NullPointerException naming that id.
 * Otherwise they build the binding through a constructor. The root must be a MaterialCardView,
 * since both paths cast it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.sybelix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for trade request list items. {@link #bind(View)} and
 * {@link #inflate(LayoutInflater, ViewGroup)} look up different sets of required child views.
 */
public final class ListItemTradeRequestBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot(); both factory methods cast the inflated or given root
   * to this type, so a layout with another root fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView authorTv;

  @NonNull
  public final MaterialTextView companyTv;

  @NonNull
  public final MaterialTextView idTv;

  @NonNull
  public final MaterialTextView labelTv;

  @NonNull
  public final MaterialTextView locationNameTv;

  @NonNull
  public final MaterialTextView quantityDtlTv;

  @NonNull
  public final ShapeableImageView rightArrowIv;

  @NonNull
  public final MaterialTextView quantityTv;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final MaterialTextView timeStampTv;

  @NonNull
  public final MaterialTextView totalPriceTv;

  /**
   * Button found under R.id.view_type by both factory methods.
   */
  @NonNull
  public final MaterialButton viewTypeButton;

  /**
   * Takes rightArrowIv eighth and quantityTv ninth; because those two parameters differ in type,
   * Java chooses between the two constructors from the argument types alone.
   */
  public ListItemTradeRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView authorTv, @NonNull MaterialTextView companyTv,
      @NonNull MaterialTextView idTv, @NonNull MaterialTextView labelTv,
      @NonNull MaterialTextView locationNameTv, @NonNull MaterialTextView quantityDtlTv,
      @NonNull ShapeableImageView rightArrowIv, @NonNull MaterialTextView quantityTv,
      @NonNull MaterialTextView statusTv, @NonNull MaterialTextView timeStampTv,
     @NonNull MaterialTextView totalPriceTv, @NonNull MaterialButton viewTypeButton) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.companyTv = companyTv;
    this.idTv = idTv;
    this.labelTv = labelTv;
    this.locationNameTv = locationNameTv;
    this.quantityDtlTv = quantityDtlTv;
    this.rightArrowIv = rightArrowIv;
    this.quantityTv = quantityTv;
    this.statusTv = statusTv;
    this.timeStampTv = timeStampTv;
    this.totalPriceTv = totalPriceTv;
    this.viewTypeButton = viewTypeButton;
  }

  /**
   * Same fields as the constructor above, with quantityTv and rightArrowIv swapped in the
   * parameter list.
   */
  public ListItemTradeRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView authorTv, @NonNull MaterialTextView companyTv,
      @NonNull MaterialTextView idTv, @NonNull MaterialTextView labelTv,
      @NonNull MaterialTextView locationNameTv, @NonNull MaterialTextView quantityDtlTv,
      @NonNull MaterialTextView quantityTv, @NonNull ShapeableImageView rightArrowIv,
      @NonNull MaterialTextView statusTv, @NonNull MaterialTextView timeStampTv,
      @NonNull MaterialTextView totalPriceTv, @NonNull MaterialButton viewTypeButton) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.companyTv = companyTv;
    this.idTv = idTv;
    this.labelTv = labelTv;
    this.locationNameTv = locationNameTv;
    this.quantityDtlTv = quantityDtlTv;
    this.quantityTv = quantityTv;
    this.rightArrowIv = rightArrowIv;
    this.statusTv = statusTv;
    this.timeStampTv = timeStampTv;
    this.totalPriceTv = totalPriceTv;
    this.viewTypeButton = viewTypeButton;
  }

  /**
   * Returns the card stored at construction, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTradeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so a given parent supplies only layout parameters and the caller
    // must add the returned root itself; a null parent is allowed.
    View root = inflater.inflate(R.layout.list_item_trade_requests, parent, false);
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each id is assigned before its lookup, so after any break id still holds the id that failed,
    // and the code after the block turns it into the message; for example, if company_tv is found
    // but id_tv is not, the message names id_tv.
    missingId: {
      id = R.id.company_tv;
      MaterialTextView companyTv = ViewBindings.findChildViewById(root, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      MaterialTextView idTv = ViewBindings.findChildViewById(root, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      MaterialTextView labelTv = ViewBindings.findChildViewById(root, id);
      if (labelTv == null) {
        break missingId;
      }

      // location_iv must exist for inflate to succeed, although the found view serves only as the
      // presence check.
      id = R.id.location_iv;
      ShapeableImageView locationIv = ViewBindings.findChildViewById(root, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      MaterialTextView locationNameTv = ViewBindings.findChildViewById(root, id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.quantity_dtl_tv;
      MaterialTextView quantityDtlTv = ViewBindings.findChildViewById(root, id);
      if (quantityDtlTv == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      MaterialTextView quantityTv = ViewBindings.findChildViewById(root, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ShapeableImageView rightArrowIv = ViewBindings.findChildViewById(root, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      MaterialTextView statusTv = ViewBindings.findChildViewById(root, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MaterialTextView timeStampTv = ViewBindings.findChildViewById(root, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      MaterialTextView totalPriceTv = ViewBindings.findChildViewById(root, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // view_tv is required by inflate but not by bind, while bind requires author_tv instead; the
      // same layout can therefore pass one factory method and fail the other.
      id = R.id.view_tv;
      MaterialTextView viewTv = ViewBindings.findChildViewById(root, id);
      if (viewTv == null) {
        break missingId;
      }

      id = R.id.view_type;
      MaterialButton viewType = ViewBindings.findChildViewById(root, id);
      if (viewType == null) {
        break missingId;
      }

      return new ListItemTradeRequestBinding((MaterialCardView) root, companyTv, idTv,
          labelTv, locationNameTv, quantityDtlTv, quantityTv, rightArrowIv, statusTv,
          timeStampTv, totalPriceTv, viewTv, viewType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Resolves children on an existing view and never inflates; the view must already be a
   * MaterialCardView holding every id listed below.
   */
  @NonNull
  public static ListItemTradeRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Unlike inflate, the walk starts with author_tv, and as there each id is set before its
      // lookup so a break leaves the failing one in id.
      id = R.id.author_tv;
      MaterialTextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      MaterialTextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      MaterialTextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      MaterialTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // location_iv and, further on, view are checked for presence only; a layout lacking either
      // still throws even though neither is kept in a field.
      id = R.id.location_iv;
      ShapeableImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      MaterialTextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.quantity_dtl_tv;
      MaterialTextView quantityDtlTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityDtlTv == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      MaterialTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ShapeableImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      MaterialTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MaterialTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      MaterialTextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_type;
      MaterialButton viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The argument types put quantityTv eighth and rightArrowIv ninth, which selects the second
      // constructor, so each field is filled from the view with the matching id.
      return new ListItemTradeRequestBinding((MaterialCardView) rootView, authorTv, companyTv,
          idTv, labelTv, locationNameTv, quantityDtlTv, quantityTv, rightArrowIv, statusTv,
          timeStampTv, totalPriceTv, viewType);
    }
    // Same failure path as inflate: the message carries the resource name of the first absent
    // child, for example author_tv's name when that is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
