package com.sybelix.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for {@code layout/list_item_transaction_deduction.xml}, built by
 * TransactionDeductionAdapter from the views it looks up: the amount, the description, the note,
 * the time and the download-invoice link, in that order.
 */
public final class ListItemTransactionDeductionBinding implements ViewBinding {
    @NonNull public final MaterialCardView cardRoot;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView noteText;
    @NonNull public final MaterialTextView dateText;
    @NonNull public final MaterialTextView amountText;

    /** The trailing int is the caller's view type; it is not stored. */
    public ListItemTransactionDeductionBinding(@NonNull MaterialCardView cardRoot,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView noteText, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView amountText, int variant) {
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardRoot;
    }
}
