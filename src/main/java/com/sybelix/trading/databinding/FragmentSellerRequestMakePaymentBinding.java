/*
 * Holds the views of the seller's make-payment step. They are three container panels, two texts,
 * two cards, two further texts, a radio group, two reason inputs and a loading indicator. bind
 * hands the root to the private constructor, which casts it to LinearLayout. Each view is then
 * found by id without null checks, so a missing id leaves that field null.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of fragment_seller_request_make_payment: the seller's EMD payment step (status panels, amount, default bank account, payment options, the reason fields of the bank and the other payment type, actions and the loading indicator). */
public final class FragmentSellerRequestMakePaymentBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout extraContainer;
    public final LinearLayout footerView;
    public final LinearLayout avatarView;
    public final MaterialTextView amountText;
    public final MaterialTextView titleText;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    /**
     * cardThree and cardFour are typed MaterialTextView despite their names. The views at
     * card_three and card_four must be MaterialTextView, or the constructor throws
     * ClassCastException.
     */
    public final MaterialTextView cardThree;
    public final MaterialTextView cardFour;
    public final RadioGroup optionsView;
    /**
     * headerBinding and footerBinding are text inputs, not bindings: the bank-reason and
     * other-reason fields.
     */
    public final TextInputEditText headerBinding;
    public final TextInputEditText footerBinding;
    /**
     * dividerView is the loading indicator, typed CircularProgressIndicator.
     */
    public final CircularProgressIndicator dividerView;

    private FragmentSellerRequestMakePaymentBinding(View root) {
        this.root = (LinearLayout) root;
        this.extraContainer = root.findViewById(R.id.extra_container);
        this.footerView = root.findViewById(R.id.footer_view);
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.amountText = root.findViewById(R.id.amount_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.cardOne = root.findViewById(R.id.card_one);
        this.cardTwo = root.findViewById(R.id.card_two);
        this.cardThree = root.findViewById(R.id.card_three);
        this.cardFour = root.findViewById(R.id.card_four);
        // optionsView is the RadioGroup holding the payment options.
        this.optionsView = root.findViewById(R.id.options_view);
        this.headerBinding = root.findViewById(R.id.et_bank_reason);
        this.footerBinding = root.findViewById(R.id.et_other_reason);
        this.dividerView = root.findViewById(R.id.divider_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSellerRequestMakePaymentBinding bind(View root) {
        return new FragmentSellerRequestMakePaymentBinding(root);
    }
}
