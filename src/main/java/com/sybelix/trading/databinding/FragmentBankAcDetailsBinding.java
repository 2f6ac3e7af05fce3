package com.sybelix.trading.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_bank_ac_details, assembled by the sell-offer bank step from the views it
 * looks up: the chosen account's details (contentView) and bank name (priceView), the select-bank
 * text (footerView), the next button (actionView) and the step indicator.
 */
public final class FragmentBankAcDetailsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final MaterialTextView contentView;
    public final MaterialCardView bankCard;
    public final MaterialTextView bankDetailsTitle;
    public final MaterialTextView priceView;
    public final MaterialButton actionView;
    public final MultiLayoutBinding2 progressIndicator;
    public final NestedScrollView scroll;
    public final MaterialTextView footerView;

    public FragmentBankAcDetailsBinding(ConstraintLayout root, MaterialTextView contentView, MaterialCardView bankCard,
            MaterialTextView bankDetailsTitle, MaterialTextView priceView, MaterialButton actionView,
            MultiLayoutBinding2 progressIndicator, NestedScrollView scroll, MaterialTextView footerView) {
        this.root = root;
        this.contentView = contentView;
        this.bankCard = bankCard;
        this.bankDetailsTitle = bankDetailsTitle;
        this.priceView = priceView;
        this.actionView = actionView;
        this.progressIndicator = progressIndicator;
        this.scroll = scroll;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
