/*
 * Collects the EMD payment screen's views into one object so a fragment can drive its steps,
 * inputs and actions without repeated lookups. inflate builds the tree with the parent's layout
 * params, adds it to that parent only if asked, and calls bind. bind casts the root to
 * FrameLayout, looks up fourteen views by their emd_payment_txn_ ids, and binds the step indicator
 * through its own nested binding before passing everything positionally to the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_e_m_d_payment_transaction: the bid EMD payment screen: step indicator, amount and payment reference, and the done, cancel, retry and pay-later actions.
 */
public final class FragmentEMDPaymentTransactionBinding implements ViewBinding {

    private final FrameLayout root;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton bidEmdDetailsBtn;
    public final MaterialButton btnCancelBid;
    public final MaterialButton btnDone;
    public final TextInputEditText inputPaymentReference;
    public final MaterialButton btnRetry;
    public final MaterialTextView txtPaylater;
    public final MaterialTextView txtRetry;
    /**
     * Nested binding built from the view at emd_payment_txn_step_indicator; its children are
     * reached through this object, not from root.
     */
    public final LayoutEmdStepIndicatorBinding stepIndicator;
    /**
     * Typed as plain View, as are retryLayout and avatarView, so the layout may use any view class
     * at these three ids without a cast failing; callers get only View methods unless they cast.
     */
    public final View editButton;
    public final View retryLayout;
    public final View avatarView;
    public final TextInputEditText inputAmountToPay;
    public final TextInputEditText surnameField;

    /**
     * Four MaterialButton, three TextInputEditText, three View and two MaterialTextView parameters
     * share types, so keep this order aligned with bind's arguments; a swap compiles without
     * error.
     */
    private FragmentEMDPaymentTransactionBinding(FrameLayout root, CircularProgressIndicator progressIndicator, MaterialButton bidEmdDetailsBtn, MaterialButton btnCancelBid, MaterialButton btnDone, TextInputEditText inputPaymentReference, MaterialButton btnRetry, MaterialTextView txtPaylater, MaterialTextView txtRetry, LayoutEmdStepIndicatorBinding stepIndicator, View editButton, View retryLayout, View avatarView, TextInputEditText inputAmountToPay, TextInputEditText surnameField) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.bidEmdDetailsBtn = bidEmdDetailsBtn;
        this.btnCancelBid = btnCancelBid;
        this.btnDone = btnDone;
        this.inputPaymentReference = inputPaymentReference;
        this.btnRetry = btnRetry;
        this.txtPaylater = txtPaylater;
        this.txtRetry = txtRetry;
        this.stepIndicator = stepIndicator;
        this.editButton = editButton;
        this.retryLayout = retryLayout;
        this.avatarView = avatarView;
        this.inputAmountToPay = inputAmountToPay;
        this.surnameField = surnameField;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true; the view is added by addView, not by
     * the inflater, so bind always receives the inflated root itself rather than parent.
     */
    public static FragmentEMDPaymentTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_e_m_d_payment_transaction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentEMDPaymentTransactionBinding bind(View view) {
        return new FragmentEMDPaymentTransactionBinding((FrameLayout) view,
                view.findViewById(R.id.emd_payment_txn_progress_indicator),
                view.findViewById(R.id.emd_payment_txn_bid_emd_details_btn),
                view.findViewById(R.id.emd_payment_txn_btn_cancel_bid),
                view.findViewById(R.id.emd_payment_txn_btn_done),
                view.findViewById(R.id.emd_payment_txn_input_payment_reference),
                view.findViewById(R.id.emd_payment_txn_btn_retry),
                view.findViewById(R.id.emd_payment_txn_txt_paylater),
                view.findViewById(R.id.emd_payment_txn_txt_retry),
                LayoutEmdStepIndicatorBinding.bind(view.findViewById(R.id.emd_payment_txn_step_indicator)),
                view.findViewById(R.id.emd_payment_txn_edit_button),
                view.findViewById(R.id.emd_payment_txn_retry_layout),
                view.findViewById(R.id.emd_payment_txn_avatar_view),
                view.findViewById(R.id.emd_payment_txn_input_amount_to_pay),
                view.findViewById(R.id.emd_payment_txn_surname_field));
    }
}
