/*
 * Gives the received RFQ details screen typed references to its views: twenty-five children under
 * a CoordinatorLayout root. The flow matches the seller negotiation binding: inflate with an
 * optional parent, attach by addView only on request, then bind casts the root and resolves every
 * child by an rfq_received_ id. Most fields carry generic names such as labelOneText or
 * fieldThreeView, so a field's role is fixed only by its id in bind.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_rfq_received_details: the received RFQ, the listing it was raised on, the buyer, the specification list and the accept/quote/negotiate buttons.
 */
public final class ActivityRfqReceivedDetailsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar appBar;
    /**
     * A LinearLayout child, distinct from the CoordinatorLayout held in root; getRoot returns
     * root, not this field.
     */
    public final LinearLayout rootLayout;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialCardView cardView;
    public final MaterialTextView headerText;
    public final MaterialTextView captionText;
    /**
     * The five label fields and the two value fields are all MaterialTextView, so bind could swap
     * any two of their ids without a compile or cast error; their position in bind is the only
     * mapping.
     */
    public final MaterialTextView labelOneText;
    public final MaterialTextView labelTwoText;
    public final MaterialTextView labelThreeText;
    public final MaterialTextView labelFourText;
    public final MaterialTextView labelFiveText;
    public final MaterialTextView valueOneText;
    public final MaterialTextView valueTwoText;
    public final LinearLayout firstSection;
    public final MaterialTextView fieldOneView;
    public final MaterialTextView fieldTwoView;
    public final MaterialTextView fieldThreeView;
    public final MaterialTextView fieldFourView;
    public final MaterialTextView fieldFiveView;
    /**
     * Only the view is resolved; the binding sets no adapter or layout manager on it.
     */
    public final RecyclerView itemsRecycler;
    public final MaterialTextView seeMoreText;
    /**
     * The three buttons are resolved by rfq_received_primary_button, rfq_received_secondary_button
     * and rfq_received_tertiary_button; the binding attaches no listeners to them.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    /**
     * specsTitle is the last constructor parameter and the last argument in bind. A new field has
     * to be added at the same position in the field list, the constructor and bind, or views shift
     * into the wrong fields.
     */
    public final MaterialTextView specsTitle;

    private ActivityRfqReceivedDetailsBinding(CoordinatorLayout root, Toolbar appBar, LinearLayout rootLayout, CircularProgressIndicator progressIndicator, MaterialCardView cardView, MaterialTextView headerText, MaterialTextView captionText, MaterialTextView labelOneText, MaterialTextView labelTwoText, MaterialTextView labelThreeText, MaterialTextView labelFourText, MaterialTextView labelFiveText, MaterialTextView valueOneText, MaterialTextView valueTwoText, LinearLayout firstSection, MaterialTextView fieldOneView, MaterialTextView fieldTwoView, MaterialTextView fieldThreeView, MaterialTextView fieldFourView, MaterialTextView fieldFiveView, RecyclerView itemsRecycler, MaterialTextView seeMoreText, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialTextView specsTitle) {
        this.root = root;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.cardView = cardView;
        this.headerText = headerText;
        this.captionText = captionText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.firstSection = firstSection;
        this.fieldOneView = fieldOneView;
        this.fieldTwoView = fieldTwoView;
        this.fieldThreeView = fieldThreeView;
        this.fieldFourView = fieldFourView;
        this.fieldFiveView = fieldFiveView;
        this.itemsRecycler = itemsRecycler;
        this.seeMoreText = seeMoreText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.specsTitle = specsTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityRfqReceivedDetailsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root keeps its own layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityRfqReceivedDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so the return value is the layout root
        // and the parent only supplies layout params.
        View view = inflater.inflate(R.layout.activity_rfq_received_details, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityRfqReceivedDetailsBinding bind(View view) {
        // The cast throws ClassCastException unless view is a CoordinatorLayout. A missing id
        // leaves its field null instead of failing here, so a stale id shows up later as a
        // NullPointerException when that field is used.
        return new ActivityRfqReceivedDetailsBinding((CoordinatorLayout) view,
                view.findViewById(R.id.rfq_received_app_bar),
                view.findViewById(R.id.rfq_received_root_layout),
                view.findViewById(R.id.rfq_received_progress_indicator),
                view.findViewById(R.id.rfq_received_card_view),
                view.findViewById(R.id.rfq_received_header_text),
                view.findViewById(R.id.rfq_received_caption_text),
                view.findViewById(R.id.rfq_received_label_one_text),
                view.findViewById(R.id.rfq_received_label_two_text),
                view.findViewById(R.id.rfq_received_label_three_text),
                view.findViewById(R.id.rfq_received_label_four_text),
                view.findViewById(R.id.rfq_received_label_five_text),
                view.findViewById(R.id.rfq_received_value_one_text),
                view.findViewById(R.id.rfq_received_value_two_text),
                view.findViewById(R.id.rfq_received_first_section),
                view.findViewById(R.id.rfq_received_field_one_view),
                view.findViewById(R.id.rfq_received_field_two_view),
                view.findViewById(R.id.rfq_received_field_three_view),
                view.findViewById(R.id.rfq_received_field_four_view),
                view.findViewById(R.id.rfq_received_field_five_view),
                view.findViewById(R.id.rfq_received_items_recycler),
                view.findViewById(R.id.rfq_received_see_more_text),
                view.findViewById(R.id.rfq_received_primary_button),
                view.findViewById(R.id.rfq_received_secondary_button),
                view.findViewById(R.id.rfq_received_tertiary_button),
                view.findViewById(R.id.rfq_received_specs_title));
    }
}
