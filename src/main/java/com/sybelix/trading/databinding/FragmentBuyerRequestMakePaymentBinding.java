/*
 * Checks and holds the views of the buyer's make-payment step. There is no inflate here: the
 * caller inflates the layout and passes its root to bind, which looks up 13 views in a fixed order
 * and returns a binding only when all are present; otherwise it throws naming the first missing
 * id. After that the fields are fixed and none holds null, so screen code can use them without
 * checks.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * A view binding for {@code layout/fragment_buyer_request_make_payment.xml}: the buyer's EMD payment step: the status sections (cardView, guideline, companyText), the amount to pay, the default bank account, the three clickable actions, the Aadhaar step layouts and the loading view.
 */
public final class FragmentBuyerRequestMakePaymentBinding implements ViewBinding {
    /**
     * The same LinearLayout getRoot returns, cast in bind from the view passed in.
     */
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final LinearLayout guideline;
    @NonNull public final MaterialTextView companyText;
    /**
     * Bound to R.id.input_amount_to_pay, the same id the received-request payment binding looks
     * up.
     */
    @NonNull public final TextInputEditText inputAmountToPay;
    @NonNull public final MaterialTextView statusLabel;
    /**
     * viewTypeButton and sellerPhone are MaterialButtons bound to view_type_button and
     * seller_phone.
     */
    @NonNull public final MaterialButton viewTypeButton;
    @NonNull public final MaterialTextView textView;
    @NonNull public final MaterialButton sellerPhone;
    /**
     * Bound to R.id.required_input, a TextInputEditText.
     */
    @NonNull public final TextInputEditText requiredInput;
    /**
     * firstLayout, secondLayout and thirdLayout are LinearLayouts bound to first_layout,
     * second_layout and third_layout.
     */
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final LinearLayout thirdLayout;
    /**
     * Typed as a ProgressBar and bound to R.id.total_value.
     */
    @NonNull public final ProgressBar totalValue;

    /**
     * Private, so the null checks in bind stand between the layout and every instance.
     */
    private FragmentBuyerRequestMakePaymentBinding(@NonNull LinearLayout rootLayout,
            @NonNull MaterialCardView cardView,
            @NonNull LinearLayout guideline,
            @NonNull MaterialTextView companyText,
            @NonNull TextInputEditText inputAmountToPay,
            @NonNull MaterialTextView statusLabel,
            @NonNull MaterialButton viewTypeButton,
            @NonNull MaterialTextView textView,
            @NonNull MaterialButton sellerPhone,
            @NonNull TextInputEditText requiredInput,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull ProgressBar totalValue) {
        // Each parameter lands in the field of the same name; the fields are final, so a binding
        // never switches to other views.
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.guideline = guideline;
        this.companyText = companyText;
        this.inputAmountToPay = inputAmountToPay;
        this.statusLabel = statusLabel;
        this.viewTypeButton = viewTypeButton;
        this.textView = textView;
        this.sellerPhone = sellerPhone;
        this.requiredInput = requiredInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.totalValue = totalValue;
    }

    /**
     * Returns rootLayout, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so a missing card_view stops bind
     * before any other view is searched.
     */
    @NonNull
    public static FragmentBuyerRequestMakePaymentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and left unchanged when a lookup fails, which is
        // how the exception below knows which view was missing.
        int id = 0;
        id = R.id.card_view;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants
        // for the id, not rootView itself, and returns null when none matches.
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.guideline;
            LinearLayout guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.company_text;
                MaterialTextView companyText = ViewBindings.findChildViewById(rootView, id);
                if (companyText != null) {
                    id = R.id.input_amount_to_pay;
                    TextInputEditText inputAmountToPay = ViewBindings.findChildViewById(rootView, id);
                    if (inputAmountToPay != null) {
                        id = R.id.status_label;
                        MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
                        if (statusLabel != null) {
                            id = R.id.view_type_button;
                            MaterialButton viewTypeButton = ViewBindings.findChildViewById(rootView, id);
                            if (viewTypeButton != null) {
                                id = R.id.text_view;
                                MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.seller_phone;
                                    MaterialButton sellerPhone = ViewBindings.findChildViewById(rootView, id);
                                    if (sellerPhone != null) {
                                        id = R.id.required_input;
                                        TextInputEditText requiredInput = ViewBindings.findChildViewById(rootView, id);
                                        if (requiredInput != null) {
                                            id = R.id.first_layout;
                                            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (firstLayout != null) {
                                                id = R.id.second_layout;
                                                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (secondLayout != null) {
                                                    id = R.id.third_layout;
                                                    LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdLayout != null) {
                                                        id = R.id.total_value;
                                                        // A view of another class at this id would fail the
                                                        // assignment's cast with ClassCastException rather
                                                        // than return null.
                                                        ProgressBar totalValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (totalValue != null) {
                                                            // Reached only with all 13 lookups non-null;
                                                            // rootView must be a LinearLayout for the cast.
                                                            return new FragmentBuyerRequestMakePaymentBinding((LinearLayout) rootView, cardView, guideline, companyText, inputAmountToPay, statusLabel, viewTypeButton, textView, sellerPhone, requiredInput, firstLayout, secondLayout, thirdLayout, totalValue);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with second_layout absent, the checks pass through first_layout, id is left as
        // R.id.second_layout, and the message ends with a resource name of the form
        // package:id/second_layout.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
