/*
 * Maps the quote form layout onto typed fields. Both inflate overloads end in bind, which resolves
 * twenty-nine ids under the root and passes them, with the root, to the private constructor in
 * positional order. Every field is final and refers into that one tree, so views added later, for
 * example into a container, are reached through the container, not through new fields. Listing,
 * RFQ and bank texts are plain text views; inputs are the edit texts and their wrapping layouts.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.sybelix.listing.R;

/**
 * Binding of activity_create_quote: the quote form screen with the listing and RFQ summaries, the
 * delivery address, the dynamic form container, contact person, tax rows, bank account card,
 * additional note, submit button and progress bar.
 */
public final class ActivityCreateQuoteBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind fixes its type.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final NestedScrollView scroll;
    /**
     * textProductName, textPrice, textMinimumOrder and textSellerLocation are the listing summary
     * texts, bound to the create_quote_text_ ids of the same names.
     */
    public final MaterialTextView textProductName;
    public final MaterialTextView textPrice;
    public final MaterialTextView textMinimumOrder;
    public final MaterialTextView textSellerLocation;
    /**
     * The six textRfq fields are bound to the matching create_quote_text_rfq_ ids, in the same
     * order as the constructor takes them.
     */
    public final MaterialTextView textRfqId;
    public final MaterialTextView textRfqName;
    public final MaterialTextView textRfqPrice;
    public final MaterialTextView textRfqQuantity;
    public final MaterialTextView textRfqType;
    public final MaterialTextView textRfqDate;
    /**
     * containerDeliveryAddress is the layout around textDeliveryAddress, so the whole block can be
     * shown or hidden apart from its text.
     */
    public final LinearLayout containerDeliveryAddress;
    public final MaterialTextView textDeliveryAddress;
    /**
     * A LinearLayout bound to create_quote_form_container_quote; callers add views into it at
     * runtime.
     */
    public final LinearLayout formContainerQuote;
    /**
     * edtContact is the TextInputLayout wrapper and inputContact the edit text inside it: hint and
     * error go on the layout, the typed text is read from the edit text.
     */
    public final TextInputLayout edtContact;
    public final TextInputEditText inputContact;
    /**
     * Four LinearLayouts, one per tax id, each bound separately so one can be shown without the
     * others.
     */
    public final LinearLayout containerCGST;
    public final LinearLayout containerIGST;
    public final LinearLayout containerSGST;
    public final LinearLayout containerUTGST;
    /**
     * btnBankAccount is the bank account button; bankCard, bankDetailsContainer, tvBankName and
     * tvAccountDetails are the card, its details layout and its two texts.
     */
    public final MaterialButton btnBankAccount;
    public final MaterialCardView bankCard;
    public final LinearLayout bankDetailsContainer;
    public final MaterialTextView tvBankName;
    public final MaterialTextView tvAccountDetails;
    /**
     * Free-text note field, bound to create_quote_input_additional_note.
     */
    public final TextInputEditText inputAdditionalNote;
    public final MaterialButton btnSubmitQuote;
    public final CircularProgressIndicator progressBar;

    /**
     * Positional: the thirty arguments must keep the same order as bind's lookups, since adjacent
     * ones share a type and a swap would still compile.
     */
    private ActivityCreateQuoteBinding(CoordinatorLayout root, Toolbar toolbar, NestedScrollView scroll, MaterialTextView textProductName, MaterialTextView textPrice, MaterialTextView textMinimumOrder, MaterialTextView textSellerLocation, MaterialTextView textRfqId, MaterialTextView textRfqName, MaterialTextView textRfqPrice, MaterialTextView textRfqQuantity, MaterialTextView textRfqType, MaterialTextView textRfqDate, LinearLayout containerDeliveryAddress, MaterialTextView textDeliveryAddress, LinearLayout formContainerQuote, TextInputLayout edtContact, TextInputEditText inputContact, LinearLayout containerCGST, LinearLayout containerIGST, LinearLayout containerSGST, LinearLayout containerUTGST, MaterialButton btnBankAccount, MaterialCardView bankCard, LinearLayout bankDetailsContainer, MaterialTextView tvBankName, MaterialTextView tvAccountDetails, TextInputEditText inputAdditionalNote, MaterialButton btnSubmitQuote, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.scroll = scroll;
        this.textProductName = textProductName;
        this.textPrice = textPrice;
        this.textMinimumOrder = textMinimumOrder;
        this.textSellerLocation = textSellerLocation;
        this.textRfqId = textRfqId;
        this.textRfqName = textRfqName;
        this.textRfqPrice = textRfqPrice;
        this.textRfqQuantity = textRfqQuantity;
        this.textRfqType = textRfqType;
        this.textRfqDate = textRfqDate;
        this.containerDeliveryAddress = containerDeliveryAddress;
        this.textDeliveryAddress = textDeliveryAddress;
        this.formContainerQuote = formContainerQuote;
        this.edtContact = edtContact;
        this.inputContact = inputContact;
        this.containerCGST = containerCGST;
        this.containerIGST = containerIGST;
        this.containerSGST = containerSGST;
        this.containerUTGST = containerUTGST;
        this.btnBankAccount = btnBankAccount;
        this.bankCard = bankCard;
        this.bankDetailsContainer = bankDetailsContainer;
        this.tvBankName = tvBankName;
        this.tvAccountDetails = tvAccountDetails;
        this.inputAdditionalNote = inputAdditionalNote;
        this.btnSubmitQuote = btnSubmitQuote;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attaching.
     */
    public static ActivityCreateQuoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so a non-null parent can supply layout params for
     * the root, then adds the view with addView when asked; parent must be non-null whenever
     * attachToParent is true. bind runs after that on the same tree.
     */
    public static ActivityCreateQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_create_quote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view must be a CoordinatorLayout or the cast throws ClassCastException. Each
     * findViewById searches that view's subtree and returns null for an id it lacks, and the
     * result goes into the field as is.
     */
    public static ActivityCreateQuoteBinding bind(View view) {
        return new ActivityCreateQuoteBinding((CoordinatorLayout) view,
                view.findViewById(R.id.create_quote_toolbar),
                view.findViewById(R.id.create_quote_scroll),
                view.findViewById(R.id.create_quote_text_product_name),
                view.findViewById(R.id.create_quote_text_price),
                view.findViewById(R.id.create_quote_text_minimum_order),
                view.findViewById(R.id.create_quote_text_seller_location),
                view.findViewById(R.id.create_quote_text_rfq_id),
                view.findViewById(R.id.create_quote_text_rfq_name),
                view.findViewById(R.id.create_quote_text_rfq_price),
                view.findViewById(R.id.create_quote_text_rfq_quantity),
                view.findViewById(R.id.create_quote_text_rfq_type),
                view.findViewById(R.id.create_quote_text_rfq_date),
                view.findViewById(R.id.create_quote_container_delivery_address),
                view.findViewById(R.id.create_quote_text_delivery_address),
                view.findViewById(R.id.create_quote_form_container_quote),
                view.findViewById(R.id.create_quote_edt_contact),
                view.findViewById(R.id.create_quote_input_contact),
                view.findViewById(R.id.create_quote_container_cgst),
                view.findViewById(R.id.create_quote_container_igst),
                view.findViewById(R.id.create_quote_container_sgst),
                view.findViewById(R.id.create_quote_container_utgst),
                view.findViewById(R.id.create_quote_btn_bank_account),
                view.findViewById(R.id.create_quote_bank_card),
                view.findViewById(R.id.create_quote_bank_details_container),
                view.findViewById(R.id.create_quote_tv_bank_name),
                view.findViewById(R.id.create_quote_tv_account_details),
                view.findViewById(R.id.create_quote_input_additional_note),
                view.findViewById(R.id.create_quote_btn_submit_quote),
                view.findViewById(R.id.create_quote_progress_bar));
    }
}
