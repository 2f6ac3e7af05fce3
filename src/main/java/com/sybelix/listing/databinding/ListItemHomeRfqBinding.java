/*
 * Holds typed references to the views of one home buy-lead card, so callers can fill and click it
 * without repeated lookups. inflate builds the view tree from the layout without attaching it. It
 * then looks up each child by id once and passes them all to the private constructor. getRoot
 * returns the card for the caller to place in a list or parent.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of the home screen's buy lead card (list_item_home_rfq): rfqContainer is the clickable
 * row.
 */
public final class ListItemHomeRfqBinding implements ViewBinding {
  /**
   * Comes from casting the inflater's result, so the layout's top element must be a
   * MaterialCardView or inflate throws ClassCastException.
   */
  private final MaterialCardView rootView;
  public final LinearLayoutCompat rfqContainer;
  public final MaterialTextView textRfqTime;
  public final MaterialTextView textRfqLocation;
  public final MaterialTextView textRfqHeading;
  public final MaterialTextView textRfqPrice;
  public final MaterialTextView textRfqQuantity;

  private ListItemHomeRfqBinding(MaterialCardView rootView, LinearLayoutCompat rfqContainer,
      MaterialTextView textRfqTime, MaterialTextView textRfqLocation, MaterialTextView textRfqHeading,
      MaterialTextView textRfqPrice, MaterialTextView textRfqQuantity) {
    this.rootView = rootView;
    this.rfqContainer = rfqContainer;
    this.textRfqTime = textRfqTime;
    this.textRfqLocation = textRfqLocation;
    this.textRfqHeading = textRfqHeading;
    this.textRfqPrice = textRfqPrice;
    this.textRfqQuantity = textRfqQuantity;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ListItemHomeRfqBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and adding the card to
    // it is left to the caller.
    View root = inflater.inflate(R.layout.list_item_home_rfq, parent, false);
    // findViewById returns null for an id missing from the layout, so a field can be null here
    // without any error until it is used.
    return new ListItemHomeRfqBinding((MaterialCardView) root, root.findViewById(R.id.rfq_container),
        root.findViewById(R.id.text_rfq_time), root.findViewById(R.id.text_rfq_location),
        root.findViewById(R.id.text_rfq_heading), root.findViewById(R.id.text_rfq_price),
        root.findViewById(R.id.text_rfq_quantity));
  }
}
