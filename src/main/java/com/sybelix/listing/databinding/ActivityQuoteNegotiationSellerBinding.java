/*
 * Gives the seller's quote negotiation screen typed references to its views. Both inflate
 * overloads follow one path. The layout is inflated against the optional parent without attaching,
 * attached by addView only when asked, and then handed to bind, which casts the root and resolves
 * the seventeen child views by id. bind is public, so a tree inflated elsewhere can be wrapped the
 * same way.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.utils.SeeMore;
import androidx.viewbinding.ViewBinding;
import com.sybelix.listing.R;

/**
 * Binding of activity_quote_negotiation_seller: the listing and RFQ being negotiated, the
 * additional note, the container the negotiation form is built into, the remarks field, the
 * submit button and the progress indicator.
 */
public final class ActivityQuoteNegotiationSellerBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbarView;
    public final NestedScrollView scroll;
    public final MaterialTextView nameText;
    /**
     * The text fields from captionText through statusText take ids that differ from their names;
     * for example, captionText is seller_negotiation_text_price, extraView is
     * seller_negotiation_text_status and statusText is seller_negotiation_text_date. Read bind's
     * argument order, not the field name, to know what each one shows.
     */
    public final MaterialTextView captionText;
    public final MaterialTextView infoText;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialTextView footerView;
    public final MaterialTextView progressView;
    public final MaterialTextView titleText;
    public final MaterialTextView extraView;
    public final MaterialTextView statusText;
    /**
     * A SeeMore view from the common module rather than a platform text view, bound by id like the
     * others.
     */
    public final SeeMore additionalNoteTv;
    public final LinearLayout formContainer;
    public final TextInputEditText etRemarks;
    public final MaterialButton actionButton;
    public final CircularProgressIndicator progressBar;

    private ActivityQuoteNegotiationSellerBinding(CoordinatorLayout root, Toolbar toolbarView, NestedScrollView scroll, MaterialTextView nameText, MaterialTextView captionText, MaterialTextView infoText, MaterialTextView detailText, MaterialTextView footerText, MaterialTextView footerView, MaterialTextView progressView, MaterialTextView titleText, MaterialTextView extraView, MaterialTextView statusText, SeeMore additionalNoteTv, LinearLayout formContainer, TextInputEditText etRemarks, MaterialButton actionButton, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbarView = toolbarView;
        this.scroll = scroll;
        this.nameText = nameText;
        this.captionText = captionText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.footerView = footerView;
        this.progressView = progressView;
        this.titleText = titleText;
        this.extraView = extraView;
        this.statusText = statusText;
        this.additionalNoteTv = additionalNoteTv;
        this.formContainer = formContainer;
        this.etRemarks = etRemarks;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityQuoteNegotiationSellerBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityQuoteNegotiationSellerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent lets the inflater build layout params
        // from it, and attaching is done separately below, so the returned view is always the
        // layout root and not the parent that an attaching inflate would return.
        View view = inflater.inflate(R.layout.activity_quote_negotiation_seller, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityQuoteNegotiationSellerBinding bind(View view) {
        // Each argument lands in the constructor parameter at the same position. The root cast
        // throws ClassCastException for any view that is not a CoordinatorLayout.
        return new ActivityQuoteNegotiationSellerBinding((CoordinatorLayout) view,
                view.findViewById(R.id.seller_negotiation_toolbar),
                view.findViewById(R.id.seller_negotiation_scroll),
                view.findViewById(R.id.seller_negotiation_text_name),
                view.findViewById(R.id.seller_negotiation_text_price),
                view.findViewById(R.id.seller_negotiation_text_minimum_order),
                view.findViewById(R.id.seller_negotiation_text_location),
                view.findViewById(R.id.seller_negotiation_text_rfq_id),
                view.findViewById(R.id.seller_negotiation_text_rfq_price),
                view.findViewById(R.id.seller_negotiation_text_rfq_quantity),
                view.findViewById(R.id.seller_negotiation_text_delivery_days),
                view.findViewById(R.id.seller_negotiation_text_status),
                view.findViewById(R.id.seller_negotiation_text_date),
                view.findViewById(R.id.seller_negotiation_additional_note),
                view.findViewById(R.id.seller_negotiation_form_container),
                view.findViewById(R.id.seller_negotiation_et_remarks),
                view.findViewById(R.id.seller_negotiation_btn_submit),
                view.findViewById(R.id.seller_negotiation_progress));
    }
}
