/*
 * Wraps the inflated RTGS payment screen so callers reach each view through a typed field instead
 * of repeated lookups. inflate builds the view tree, optionally attaches it to a parent, then
 * resolves every id once and hands the views to the private constructor, so inflate is the only
 * way to get an instance. The root must be a CoordinatorLayout and each id must resolve to a view
 * of its field's type, or the cast fails while the binding is built.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_rtgs_payment: the bank account to pay to (name, bank, number, IFSC), the
 * transfer mode, reference id and date, the receipt picker, the submit button and the progress
 * indicator.
 */
public final class ActivityRtgsPaymentBinding implements ViewBinding {

    /**
     * getRoot returns this with its CoordinatorLayout type, so callers need no cast.
     */
    private final CoordinatorLayout root;
    /** Account name. */
    public final MaterialTextView subtitleText;
    /** Bank name. */
    public final MaterialTextView hintText;
    /** Account number. */
    public final MaterialTextView descriptionText;
    /** IFSC code. */
    public final MaterialTextView dataItem;
    /** Transfer mode choice. */
    public final RadioGroup radioGroup;
    /** Transfer mode whose label is sent with the transaction. */
    public final MaterialRadioButton radioButton;
    public final TextInputEditText editTextTransferReferenceId;
    /** Transfer date; a tap opens the date picker. */
    public final TextInputEditText fieldOneView;
    /** Receipt picker. */
    public final MaterialCardView firstContainer;
    /** Submit. */
    public final MaterialButton actionButton;
    public final CircularProgressIndicator progressBar;

    /**
     * Only stores views already looked up and does no null checks, so a field is null whenever
     * findViewById found nothing for its id.
     */
    private ActivityRtgsPaymentBinding(CoordinatorLayout root, MaterialTextView subtitleText, MaterialTextView hintText,
                                       MaterialTextView descriptionText, MaterialTextView dataItem,
                                       RadioGroup radioGroup, MaterialRadioButton radioButton,
                                       TextInputEditText editTextTransferReferenceId, TextInputEditText fieldOneView,
                                       MaterialCardView firstContainer, MaterialButton actionButton,
                                       CircularProgressIndicator progressBar) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.dataItem = dataItem;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.editTextTransferReferenceId = editTextTransferReferenceId;
        this.fieldOneView = fieldOneView;
        this.firstContainer = firstContainer;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityRtgsPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attachToRoot
        // is false so attaching stays under this method's control. With attachToParent true, a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_rtgs_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById is generic, so each lookup takes the type of the constructor parameter it
        // fills. The order must match the constructor's, because neighbours share types (four
        // MaterialTextViews, two TextInputEditTexts), and a swap would compile but put the wrong
        // view in a field.
        return new ActivityRtgsPaymentBinding((CoordinatorLayout) root, root.findViewById(R.id.text_account_name),
                root.findViewById(R.id.text_bank_name), root.findViewById(R.id.text_account_number),
                root.findViewById(R.id.text_ifsc_code), root.findViewById(R.id.radio_group_transfer_mode),
                root.findViewById(R.id.radio_transfer_mode), root.findViewById(R.id.input_transfer_reference_id),
                root.findViewById(R.id.input_transfer_date), root.findViewById(R.id.card_upload_receipt),
                root.findViewById(R.id.btn_submit_payment), root.findViewById(R.id.progress_rtgs_payment));
    }
}
